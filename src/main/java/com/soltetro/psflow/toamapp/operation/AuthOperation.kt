/*
 * Logs the user out and clears local session state. logOutTMO shows a non-cancelable confirmation
 * dialog, and only its positive button calls logOut. logOut stops all workers and resets the
 * device-data-sent flag, then invalidateLogin wipes the stored tokens, marks the app as first
 * launch and reopens LoginActivity in a fresh task. clearRetrofitCache is separate and empties the
 * on-disk HTTP cache.
 */
package com.soltetro.psflow.toamapp.operation

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AlertDialog

import com.soltetro.psflow.toamapp.ui.activity.LoginActivity

import java.io.File
import java.io.IOException

import okhttp3.Cache

class AuthOperation {
    companion object {
        fun logOutTMO(context: Context) {
            AlertDialog.Builder(context)
                .setTitle("সতর্কতা")
                .setMessage("আপনি কি লগআউট করতে চান?")
                .setCancelable(false)
                .setPositiveButton("হ্যা") { dialog, _ ->
                    dialog.dismiss()
                    logOut(context)
                }.setNegativeButton("না") { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }

        fun logOut(context: Context) {
            Operation.stopAllWorkers(context)
            MyApplication.pref.setDeviceDataSent(false)
            invalidateLogin(context)
        }

        fun invalidateLogin(context: Context) {
            MyApplication.pref.isFirstTimeLaunch = true
            MyApplication.pref.userToken = ""
            MyApplication.pref.jwtToken = ""
            MyApplication.pref.homeLocation = "none"
            // NEW_TASK with CLEAR_TASK removes every existing activity of the task, so back cannot
            // return to signed-in screens; NEW_TASK also allows starting from a non-Activity
            // context.
            context.startActivity(Intent(context, LoginActivity::class.java).putExtra("delete_uddokta", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }

        fun clearRetrofitCache(context: Context) {
            val cacheDir = File(context.cacheDir, "http-cache")
            // The 10 MiB size only configures this Cache instance, and delete() removes everything
            // stored in the http-cache directory.
            val cache = Cache(cacheDir, 10 * 1024 * 1024L)
            try {
                cache.delete()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
