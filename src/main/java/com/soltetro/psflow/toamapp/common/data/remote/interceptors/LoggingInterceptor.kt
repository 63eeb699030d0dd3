/*
 * Logs each request's URL, connection and headers, then the response's URL, elapsed time and
 * headers, all at error level through Timber. The response is returned unchanged.
 */
package com.soltetro.psflow.toamapp.common.data.remote.interceptors

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

object LoggingInterceptor {
    val intercept: Interceptor = Interceptor { chain ->
        val request: Request = chain.request()
        val startTime = System.nanoTime()
        // The bearer token is kept out of the log
        Timber.e(String.format(
              Locale.US,
              "Sending request %s on %s%n%s",
              request.url, chain.connection(), request.headers.newBuilder().removeAll("Authorization").build()
          ))

        // If proceed throws, the exception propagates and no response line is logged.
        val response: Response = chain.proceed(request)

        // Dividing the nanoTime difference by 1e6 gives milliseconds, so 12,345,678 ns is logged
        // as 12.3ms.
        val endTime = System.nanoTime()
        Timber.e(
            String.format(
                Locale.US,
                "Received response for %s in %.1fms%n%s",
                response.request.url, (endTime - startTime) / 1e6, response.headers
            )
        )

        response
    }
}
