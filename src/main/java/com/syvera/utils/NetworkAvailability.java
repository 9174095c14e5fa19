/*
 * Reports network availability from the ConnectivityManager's active network: true when it is
 * connected or connecting, false when there is no manager or no active network. Both missing cases
 * are signalled internally with NetworkInfoIsAbsentException, which available turns into false.
 */
package com.syvera.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkAvailability implements Availability {

    private final Context context;

    public NetworkAvailability(Context context) {
        this.context = context;
    }

    @Override
    public boolean available() {
        try {
            return getNetworkInfo(context).isConnectedOrConnecting();
        } catch (NetworkInfoIsAbsentException networkInfoIsAbsentException) {
            return false;
        }
    }

    /**
     * Throws instead of returning null, so available handles a missing service and a missing
     * network through one catch.
     */
    private NetworkInfo getNetworkInfo(Context context) throws NetworkInfoIsAbsentException {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                return info;
            }
        }
        throw new NetworkInfoIsAbsentException();
    }
}
