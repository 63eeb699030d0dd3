/*
 * Builds the OkHttpClient behind both Retrofit factories, with the two interceptors and 30-second
 * connect, read and write timeouts.
 */
package com.soltetro.psflow.toamapp.common.data.remote

import com.soltetro.psflow.toamapp.common.data.remote.interceptors.HeaderInterceptor
import com.soltetro.psflow.toamapp.common.data.remote.interceptors.LoggingInterceptor

import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLSession

import okhttp3.OkHttpClient

object HttpClient {
    /**
     * This is a getter, not a stored value, so each read builds a separate client.
     */
    val okHTTPClient: OkHttpClient get() =  OkHttpClient.Builder().also {
        // The order of registration matters: the logging interceptor runs after the header one, so
        // it sees the headers that were added.
        it.addInterceptor(HeaderInterceptor.intercept)
          .addInterceptor(LoggingInterceptor.intercept)
        it.connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
    }.build()

    private  fun verifyAnyHost(s: String?, session: SSLSession?): Boolean {
        return true
    }
}
