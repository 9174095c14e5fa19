/*
 * Runs a given action after the activity started with request code 2002 returns RESULT_OK.
 */
package com.belnonex.evmelix.activity.activity_result_handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belnonex.evmelix.core.activity.result_handler.ActivityResultHandler;
import com.belnonex.evmelix.core.interfaces.actions.Action;

public class TakePhotoFromCameraActivityResultHandler implements ActivityResultHandler {

    private final Action success;

    public TakePhotoFromCameraActivityResultHandler(final Action success) {
        this.success = success;
    }

    @Override
    public boolean handleResult(final Context context, final int requestCode, final int resultCode, final Intent data) {
        boolean result = false;
        if (canHandle(requestCode, resultCode)) {
            // No data is taken from the reply intent, and the action runs without arguments, so
            // anything it needs must come from elsewhere.
            success.execute();
            result = true;
        }

        return result;
    }

    private boolean canHandle(final int requestCode, final int resultCode) {
        // A cancelled camera result returns false and runs nothing.
        return 2002 == requestCode && Activity.RESULT_OK == resultCode;
    }
}
