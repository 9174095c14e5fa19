/*
 * Reports the network as available only while the active network is of mobile type; a missing
 * connectivity service or missing active network counts as unavailable.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belnonex.evmelix.domain.network.exception.NetworkInfoIsAbsentException;

import availability.NetworkAvailability;

public class MobileNetworkChecker implements NetworkAvailability {

    private final Context context;

    public MobileNetworkChecker(Context context) {
        this.context = context;
    }

    private NetworkInfo requireNetworkInfo(Context context) throws NetworkInfoIsAbsentException {
        ConnectivityManager systemService = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo;
        // The manager is null-checked before getActiveNetworkInfo is called, and the info is
        // assigned inside the condition.
        if (systemService == null || (networkInfo = systemService.getActiveNetworkInfo()) == null)
            throw new NetworkInfoIsAbsentException();
        return networkInfo;
    }

    @Override
    public boolean isAvailable() {
        boolean isMobileNetwork = false;
        try {
            // An active Wi-Fi network yields false, and an absence exception is swallowed, leaving
            // false.
            isMobileNetwork = requireNetworkInfo(context).getType() == ConnectivityManager.TYPE_MOBILE;
        } catch (NetworkInfoIsAbsentException ignored) {}

        return isMobileNetwork;
    }
}
