/*
 * Static helpers that forward to ChannelCloser.closeConsumed and BlockingSend.send, returning the
 * latter's result unchanged.
 */
package channels;

public abstract class ChannelExtensions {
    public static final void cancelConsumed(ReceiveChannel $this$cancelConsumed, Throwable cause) {
        ChannelCloser.closeConsumed($this$cancelConsumed, cause);
    }

    public static final Object sendBlocking(SendChannel $this$sendBlocking, Object element) {
        return BlockingSend.send($this$sendBlocking, element);
    }
}
