/*
 * Maps a throwable from a remote call into a domain ErrorModel. It logs the throwable first, then
 * picks an ErrorStatus, a code and a message by exception type, and for HTTP failures by status
 * code. Status codes without a fixed mapping fall through to getHttpError, which turns the
 * server's error body into the message.
 */
package com.soltetro.psflow.toamapp.common.data.utils

import com.soltetro.psflow.toamapp.common.domain.error.ErrorModel
import com.soltetro.psflow.toamapp.common.domain.error.ErrorStatus
import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import okhttp3.ResponseBody
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class CloudError : OnErrorReceive {
    override fun toDomainErrorException(t: Throwable?): ErrorModel {

        // Message and stack trace are logged at info level. A null throwable logs nothing and ends
        // in the INTERNAL ERROR branch.
        t?.message?.let { Timber.i(it) }
        t?.stackTrace?.let { Timber.i(it.joinToString("\n")) }

        // Branches match in order, so SocketTimeoutException, itself an IOException, has to stay
        // above the IOException branch.
        return when (t) {
            is HttpException -> {
                // For example, a 500 response reaches getHttpError and yields its body text with
                // code 400 and BAD_RESPONSE.
                when {
                    t.code() == 401 -> ErrorModel(ErrorStatus.UNAUTHORIZED)
                    t.code() == 404 -> ErrorModel(ErrorStatus.SERVER_ISSUE)
                    t.code() == 422 -> ErrorModel(
                                                "এই মুহূর্তে কোনো তথ্য পাওয়া যায় নি। একটু পর আবার চেষ্টা করুন।",
                                                    422,
                                                        ErrorStatus.SERVER_ISSUE
                                                                 )
                    else -> getHttpError(t.response()?.errorBody())
                }
            }
            is SocketTimeoutException -> ErrorModel("TIME OUT!!", 0, ErrorStatus.TIMEOUT)
            is IOException -> ErrorModel(
                "দুর্বল ইন্টারনেট কানেকশনের জন্য সার্ভার এ এই মুহূর্তে যোগাযোগ করা যাচ্ছে না।",
                0,
                ErrorStatus.NO_CONNECTION)
            is UnknownHostException -> ErrorModel(
                "দুর্বল ইন্টারনেট কানেকশনের জন্য সার্ভার এ এই মুহূর্তে যোগাযোগ করা যাচ্ছে না।",
                0,
                ErrorStatus.NO_CONNECTION)
            else -> ErrorModel("INTERNAL ERROR", 0, ErrorStatus.UNKNOWN)

        }
    }


    private fun getHttpError(errorBody: ResponseBody?): ErrorModel {
        return try {
            // string() consumes the body stream. A missing body gives a null message, and any read
            // failure yields NOT_DEFINED.
            val error = errorBody?.string()
            Timber.d("getErrorMessage() called with: errorBody = [$error]")

            ErrorModel(
                error,
                400,
                ErrorStatus.BAD_RESPONSE)

        } catch (e: Throwable) {
            Timber.e(e)
            ErrorModel(ErrorStatus.NOT_DEFINED)
        }
    }
}
