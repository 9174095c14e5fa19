/*
 * Posts or cancels an Android Notification identified by an int.
 */
package app.backup2;

import android.app.Notification;

public interface NotificationPoster {
    public void postNotification(int i, Notification notification);

    public void cancelNotification(int i, Notification notification);
}
