/*
 * Runs coroutines on an Android Handler: dispatch posts each block, delays go through postDelayed,
 * and a rejected post cancels the coroutine's context and hands the block to Dispatchers.IO. The
 * plain and immediate dispatchers form a pair: the plain one builds its immediate partner on first
 * use and caches it, while the immediate one points to itself. Only the immediate dispatcher ever
 * skips a dispatch, and only when it is already on the handler's looper thread.
 */
package mainthread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.NonDisposableHandle
import kotlinx.coroutines.cancel

/**
 * Runs coroutines by posting them to handler. The immediate variant runs a block at once when it
 * is already on the handler's looper.
 */
@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
class HandlerBackedDispatcher private constructor(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean,
) : HandlerMainDispatcher() {

    /**
     * The public constructor always makes the plain, non-immediate dispatcher.
     */
    constructor(handler: Handler, name: String? = null) : this(handler, name, false)

    /**
     * Volatile, so an immediate dispatcher cached on one thread is seen by the others; if two
     * threads race, both build one, and the two compare equal.
     */
    @Volatile
    private var immediateDispatcher: HandlerBackedDispatcher? = if (invokeImmediately) this else null

    override val immediate: HandlerBackedDispatcher
        get() = immediateDispatcher
            ?: HandlerBackedDispatcher(handler, name, true).also { immediateDispatcher = it }

    /**
     * For the plain dispatcher this is always true. For the immediate one it is false only when
     * the calling thread's looper is the handler's looper.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        if (!handler.post(block)) {
            cancelOnRejection(context, block)
        }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = Runnable {
            // The block already runs on the handler's thread, so the continuation resumes right
            // there instead of being dispatched a second time.
            with(continuation) { resumeUndispatched(Unit) }
        }
        if (handler.postDelayed(block, timeMillis.coerceAtMost(MAX_DELAY))) {
            // Once the block is posted, cancelling the continuation removes it, so a cancelled
            // delay never resumes later.
            continuation.invokeOnCancellation { handler.removeCallbacks(block) }
        } else {
            cancelOnRejection(continuation.context, block)
        }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        if (handler.postDelayed(block, timeMillis.coerceAtMost(MAX_DELAY))) {
            // Disposing the handle takes the block off the queue before it runs.
            return DisposableHandle { handler.removeCallbacks(block) }
        }
        cancelOnRejection(context, block)
        // A rejected block was never queued, so there is nothing to remove.
        return NonDisposableHandle
    }

    // A handler whose looper has quit rejects posts: the coroutine is cancelled, and the block
    // still runs elsewhere so that it can finish its cancellation.
    private fun cancelOnRejection(context: CoroutineContext, block: Runnable) {
        context.cancel(CancellationException("The task was rejected, the handler underlying the dispatcher '$this' was closed"))
        Dispatchers.IO.dispatch(context, block)
    }

    override fun toString(): String {
        val text = name ?: handler.toString()
        return if (invokeImmediately) "$text.immediate" else text
    }

    /**
     * The name is left out: two dispatchers on the same handler in the same mode are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean =
        other is HandlerBackedDispatcher && other.handler == handler && other.invokeImmediately == invokeImmediately

    /**
     * Combines the handler's identity with the mode, using the same two constants as
     * Boolean.hashCode, so the plain and immediate dispatchers on one handler hash differently.
     */
    override fun hashCode(): Int = System.identityHashCode(handler) xor if (invokeImmediately) 1231 else 1237

    private companion object {
        // Handler.postDelayed overflows with larger delays.
        const val MAX_DELAY = Long.MAX_VALUE / 2
    }
}
