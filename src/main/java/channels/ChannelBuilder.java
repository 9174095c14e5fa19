/*
 * Builds a channel from a capacity and an overflow policy; Factory$default fills in defaulted
 * arguments from a bit mask.
 */
package channels;

import kotlin.jvm.functions.Function1;

public abstract class ChannelBuilder {
    public static final ChannelFactory Factory(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement) {
        BufferedChannel channel;
        // Capacity -2 uses the configured default buffer under SUSPEND, or a one-slot
        // OverflowChannel under any other policy.
        if (capacity == -2) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                channel = new BufferedChannel(ChannelFactory.DEFAULTS.defaultBuffer(), onUndeliveredElement);
            } else {
                channel = new OverflowChannel(1, onBufferOverflow, onUndeliveredElement);
            }
        } else if (capacity == -1) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                channel = new OverflowChannel(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement);
            } else {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            }
        } else if (capacity != 0) {
            // Integer.MAX_VALUE always yields a BufferedChannel whatever the policy; other sizes
            // use BufferedChannel for SUSPEND and OverflowChannel otherwise.
            channel = capacity != Integer.MAX_VALUE ? onBufferOverflow == BufferOverflow.SUSPEND ? new BufferedChannel(capacity, onUndeliveredElement) : new OverflowChannel(capacity, onBufferOverflow, onUndeliveredElement) : new BufferedChannel(Integer.MAX_VALUE, onUndeliveredElement);
        } else {
            // Capacity 0 under SUSPEND is a zero-size BufferedChannel; under a drop policy it
            // becomes a one-slot OverflowChannel.
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                channel = new BufferedChannel(0, onUndeliveredElement);
            } else {
                channel = new OverflowChannel(1, onBufferOverflow, onUndeliveredElement);
            }
        }
        return channel;
    }

    // Each set bit of mask makes the matching argument fall back to its default.
    public static ChannelFactory Factory$default(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement, int mask, Object marker) {
        // Example: mask 5 keeps the policy but replaces capacity with 0 and the handler with null;
        // marker is not read.
        return Factory((mask & 1) != 0 ? 0 : capacity, (mask & 2) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow, (mask & 4) != 0 ? null : onUndeliveredElement);
    }
}
