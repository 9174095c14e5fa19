package app.util3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Converts an RxJava Completable to a suspended function.
 *
 * @param context the dispatcher on which the subscription runs
 */
suspend fun Completable.awaitCompletable(
    context: CoroutineDispatcher = Dispatchers.IO
) {
    // The subscription is made on context, and the caller resumes on its own dispatcher
    // afterwards.
    return withContext(context) {
        // A Completable signals either completion or an error, so the continuation is resumed
        // exactly once.
        suspendCancellableCoroutine<Unit> { continuation ->
            val disposable = subscribe(
                Action { continuation.resume(Unit) },
                Consumer { error: Throwable -> continuation.resumeWithException(error) }
            )
            // Disposing here stops the Rx work when the awaiting coroutine is cancelled.
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }
}

/**
 * Converts an RxJava Single to a suspended function.
 *
 * @param context the dispatcher on which the subscription runs
 */
suspend fun <T : Any> Single<T>.awaitSingle(
    context: CoroutineDispatcher = Dispatchers.IO
): T {
    return withContext(context) {
        // The value or the error resumes the continuation exactly once.
        suspendCancellableCoroutine<T> { continuation ->
            val disposable = subscribe(
                Consumer { value: T -> continuation.resume(value) },
                Consumer { error: Throwable -> continuation.resumeWithException(error) }
            )
            // Cancelling the coroutine disposes the Rx subscription.
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }
}
