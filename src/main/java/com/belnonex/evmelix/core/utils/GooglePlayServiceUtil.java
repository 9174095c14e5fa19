/*
 * Checks whether Google Play services can be used on the device and, for errors the user can
 * resolve, shows the library's error dialog tied to the given request code.
 */
package com.belnonex.evmelix.core.utils;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GooglePlayServiceUtil {

    public static void checkAvailabilityAndShowErrorDialogIfNeeded(Activity activity, int requestCode) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int statusCode = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        if (statusCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(statusCode)) {
                // No dialog is shown on an activity that is finishing or destroyed, and errors the
                // user cannot resolve are ignored.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    googleApiAvailability.getErrorDialog(activity, statusCode, requestCode).show();
                }
            }
        }
    }
}
