/*
 * Takes a snapshot of the active network and remembers, for all callers, whether the last snapshot
 * was online.
 */
package netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.network2.NetworkStateBundle;

/**
 * Reads the device's current connectivity into a NetworkStateBundle. wasOfflineBefore tells
 * whether the previous read found the device offline.
 */
public final class NetworkStateReader {

    /**
     * Starts as true, so the first read never reports wasOfflineBefore. Reads that find online,
     * offline, online give false, false, true.
     */
    private static volatile boolean lastOnline = true;

    private NetworkStateReader() {
    }

    public static NetworkStateBundle read(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean online = info != null && info.isConnected();
        // Both flags are false when offline; a connected network of any other type is online with
        // neither flag set.
        boolean wifi = online && info.getType() == ConnectivityManager.TYPE_WIFI;
        boolean mobile = online && info.getType() == ConnectivityManager.TYPE_MOBILE;
        boolean wasOfflineBefore = !lastOnline;
        lastOnline = online;
        return new NetworkStateBundle(online, wifi, mobile, wasOfflineBefore);
    }
}
