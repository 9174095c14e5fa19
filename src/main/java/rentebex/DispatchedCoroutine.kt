/*
 * A coroutine that hands its outcome to a wrapped continuation. It starts active, is attached to
 * the parent job, reports itself as scoped, and exposes the continuation as its caller frame when
 * possible. Both resume paths first turn the state into a Result through ResultRecovery. The
 * cancellable path resumes the continuation returned by probeCoroutineCreated; the direct path
 * resumes the continuation itself.
 */
package rentebex

import app.coroutines2.CoroutineIntrinsics
import kotlinx.coroutines.AbstractCoroutine
import coroutinecore.ResultRecovery
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal open class DispatchedCoroutine<in T>(
    context: CoroutineContext,
    @JvmField val continuation: Continuation<T>
) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {
    final override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    protected final override val isScopedCoroutine: Boolean get() = true

    protected override fun resumeCancellable(state: Any?) {
        resumeCancellableWith(
            CoroutineIntrinsics.probeCoroutineCreated(continuation),
            ResultRecovery.recoverResult(state, continuation)
        )
    }

    @Suppress("UNCHECKED_CAST")
    protected override fun resumeDirect(state: Any?) {
        continuation.resumeWith(ResultRecovery.recoverResult(state, continuation) as Result<T>)
    }
}
