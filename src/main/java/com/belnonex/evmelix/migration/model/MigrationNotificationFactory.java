/*
 * Builds the migration notifications: a fixed start notification, and one per stage whose title
 * and summary come from that stage. Both kinds share one builder setup with high priority,
 * auto-cancel, a tap action that opens the app and the summary as expanded big text. Error stages
 * also get a retry action that sends a broadcast to MigrationReceiver.
 */
package com.belnonex.evmelix.migration.model;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.pending_intents.PendingIntents;
import com.belnonex.evmelix.notification.NotificationCompatBuilderExtKt;

class MigrationNotificationFactory {

    private final Context context;

    public MigrationNotificationFactory(Context context) {
        this.context = context;
    }

    Notification create(MigrationStage stage) {
        NotificationCompat.Builder notificationCompatBuilder = getNotificationBuilder(stage.getTitle(), stage.getSummary());
        // Only an ErrorStage gets the retry button; other stages differ only in their text.
        if (stage instanceof MigrationStage.ErrorStage) {
            notificationCompatBuilder.addAction(new NotificationCompat.Action(
                    R.drawable.ic_notif_action_refresh, context.getString(R.string.retry), getFailMigrationIntent(context)));
        }
        return notificationCompatBuilder.build();
    }

    Notification createStartNotification() {
        String title = context.getString(R.string.auto_upload_migration_notification_start_title);
        String summary = context.getString(R.string.auto_upload_migration_notification_start_summary);
        return getNotificationBuilder(title, summary).build();
    }

    private NotificationCompat.Builder getNotificationBuilder(String title, String summary) {
        return NotificationCompatBuilderExtKt.createNotificationCompatBuilder(context)
                .setGroup("GROUP")
                .setSmallIcon(R.drawable.ic_notification_small_icon)
                .setContentIntent(new PendingIntents(context).createOpenAppIntent())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(summary))
                .setContentText(summary);
    }

    private PendingIntent getFailMigrationIntent(Context context) {
        // With request code 0 and FLAG_CANCEL_CURRENT, each new retry intent cancels the previous
        // one, so only the latest one stays valid.
        return PendingIntent.getBroadcast(
                context,
                0,
                new Intent(context, MigrationReceiver.class).setAction("RETRY_MIGRATION"),
                PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
