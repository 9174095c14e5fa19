/*
 * Holds two process-wide flags: connected, true until refreshConnected sets it from
 * DisplayUtils.isUserPresent, and suppressed. isAvailable needs both.
 */
package network;

import app.display2.DisplayUtils;

import android.content.BroadcastReceiver;
import android.content.Context;

public abstract class ConnectivityReceiver extends BroadcastReceiver {
    private static boolean connected = true;
    private static boolean suppressed;

    public static void refreshConnected(Context context) {
        connected = DisplayUtils.isUserPresent(context);
    }

    public static boolean isAvailable() {
        return connected && !suppressed;
    }
}
