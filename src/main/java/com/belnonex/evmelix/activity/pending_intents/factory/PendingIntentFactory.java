/*
 * Turns a bundle of background jobs into the PendingIntent a notification should fire.
 */
package com.belnonex.evmelix.activity.pending_intents.factory;

import android.app.PendingIntent;

import com.belnonex.evmelix.core.upload.interfaces.IJobsBundle;

public interface PendingIntentFactory {
    PendingIntent create(IJobsBundle jobsBundle);
}
