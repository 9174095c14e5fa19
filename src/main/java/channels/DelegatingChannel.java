package channels;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobCancellationException;

import rs.A0_2;

/**
 * A channel that is also a job. Channel operations go to the wrapped channel, while cancellation
 * reaches both the channel and this job.
 */
public abstract class DelegatingChannel extends rs.a_2 implements ChannelFactory {
    private final ChannelFactory channel;

    public DelegatingChannel(Xr.g_2 parentContext, ChannelFactory _channel, boolean initParentJob2, boolean active) {
        super(parentContext, initParentJob2, active);
        this.channel = _channel;
    }

    @Override
    public Object getValue() {
        return this.channel.getValue();
    }

    @Override
    public boolean close(Throwable cause) {
        return this.channel.close(cause);
    }

    @Override
    public void invokeOnClose(gs.l_2 handler) {
        this.channel.invokeOnClose(handler);
    }

    @Override
    public Object receive(Xr.d_2 continuation) {
        Object receive = this.channel.receive(continuation);
        Yr.b_2.f();
        return receive;
    }

    @Override
    public boolean isClosedForSend() {
        return this.channel.isClosedForSend();
    }

    @Override
    public void V(Throwable cause) {
        // The same exception cancels the wrapped channel first and is then passed to T, so both
        // end with one cause.
        CancellationException exception = A0_2.R0(this, cause, null, 1, null);
        this.channel.cancel(exception);
        T(exception);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Once this job is cancelled, further calls return early, so this method cancels the
        // wrapped channel at most once.
        if (isCancelled()) {
            return;
        }
        // A null cause is replaced by a JobCancellationException that refers to this job.
        V(cause == null ? new JobCancellationException(A0_2.K(this), null, this) : cause);
    }

    /**
     * Returns this, not the wrapped channel, so callers keep going through this class's
     * cancellation.
     */
    public final ChannelFactory asChannel() {
        return this;
    }

    /**
     * Gives subclasses the raw wrapped channel. Calls made on it bypass cancel() here.
     */
    protected final ChannelFactory channel() {
        return this.channel;
    }

    @Override
    public Object receiveOrNull(Xr.d_2 continuation) {
        return this.channel.receiveOrNull(continuation);
    }

    @Override
    public ChannelIterator iterator() {
        return this.channel.iterator();
    }

    @Override
    public Object trySend(Object element) {
        return this.channel.trySend(element);
    }

    @Override
    public As.f_2 onReceiveSelect() {
        return this.channel.onReceiveSelect();
    }

    @Override
    public As.f_2 onReceiveOrNullSelect() {
        return this.channel.onReceiveOrNullSelect();
    }

    @Override
    public Object send(Object e, Xr.d_2 continuation) {
        return this.channel.send(e, continuation);
    }
}
