/*
 * Cancels the wrapped future without interrupting, whatever throwable, or null, it receives.
 */
package app.work

import com.google.common.util.concurrent.ListenableFuture

class CancelFutureOnError(private val future: ListenableFuture<*>) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        future.cancel(false)
    }
}
