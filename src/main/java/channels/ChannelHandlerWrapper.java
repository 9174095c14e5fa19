package channels;

import rs.X0_2;

import ws.C_2;

/**
 * Forwards f(segment, index) to the wrapped rs.n_2 unchanged.
 */
final class ChannelHandlerWrapper implements X0_2 {
    public final rs.n_2 handler;

    public ChannelHandlerWrapper(rs.n_2 handler2) {
        this.handler = handler2;
    }

    @Override
    public void f(C_2 segment, int index) {
        this.handler.f(segment, index);
    }
}
