package interop.flow

import io.reactivex.rxjava3.functions.Cancellable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException

/**
 * Cancels the job when the Rx side is disposed.
 */
internal class JobCancellable(private val job: Job) : Cancellable {
    override fun cancel() {
        job.cancel()
    }
}

/**
 * An error that no Rx consumer can take any more goes to RxJavaPlugins.onError; if that handler
 * throws, the error goes to the coroutine exception handler of context. A cancellation is no error
 * and is dropped.
 */
@OptIn(InternalCoroutinesApi::class)
internal fun handleUndeliverableError(cause: Throwable, context: CoroutineContext) {
    if (cause is CancellationException) {
        return
    }
    try {
        RxJavaPlugins.onError(cause)
    } catch (e: Throwable) {
        cause.addSuppressed(e)
        handleCoroutineException(context, cause)
    }
}
