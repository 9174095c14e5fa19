/*
 * The sending side of a channel, with DefaultImpls filling in close's optional cause.
 */
package channels;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface SendChannel {
    boolean close(Throwable cause);

    void invokeOnClose(Function1 handler);

    boolean isClosedForSend();

    Object trySend(Object element);

    Object send(Object element, Continuation continuation);

    abstract class DefaultImpls {
        public static boolean close$default(SendChannel sendChannel, Throwable cause, int mask, Object marker) {
            // A non-null marker throws; with mask bit 1 set, as in close$default(ch, null, 1,
            // null), the channel closes with a null cause.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
            }
            return sendChannel.close((mask & 1) != 0 ? null : cause);
        }
    }
}
