package network;

import Oq.a_2;
import app.network2.ConnectionHolder;
import app.network2.NetworkStateBundle;
import netstate.NetworkStateReader;
import qq.s_2;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

/**
 * Keeps the latest network state, starting with the one read at construction.
 */
public class ConnectivityObserver implements ConnectionHolder {
    private final a_2 connectivityState;

    private void publishState(Context context, Intent intent, NetworkStateBundle state) {
        connectivityState.c(state);
    }

    public ConnectivityObserver(Context context) {
        this.connectivityState = a_2.D1(NetworkStateReader.read(context));
        // This listener is registered statically and never removed, so the observer stays
        // reachable.
        NetworkReceiver.addListener((ctx, intent, state) -> this.publishState(ctx, intent, state));
    }

    @Override
    public s_2 observeState() {
        // Emits at most one state per second.
        return this.connectivityState.Q0(1L, TimeUnit.SECONDS);
    }
}
