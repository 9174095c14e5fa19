package app.common;

import android.app.Activity;
import android.app.Dialog;

import app.dialog.DialogCall;
import app.dialog.InteractionQueue;

public abstract class PlayServicesChecker {
    /**
     * A dialog is queued only when the result is nonzero, j accepts it, and k returns a dialog.
     * Otherwise nothing happens.
     */
    public static void checkPlayServices(Activity activity, InteractionQueue queue, int requestCode) {
        L3.h_2 googleAPI = L3.h_2.n();
        int result = googleAPI.g(activity);
        if (result != 0 && googleAPI.j(result)) {
            Dialog errorDialog = googleAPI.k(activity, result, requestCode);
            if (errorDialog != null) {
                queue.enqueue(new DialogCall(errorDialog));
            }
        }
    }
}
