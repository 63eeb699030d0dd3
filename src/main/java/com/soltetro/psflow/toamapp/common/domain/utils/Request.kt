/*
 * Holds up to three callbacks, one each for a result, an ErrorModel or a cancellation, and each
 * invoke overload passes its value to the matching callback.
 */
package com.soltetro.psflow.toamapp.common.domain.utils

import com.soltetro.psflow.toamapp.common.domain.error.ErrorModel
import java.util.concurrent.CancellationException

class Request<T> {
    private var onComplete: ((T) -> Unit)? = null
    private var onError: ((ErrorModel) -> Unit)? = null
    private var onCancel: ((CancellationException) -> Unit)? = null

    /**
     * Each registration replaces the earlier one; invoking an outcome with no callback registered
     * does nothing.
     */
    fun onComplete(block: (T) -> Unit) {
        onComplete = block
    }

    fun onError(block: (ErrorModel) -> Unit) {
        onError = block
    }

    fun onCancel(block: (CancellationException) -> Unit) {
        onCancel = block
    }

    operator fun invoke(result: T) {
        onComplete?.invoke(result)
    }

    operator fun invoke(error: ErrorModel) {
        onError?.invoke(error)
    }

    operator fun invoke(error: CancellationException) {
        onCancel?.invoke(error)
    }
}
