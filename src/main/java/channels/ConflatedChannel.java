package channels;

import rs.G_2;

final class ConflatedChannel extends DelegatingChannel implements ConflatedChannelView {

    public ConflatedChannel(Xr.g_2 context, ChannelFactory _channel) {
        super(context, _channel, true, true);
    }

    @Override
    protected void Z0(Throwable cause, boolean idempotent) {
        // Closes the channel with the cause. If it was already closed and the call is not
        // idempotent, the cause goes to G_2.a with the context.
        if (!channel().close(cause) && !idempotent) {
            G_2.a(getContext(), cause);
        }
    }

    @Override
    public boolean a() {
        return super.a();
    }

    @Override
    public void a1(Object value) {
        onReceive((Tr.s_2) value);
    }

    protected void onReceive(Tr.s_2 element) {
        // Any received value closes the channel without a cause.
        SendChannel.DefaultImpls.close$default(channel(), null, 1, null);
    }
}
