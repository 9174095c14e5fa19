/*
 * Releases the callback on a RESULT_OK reply to request code 5003 and leaves all other results for
 * other handlers.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.lifecycle2.Releasable;
import app.result.ActivityResultHandler;

public class RefreshResultHandler implements ActivityResultHandler {
    private final Releasable callback;

    public RefreshResultHandler(Releasable callback) {
        this.callback = callback;
    }

    private boolean isRefreshResult(int requestCode, int resultCode) {
        return requestCode == 5003 && resultCode == Activity.RESULT_OK;
    }

    @Override
    public boolean handle(Context context, int requestCode, int resultCode, Intent data) {
        // The Intent is never read, so a successful reply that carries no data still triggers the
        // release.
        if (!isRefreshResult(requestCode, resultCode)) {
            return false;
        }
        this.callback.release();
        return true;
    }
}
