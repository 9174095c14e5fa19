/*
 * A coroutine that is also a channel. Send, receive, close and iteration calls go straight to the
 * wrapped channel, while cancellation reaches both. cancel ignores repeat calls once the coroutine
 * is cancelled and supplies a default exception when given null. cancelInternal cancels the
 * wrapped channel before the coroutine itself. asChannel returns the wrapper, so callers keep
 * going through it, and subclasses reach the inner channel through channel().
 */
package channels;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.JobCancellationException;
import kotlinx.coroutines.selects.SelectClause1;

public abstract class DelegatingChannel extends AbstractCoroutine implements ChannelFactory {
    private final ChannelFactory channel;

    /**
     * initParentJob2 and active pass unchanged to AbstractCoroutine; the wrapped channel stays the
     * same for the coroutine's whole life.
     */
    public DelegatingChannel(CoroutineContext parentContext, ChannelFactory _channel, boolean initParentJob2, boolean active) {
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
    public void invokeOnClose(Function1 handler) {
        this.channel.invokeOnClose(handler);
    }

    @Override
    public Object receive(Continuation continuation) {
        Object receive = this.channel.receive(continuation);
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return receive;
    }

    @Override
    public boolean isClosedForSend() {
        return this.channel.isClosedForSend();
    }

    @Override
    public void cancelInternal(Throwable cause) {
        // The same exception cancels the wrapped channel first and is then passed to cancelCoroutine, so both
        // end with one cause.
        CancellationException exception = toCancellationException(cause, null);
        this.channel.cancel(exception);
        cancelCoroutine(exception);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Once the coroutine is cancelled, further cancel calls do nothing, so this path cancels
        // the wrapped channel at most once.
        if (isCancelled()) {
            return;
        }
        // A null cause becomes a JobCancellationException tied to this coroutine, so
        // cancelInternal never receives null from here.
        cancelInternal(cause == null ? new JobCancellationException(cancellationExceptionMessage(), null, this) : cause);
    }

    public final ChannelFactory asChannel() {
        return this;
    }

    protected final ChannelFactory channel() {
        return this.channel;
    }

    @Override
    public Object receiveOrNull(Continuation continuation) {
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
    public SelectClause1 onReceiveSelect() {
        return this.channel.onReceiveSelect();
    }

    @Override
    public SelectClause1 onReceiveOrNullSelect() {
        return this.channel.onReceiveOrNullSelect();
    }

    @Override
    public Object send(Object e, Continuation continuation) {
        return this.channel.send(e, continuation);
    }
}
