/*
 * An Action that cancels one notification by id through the system NotificationManager. It keeps
 * the application context rather than the one passed in, and swallows any failure during
 * cancelling.
 */
package com.belnonex.evmelix.core.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.belnonex.evmelix.core.interfaces.actions.Action;

public class CancelNotificationAction implements Action {
    private final Context context;
    private final int notificationId;

    public CancelNotificationAction(Context context, int notificationId) {
        // Taking the application context keeps the action from holding on to a passed Activity or
        // Service context.
        this.context = new ContextWrapper(context).getApplicationContext();
        this.notificationId = notificationId;
    }

    @Override
    public void execute() {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getSystemService can return null; the cancel is then skipped with nothing logged.
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(getClass().getSimpleName(), "Unreachable situation");
        }
    }
}
