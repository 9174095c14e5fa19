/*
 * Adapts a CancellableContinuationImpl to the Waiter interface, so it can stand wherever a Waiter
 * is expected.
 */
package channels;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;

/**
 * Forwards invokeOnCancellation(segment, index) to the wrapped continuation unchanged.
 */
final class ChannelHandlerWrapper implements Waiter {
    /**
     * Public and final; the wrapped continuation is fixed at construction.
     */
    public final CancellableContinuationImpl handler;

    public ChannelHandlerWrapper(CancellableContinuationImpl handler2) {
        this.handler = handler2;
    }

    @Override
    public void invokeOnCancellation(Segment segment, int index) {
        this.handler.invokeOnCancellation(segment, index);
    }
}
