/*
 * Runs a given action whenever an activity result reports cancellation, and tells the caller it
 * consumed the result.
 */
package com.belnonex.evmelix.activity.activity_result_handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belnonex.evmelix.core.activity.result_handler.ActivityResultHandler;
import com.belnonex.evmelix.core.interfaces.actions.Action;

public class CanceledActivityResultHandler implements ActivityResultHandler {
    private final Action success;

    public CanceledActivityResultHandler(final Action success) {
        this.success = success;
    }

    @Override
    public boolean handleResult(final Context context, final int requestCode, final int resultCode, final Intent intent) {
        boolean result = false;
        // The request code and intent are ignored, so a cancel from any launched activity triggers
        // the action and returns true. Any other result code returns false.
        if (canceled(resultCode)) {
            this.success.execute();
            result = true;
        }

        return result;
    }

    private boolean canceled(final int resultCode) {
        return resultCode == Activity.RESULT_CANCELED;
    }
}
