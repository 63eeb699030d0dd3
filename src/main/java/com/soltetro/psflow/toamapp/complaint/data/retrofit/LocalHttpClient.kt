/*
 * Builds a new OkHttp client on every call, using the same 10 MiB http-cache directory and the
 * offline and online cache interceptors as DsoTrackerApiClient, after HeaderInterceptor and
 * LoggingInterceptor, with 30-second limits.
 */
package com.soltetro.psflow.toamapp.complaint.data.retrofit

import android.content.Context
import com.soltetro.psflow.toamapp.common.data.remote.interceptors.HeaderInterceptor
import com.soltetro.psflow.toamapp.common.data.remote.interceptors.LoggingInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

object LocalHttpClient {
    fun getOkHTTPClient(context: Context): OkHttpClient{
        var builder = OkHttpClient. Builder()

        //Used to cache data to reduce slow network
        val cacheSize: Long = 10 * 1024 * 1024
        val myCache = Cache(File(context.cacheDir,"http-cache"), cacheSize)

        // Application interceptors run in the order added, so the header and logging ones see each
        // request before the offline rewrite to only-if-cached.
        builder.addInterceptor(HeaderInterceptor.intercept)
            .addInterceptor(LoggingInterceptor.intercept)
            .addInterceptor(DsoTrackerApiClient.offlineInterceptor(context))
            .addNetworkInterceptor(DsoTrackerApiClient.onlineInterceptor(context))
            .cache(myCache)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        return builder.build()
    }
}
