/*
 * A coroutine scope that is also a send channel, reachable through asChannel.
 */
package channels;

import kotlinx.coroutines.CoroutineScope;

public interface ConflatedChannelView extends CoroutineScope, SendChannel {
    SendChannel asChannel();
}
