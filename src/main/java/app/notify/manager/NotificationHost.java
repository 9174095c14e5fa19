/*
 * Contract for posting and cancelling Android notifications by int id, listing active status-bar
 * notifications, clearing a cache and supplying NotificationCompat builders.
 */
package app.notify.manager;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

public interface NotificationHost
{
	void notify(Notification notification_p, int id_p);

	void cancel(int id_p);

	void cancelAll();

	StatusBarNotification[] getActiveNotifications2();

	NotificationCompat.Builder getCompatSession();

	void clearCache();

	NotificationCompat.Builder getSessionToken();
}
