/*
 * Adds JSON content headers and a bearer token, read from the app's stored preferences, to each
 * outgoing request when a token is stored.
 */
package com.soltetro.psflow.toamapp.common.data.remote.interceptors

import com.soltetro.psflow.toamapp.operation.MyApplication

import okhttp3.Interceptor
import okhttp3.Request

object HeaderInterceptor {
    val intercept: Interceptor = Interceptor { chain ->
        val request: Request = chain.request()

        // The token is read on every request, so a new or cleared token takes effect on the next
        // call.
        val jwt = MyApplication.pref.jwtToken ?: ""

        // With no token, whether null or empty, the request goes out unchanged and gets no JSON
        // headers either.
        if (jwt.isEmpty()) {
            return@Interceptor chain.proceed(chain.request())
        }

        chain.proceed(
            request
                .newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer $jwt")
                .method(request.method, request.body)
                .build()
        )
    }
}
