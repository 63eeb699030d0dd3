/*
 * Turns a NetworkResponse into its body on success, or into null after telling the user what
 * failed, so callers only need a null check. Server errors 401 and 403 end the session through
 * AuthOperation.logOut. Every other failure shows a short toast built from the server's message or
 * the status code.
 */
package com.soltetro.psflow.toamapp.common

import android.app.Application
import android.widget.Toast
import com.haroldadmin.cnradapter.NetworkResponse
import com.soltetro.psflow.toamapp.complaint.model.ErrorResponseModel
import com.soltetro.psflow.toamapp.operation.AuthOperation

class NetworkUtils {

    companion object {
        fun <T : Any> handleResponse(
            response: NetworkResponse<T, ErrorResponseModel>,
            application: Application
        )
                : T? =
            when (response) {
                is NetworkResponse.Success -> response.body
                is NetworkResponse.ServerError -> {
                    when (response.code) {
                        // Auth failures log out without a toast. The value of this inner when is
                        // discarded, and the ServerError branch still yields null.
                        401, 403 -> {
                            AuthOperation.logOut(application)
                        }
                        500 ->
                            Toast.makeText(application, "Internal Server Error!", Toast.LENGTH_SHORT)
                                .show()
                        else ->
                            Toast.makeText(
                                application, response.body?.message
                                    ?: String.format("(%s)Something went wrong! Please try again!", response.code),
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                    null
                }
                is NetworkResponse.NetworkError -> {
                    Toast.makeText(application,
                        String.format("Couldn't connect to the server, Please check your internet connection"), Toast.LENGTH_SHORT).show()

                    null
                }
                is NetworkResponse.UnknownError -> {
                    // Any other failure gets the same fallback text, tagged with the code, as a
                    // server error that has no message.
                    Toast.makeText(
                        application,
                        String.format("(%s)Something went wrong! Please try again!", response.code),
                        Toast.LENGTH_SHORT
                    ).show()
                    null
                }
            }
    }
}
