package app.connection;

import app.rx3.s_2;

public interface StateProvider {
    s_2 state();

    /**
     * Only two states exist; nothing models a connection in progress.
     */
    enum ConnectionState {
        LOST,
        CONNECTED;

        private static final Zr.a_2 entries = Zr.b_2.a(values());
    }
}
