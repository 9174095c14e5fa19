package app.notification;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;

import app.listeners2.TrackList;
import errorhandling.TransferCounters;

/**
 * Builds notifications for the notification bar
 *
 */
public interface NotificationFactory {

    /**
     * Builds a notification for the given tracks and counters
     */
    @NonNull
    Notification buildNotification(@NonNull Context context,
                                   @NonNull TrackList tracks,
                                   @NonNull TransferCounters counters);

    /**
     * Creates notification out of {@link DownloadNotificationInfo}
     * @param context context
     * @param info notification information
     * @return notification to be shown
     */
    @NonNull
    Notification buildInfoNotification(@NonNull Context context,
                                       @NonNull DownloadNotificationInfo info);
}
