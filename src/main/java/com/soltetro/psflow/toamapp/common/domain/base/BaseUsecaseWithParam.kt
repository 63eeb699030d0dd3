/*
 * Follows the same run-and-deliver flow as the parameterless base, but execute passes params into
 * buildUseCase. That call runs on the IO dispatcher, while the Request callbacks fire on the main
 * dispatcher.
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

abstract class BaseUsecaseWithParam<R, P> (private val errorTranslator: OnErrorReceive) {

    private var parentJob: Job = Job()

    private var backgroundContext: CoroutineContext = Dispatchers.IO
    private var foregroundContext: CoroutineContext = Dispatchers.Main

    fun execute(params: P, block: Request<R>.() -> Unit) {
        val request = Request<R>()
        request.block()
        // Any earlier run is cancelled and a fresh Job is created. A second execute before the
        // first finishes therefore drops the first result, and params are captured per call.
        cancel()
        parentJob = Job()
        CoroutineScope(foregroundContext + parentJob).launch {
            try {
                val result = withContext(backgroundContext) { buildUseCase(params) }
                request(result)
            }catch (e: CancellationException){
                request(e)
            }catch (e: Exception){
                val error = errorTranslator.toDomainErrorException(e)
                request(error)
            }
        }
    }

    protected abstract suspend fun buildUseCase(params: P): R

    fun cancel(){
        parentJob.cancelChildren()
        parentJob.cancel()
    }

}
