/*
 * Passes an intent to a fixed list of handlers in constructor order and stops at the first that
 * reports it handled; false means none did.
 */
package com.belnonex.evmelix.activity.pending_intents.handler;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompositePendingIntentHandler implements PendingIntentHandler {

    private List<PendingIntentHandler> pendingIntentHandlers = new ArrayList<>();

    public CompositePendingIntentHandler(PendingIntentHandler... pendingIntentHandlers) {
        // Arrays.asList wraps the varargs array as a fixed-size list; with no handlers, handle
        // always returns false.
        this.pendingIntentHandlers = Arrays.asList(pendingIntentHandlers);
    }

    @Override
    public boolean handle(Intent intent) {
        for (PendingIntentHandler handler : pendingIntentHandlers) {
            if (handler.handle(intent)) {
                return true;
            }
        }
        return false;
    }
}
