package channels;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.selects.SelectClause1;

/**
 * Methods that take an Continuation continuation are the ones that may suspend.
 */
public interface ReceiveChannel {
    Object getValue();

    Object receive(Continuation continuation);

    void cancel(CancellationException cause);

    Object receiveOrNull(Continuation continuation);

    ChannelIterator iterator();

    SelectClause1 onReceiveSelect();

    SelectClause1 onReceiveOrNullSelect();
}
