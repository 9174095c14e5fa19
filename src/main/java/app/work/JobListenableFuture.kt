/*
 * Adapts a coroutine Job to a ListenableFuture whose value comes only from complete(), while the
 * Job's ending decides failure or cancellation. Listeners, get and the state queries all go to the
 * underlying SettableFuture.
 */
package app.work

import androidx.work.impl.utils.futures.SettableFuture
import kotlinx.coroutines.Job
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class JobListenableFuture<R>(private val job: Job, private val underlying: SettableFuture<R> = SettableFuture.create()) : ListenableFuture<R> {
    init {
        // A cancelled Job cancels the future with interruption. Any other failure becomes the
        // future's exception, unwrapped to its cause when it has one.
        job.invokeOnCompletion { throwable ->
            when (throwable) {
                null -> {
                    // A Job that ends normally requires complete() to have been called first;
                    // otherwise require throws IllegalArgumentException.
                    require(underlying.isDone)
                }
                is CancellationException -> underlying.cancel(true)
                else -> underlying.setException(throwable.cause ?: throwable)
            }
        }
    }

    override fun addListener(runnable: Runnable, executor: Executor) =
        underlying.addListener(runnable, executor)

    internal fun complete(value: R) {
        underlying.set(value)
    }

    /**
     * Cancels only the SettableFuture, never the Job.
     */
    override fun cancel(interrupt: Boolean) = underlying.cancel(interrupt)
    override fun get() = underlying.get()
    override fun isCancelled() = underlying.isCancelled
    override fun isDone() = underlying.isDone
    override fun get(timeout: Long, unit: TimeUnit) = underlying.get(timeout, unit)
}
