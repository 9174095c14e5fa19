/*
 * Reacts to an incoming intent; returning true stops CompositePendingIntentHandler from trying
 * further handlers.
 */
package com.belnonex.evmelix.activity.pending_intents.handler;

import android.content.Intent;

public interface PendingIntentHandler {
    boolean handle(Intent intent);
}
