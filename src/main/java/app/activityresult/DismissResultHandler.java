/*
 * Claims a result only when the request code is 2002 and the result is RESULT_OK, then releases
 * the callback; the Context and Intent are never read.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.lifecycle2.Releasable;
import app.result.ActivityResultHandler;

public class DismissResultHandler implements ActivityResultHandler {
    private final Releasable callback;

    public DismissResultHandler(Releasable callback) {
        this.callback = callback;
    }

    @Override
    public boolean handle(Context context, int requestCode, int resultCode, Intent data) {
        // Returning false leaves the result for the next handler to try.
        if (requestCode != 2002 || resultCode != Activity.RESULT_OK) {
            return false;
        }
        this.callback.release();
        return true;
    }
}
