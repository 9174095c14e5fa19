package app.backup.notification;

/**
 * Ids of the backup notifications that are posted outside the running worker. They are drawn from
 * the app's notification id counter, so they never clash with the fixed ids.
 */
public final class NotificationIds {

    public static final int BACKUP_ERROR = com.belnonex.evmelix.utils.notifications.NotificationIds.generateNotificationId();
    public static final int NO_WIFI_APPROVAL = com.belnonex.evmelix.utils.notifications.NotificationIds.generateNotificationId();
    /** The progress notification of a backup or restore worker running in the foreground. */
    public static final int FOREGROUND_PROGRESS = com.belnonex.evmelix.utils.notifications.NotificationIds.generateNotificationId();

    private NotificationIds() {
    }
}
