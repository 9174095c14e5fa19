/*
 * Cancels a consumed receive channel, turning an optional failure into the CancellationException
 * passed to cancel.
 */
package channels;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.ExceptionsKt;

abstract class ChannelCloser {
    public static final void closeConsumed(ReceiveChannel receiveChannel, Throwable cause) {
        CancellationException exception = null;
        // A null cause cancels with null, a CancellationException is reused as is, and any other
        // Throwable is wrapped as the cause of a new one.
        if (cause != null) {
            if (cause instanceof CancellationException) {
                exception = (CancellationException) cause;
            }
            if (exception == null) {
                exception = ExceptionsKt.CancellationException("Channel was consumed, consumer had failed", cause);
            }
        }
        receiveChannel.cancel(exception);
    }
}
