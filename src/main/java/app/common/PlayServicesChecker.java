/*
 * Checks whether Google Play services are available and, when the problem is user-resolvable,
 * queues the library's error dialog with the given request code.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import com.google.android.gms.common.GoogleApiAvailability;

import app.dialog.DialogCall;
import app.dialog.InteractionQueue;

public abstract class PlayServicesChecker {
    public static void checkPlayServices(Activity activity, InteractionQueue queue, int requestCode) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(activity);
        // 0 is ConnectionResult.SUCCESS; nothing is queued then, nor for unresolvable errors or
        // when no dialog comes back.
        if (result != 0 && googleAPI.isUserResolvableError(result)) {
            Dialog errorDialog = googleAPI.getErrorDialog(activity, result, requestCode);
            if (errorDialog != null) {
                queue.enqueue(new DialogCall(errorDialog));
            }
        }
    }
}
