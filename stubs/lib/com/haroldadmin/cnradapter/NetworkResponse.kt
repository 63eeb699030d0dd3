/*
 * Stand-in for NetworkResponseAdapter's result type (com.haroldadmin.cnradapter.NetworkResponse), a
 * JitPack-only library not served by any reachable Maven repository. Written from the app's
 * callers, with only the members they use.
 */
package com.haroldadmin.cnradapter

import java.io.IOException

/**
 * Outcome of a Retrofit call made through [NetworkResponseAdapterFactory]: the success body of
 * type [T], or one of the failures, with the server's error body parsed as [U].
 */
sealed class NetworkResponse<out T : Any, out U> {

    /** A 2xx response with its parsed [body]. */
    data class Success<T : Any>(val body: T) : NetworkResponse<T, Nothing>()

    /** A non-2xx response; [body] is the error body parsed as [U], or null when it could not be. */
    data class ServerError<U>(val body: U?, val code: Int) : NetworkResponse<Nothing, U>()

    /** The request failed in transport (no connection, timeout, broken stream). */
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    /** Any other failure, e.g. an unreadable or missing success body; [code] is the HTTP code if a response came. */
    data class UnknownError(val error: Throwable, val code: Int?) : NetworkResponse<Nothing, Nothing>()
}
