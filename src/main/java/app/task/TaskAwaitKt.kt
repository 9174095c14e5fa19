/*
 * Lets coroutines suspend on a Play services Task until it finishes. A task that is already
 * complete is handled at once; otherwise a completion listener resumes the coroutine, mapping
 * failure to its exception and cancellation to coroutine cancellation.
 */
package app.task

import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task

suspend fun <T> Task<T>.await(): T {
    return awaitCompletion(null)
}

private suspend fun <T> Task<T>.awaitCompletion(cancelToken: CancellationTokenSource?): T {
    // The exception is checked before isCanceled, so a failed task throws its error first.
    if (isComplete) {
        val e = exception
        if (e != null) {
            throw e
        } else if (isCanceled) {
            throw CancellationException("Task " + this + " was cancelled normally.")
        } else {
            return result
        }
    } else {
        return suspendCancellableCoroutine { cont ->
            addOnCompleteListener(
                DirectExecutor
            ) { task ->
                val e = task.exception
                if (e == null) {
                    if (task.isCanceled) {
                        cont.cancel()
                    } else {
                        cont.resume(task.result)
                    }
                } else {
                    cont.resumeWithException(e)
                }
            }
            // Always null when reached through await, so cancelling the waiting coroutine leaves
            // the task running.
            if (cancelToken != null) {
                cont.invokeOnCancellation { cancelToken.cancel() }
            }
        }
    }
}
