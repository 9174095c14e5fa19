/*
 * Releases the callback when request code 6000 comes back with RESULT_OK, and declines every other
 * result so other handlers can try it.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.lifecycle2.Releasable;
import app.result.ActivityResultHandler;

public class OkResultHandler implements ActivityResultHandler {
    private final Releasable callback;

    public OkResultHandler(Releasable callback) {
        this.callback = callback;
    }

    private boolean isOkResult(int requestCode, int resultCode) {
        // 6000 is this handler's request code; the Intent data is never read.
        return requestCode == 6000 && resultCode == Activity.RESULT_OK;
    }

    @Override
    public boolean handle(Context context, int requestCode, int resultCode, Intent data) {
        // Only that one pair is claimed; a cancelled 6000 result returns false and stays available
        // to other handlers.
        if (!isOkResult(requestCode, resultCode)) {
            return false;
        }
        this.callback.release();
        return true;
    }
}
