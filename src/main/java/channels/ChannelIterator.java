/*
 * Iteration over a channel: hasNext takes a Continuation, while next returns the element directly.
 */
package channels;

import kotlin.coroutines.Continuation;

public interface ChannelIterator {
    Object hasNext(Continuation continuation);

    Object next();
}
