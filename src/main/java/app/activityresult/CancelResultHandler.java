package app.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.lifecycle2.Releasable;
import app.result.ActivityResultHandler;

/**
 * Reacts to any cancelled result (RESULT_CANCELED) whatever the request code, so
 * it should be tried after handlers that match on request code.
 */
public class CancelResultHandler implements ActivityResultHandler {
    private final Releasable callback;

    public CancelResultHandler(Releasable callback) {
        this.callback = callback;
    }

    @Override
    public boolean handle(Context context, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_CANCELED) {
            return false;
        }
        this.callback.release();
        return true;
    }
}
