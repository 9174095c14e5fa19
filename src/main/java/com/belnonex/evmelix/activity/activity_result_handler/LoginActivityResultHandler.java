/*
 * Runs a given action after the activity launched with request code 6000 finishes with RESULT_OK.
 */
package com.belnonex.evmelix.activity.activity_result_handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belnonex.evmelix.core.activity.result_handler.ActivityResultHandler;
import com.belnonex.evmelix.core.interfaces.actions.Action;

public class LoginActivityResultHandler implements ActivityResultHandler {

    private final Action success;

    public LoginActivityResultHandler(final Action success) {
        this.success = success;
    }

    @Override
    public boolean handleResult(final Context context, final int requestCode, final int resultCode, final Intent data) {
        boolean result = false;
        // Cancelled or failed results and other request codes return false, leaving them to other
        // handlers. The intent is never read.
        if (canHandle(requestCode, resultCode)) {
            success.execute();
            result = true;
        }

        return result;
    }

    private boolean canHandle(final int requestCode, final int resultCode) {
        return 6000 == requestCode && Activity.RESULT_OK == resultCode;
    }
}
