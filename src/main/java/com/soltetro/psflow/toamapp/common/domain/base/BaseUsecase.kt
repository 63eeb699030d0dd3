/*
 * Base for use cases that run buildUseCase on the IO dispatcher and hand the outcome to a
 * caller-configured Request on the main dispatcher. Each execute cancels the previous run first,
 * so only the latest call reports back.
 */
package com.soltetro.psflow.toamapp.common.domain.base

import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.common.domain.utils.Request
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseUsecase<R : Any> (private val errorTranslator: OnErrorReceive) {

    private var parentJob: Job = Job()

    private var backgroundContext: CoroutineContext = Dispatchers.IO
    private var foregroundContext: CoroutineContext = Dispatchers.Main

    fun execute(block: Request<R>.() -> Unit) {
        val request = Request<R>()
        request.block()
        // Cancelling before replacing parentJob stops an older run from delivering a stale result.
        // A plain cancel() leaves the job cancelled until the next execute.
        cancel()
        parentJob = Job()
        CoroutineScope(foregroundContext + parentJob).launch {
            try {
                val result = withContext(backgroundContext) { buildUseCase() }
                request(result)
            } catch (e: CancellationException) {
                request(e)
            } catch (e: Exception) {
                val error = errorTranslator.toDomainErrorException(e)
                request(error)
            }
        }
    }

    protected abstract suspend fun buildUseCase(): R

    fun cancel() {
        parentJob.cancelChildren()
        parentJob.cancel()
    }
}
