/*
 * Reports whether the active network is a mobile data connection, by asking the connectivity
 * service for the active network's info.
 */
package com.belnonex.evmelix.core.utils.availability;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belnonex.evmelix.domain.network.exception.NetworkInfoIsAbsentException;

public class MobileInternetAvailability implements Availability {

    private final Context context;

    public MobileInternetAvailability(Context context) {
        this.context = context;
    }

    @Override
    public boolean available() {
        try {
            NetworkInfo networkInfo = getNetworkInfo(context);
            // Checks only the type, not whether it is connected, so a mobile network that is still
            // connecting also yields true.
            return networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        } catch (NetworkInfoIsAbsentException e) {
            return false;
        }
    }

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
