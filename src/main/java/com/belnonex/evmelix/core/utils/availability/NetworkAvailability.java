/*
 * Reports whether any active network is connected or connecting, whatever its type, answering
 * through both the available and isAvailable methods.
 */
package com.belnonex.evmelix.core.utils.availability;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belnonex.evmelix.domain.network.exception.NetworkInfoIsAbsentException;

/**
 * Class, which check availability of any type of connection
 */
public class NetworkAvailability implements Availability, availability.NetworkAvailability {
    private final Context context;

    public NetworkAvailability(Context context) {
        this.context = context;
    }

    @Override
    public boolean available() {
        try {
            NetworkInfo networkInfo = getNetworkInfo(context);
            // Counts a connecting network as available, so true does not promise that data can
            // flow yet.
            return networkInfo.isConnectedOrConnecting();
        } catch (NetworkInfoIsAbsentException e) {
            return false;
        }
    }

    /**
     * The same check under the name the rewritten code reads.
     */
    @Override
    public boolean isAvailable() {
        return available();
    }

    /**
     * Throws instead of returning null when the connectivity service or an active network is
     * absent, so available can turn both cases into false in one catch.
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
