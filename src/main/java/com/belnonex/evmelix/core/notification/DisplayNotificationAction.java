/*
 * An Action that posts a ready-made Notification under a fixed id through NotificationManager.
 * Posting again with the same id replaces the notification already shown.
 */
package com.belnonex.evmelix.core.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;

import com.belnonex.evmelix.core.interfaces.actions.Action;

public class DisplayNotificationAction implements Action {

    private final Context context;
    private final Notification notification;
    private final int notificationId;

    public DisplayNotificationAction(Context context, Notification notification, int notificationId) {
        // The application context is kept so the action does not hold a passed Activity or Service
        // context.
        this.context = new ContextWrapper(context).getApplicationContext();
        this.notification = notification;
        this.notificationId = notificationId;
    }

    @Override
    public void execute() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null manager skips posting; unlike CancelNotificationAction there is no try/catch, so
        // exceptions from notify reach the caller.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
        }
    }
}
