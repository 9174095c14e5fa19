/*
 * Keeps a static registry of listeners and the last network state seen. Each broadcast reads the
 * current state with NetworkStateReader. Only when it differs by equals from the stored state does
 * it store it and pass it to every listener in registration order. currentNetwork starts null, so
 * the first broadcast always notifies.
 */
package network;

import app.network2.NetworkStateBundle;
import netstate.NetworkStateReader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkReceiver extends BroadcastReceiver {
    /**
     * Copy-on-write lets onReceive iterate while listeners are added or removed from other
     * threads, without a ConcurrentModificationException.
     */
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * volatile so a state stored on one thread is seen by the comparison on another.
     */
    private static volatile NetworkStateBundle currentNetwork;

    public interface Listener {
        void onNetworkChanged(Context context, Intent intent, NetworkStateBundle networkStateBundle);
    }

    public static void addListener(Listener listener) {
        List<Listener> list = listeners;
        // A listener already present by equals is not added twice.
        if (list.contains(listener)) {
            return;
        }
        list.add(listener);
    }

    private static void setCurrent(NetworkStateBundle networkStateBundle) {
        currentNetwork = networkStateBundle;
    }

    public static void removeListener(Listener listener) {
        List<Listener> list = listeners;
        list.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkStateBundle networkState = NetworkStateReader.read(context);
        // On a match nothing is stored and no listener is called.
        if (!networkState.equals(currentNetwork)) {
            setCurrent(networkState);
            for (Listener listener : listeners) {
                listener.onNetworkChanged(context, intent, currentNetwork);
            }
        }
    }
}
