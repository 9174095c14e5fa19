package channels;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

final class ConflatedChannel extends DelegatingChannel implements ConflatedChannelView {

    public ConflatedChannel(CoroutineContext context, ChannelFactory _channel) {
        super(context, _channel, true, true);
    }

    @Override
    protected void onCancelled(Throwable cause, boolean idempotent) {
        // Closes the channel with the cause. If it was already closed and the call is not
        // idempotent, the cause goes to handleCoroutineException with the context.
        if (!channel().close(cause) && !idempotent) {
            CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), cause);
        }
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    protected void onCompleted(Object value) {
        onReceive((Unit) value);
    }

    protected void onReceive(Unit element) {
        // Any received value closes the channel without a cause.
        SendChannel.DefaultImpls.close$default(channel(), null, 1, null);
    }
}
