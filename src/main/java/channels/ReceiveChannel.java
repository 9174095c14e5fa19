package channels;

import java.util.concurrent.CancellationException;

/**
 * Methods that take an Xr.d_2 continuation are the ones that may suspend.
 */
public interface ReceiveChannel {
    Object getValue();

    Object receive(Xr.d_2 continuation);

    void cancel(CancellationException cause);

    Object receiveOrNull(Xr.d_2 continuation);

    ChannelIterator iterator();

    As.f_2 onReceiveSelect();

    As.f_2 onReceiveOrNullSelect();
}
