/*
 * Reports whether Cast can be used. It needs Google Play services to return SUCCESS, and the
 * shared CastContext must then be obtained as non-null.
 */
package com.belnonex.evmelix.chromecast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.belnonex.evmelix.core.utils.availability.Availability;

public class ChromeCastServicesAvailability implements Availability {

    private final Context context;

    public ChromeCastServicesAvailability(Context context) {
        this.context = context;
    }

    @Override
    public boolean available() {
        try {
            // Any result other than SUCCESS, such as missing or outdated services, means Cast is
            // reported unavailable.
            int isGmsAvailable = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context);

            if (isGmsAvailable != ConnectionResult.SUCCESS) {
                return false;
            }

            // Obtaining the shared CastContext is inside the try, so any exception it throws makes
            // the result false.
            CastContext castContext = CastContext.getSharedInstance(context);

            return castContext != null;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
