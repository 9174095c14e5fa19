package app.coroutines

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A suspendable waiter that suspends a coroutine until it is resumed.
 */
class ContinuationWaiter {
    /**
     * Holds at most one waiter; a second await replaces the first, which then is never resumed
     * here.
     */
    private var continuation: CancellableContinuation<Unit>? = null

    /**
     * Resume the suspended coroutine, if any.
     */
    fun resumeWithUnit() {
        // With no stored continuation this does nothing, so a resume before await is lost.
        continuation?.resumeWith(Result.success(Unit))
        // Cleared so a repeated call cannot resume the same continuation twice.
        continuation = null
    }
    
    /**
     * Suspend the current coroutine until [resumeWithUnit] is called.
     */
    suspend fun await() {
        return suspendCancellableCoroutine { cont ->
            this.continuation = cont
        }
    }
}
