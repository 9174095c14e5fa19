/*
 * Runs a given action once the activity started with request code 5003 returns RESULT_OK, and
 * reports whether it consumed the result.
 */
package com.belnonex.evmelix.activity.activity_result_handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belnonex.evmelix.core.activity.result_handler.ActivityResultHandler;
import com.belnonex.evmelix.core.interfaces.actions.Action;

public class DataProtectionActivityResultHandler implements ActivityResultHandler {

    private final Action success;

    public DataProtectionActivityResultHandler(final Action success) {
        this.success = success;
    }

    @Override
    public boolean handleResult(final Context context, final int requestCode, final int resultCode, final Intent data) {
        boolean result = false;
        // The returned intent is never read, and only the two codes decide. Any other code pair
        // returns false and is left for another handler.
        if (canHandle(requestCode, resultCode)) {
            success.execute();
            result = true;
        }

        return result;
    }

    private boolean canHandle(final int requestCode, final int resultCode) {
        return 5003 == requestCode && Activity.RESULT_OK == resultCode;
    }
}
