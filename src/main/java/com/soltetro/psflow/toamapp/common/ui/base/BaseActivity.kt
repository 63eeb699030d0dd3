/*
 * Base for activities that take their dependencies from the nearest Kodein DI container and share
 * a common toolbar filled in from saved preferences.
 */
package com.soltetro.psflow.toamapp.common.ui.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.operation.MyApplication
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

abstract class BaseActivity : AppCompatActivity(), DIAware {
    override val di: DI by closestDI()

    abstract fun init()

    /**
     * Call only after the layout holding these views is set, since a missing view makes these
     * non-null lookups throw.
     */
    protected fun initToolbar(title: String) {
        val textTitle: TextView = findViewById(R.id.textTitle)
        val textWallet: TextView = findViewById(R.id.textWallet)
        val textRole: TextView = findViewById(R.id.textRole)
        val textVersion: TextView = findViewById(R.id.textVersion)
        val imageLogout = findViewById<ImageView>(R.id.imageLogout)
        val imageBack = findViewById<ImageView>(R.id.imageBack)
        textTitle.text = title
        textWallet.text = MyApplication.pref.contactNumber
        // Wraps the role in parentheses, so a role of "agent" shows as "(agent)".
        textRole.text = "(${MyApplication.pref.role})"
        textVersion.text = "v46"
        // The logout icon is always hidden, while back acts like the system back action.
        imageLogout.visibility=View.GONE
        imageBack.setOnClickListener {
            onBackPressed()
        }
    }
}
