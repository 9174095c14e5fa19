/*
 * Reports whether the active network is a Wi-Fi connection, using the connectivity service's
 * active network info.
 */
package com.belnonex.evmelix.core.utils.availability;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belnonex.evmelix.domain.network.exception.NetworkInfoIsAbsentException;

public class WifiAvailability implements Availability {

    private final Context context;

    public WifiAvailability(Context context) {
        this.context = context;
    }

    @Override
    public boolean available() {
        try {
            NetworkInfo networkInfo = getNetworkInfo(context);
            // Only the type is compared; a Wi-Fi network that is the active one counts even if it
            // is not yet fully connected.
            return networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (NetworkInfoIsAbsentException e) {
            return false;
        }
    }

    /**
     * Throws when the connectivity service or active network is missing, which available maps to
     * false.
     */
    private NetworkInfo getNetworkInfo(Context context) throws NetworkInfoIsAbsentException {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            if(activeNetworkInfo != null) {
                return activeNetworkInfo;
            }
        }

        throw new NetworkInfoIsAbsentException();
    }
}
