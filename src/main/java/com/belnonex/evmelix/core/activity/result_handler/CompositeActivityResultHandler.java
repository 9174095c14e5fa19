/*
 * Offers each activity result to several handlers in constructor order and stops at the first one
 * that claims it.
 */
package com.belnonex.evmelix.core.activity.result_handler;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

public class CompositeActivityResultHandler implements ActivityResultHandler {

    private final List<ActivityResultHandler> handlers;

    public CompositeActivityResultHandler(ActivityResultHandler... handlers) {
        this.handlers = Arrays.asList(handlers);
    }

    @Override
    public boolean handleResult(Context context, int requestCode, int resultCode, Intent data) {
        for (ActivityResultHandler handler : handlers) {
            // A true result ends the loop, so later handlers never see this result; with no
            // handlers the method returns false.
            if (handler.handleResult(context, requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }
}
