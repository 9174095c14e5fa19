/*
 * Turns backup failures into posted notifications and counts failures in a row, so that repeated
 * ones get the action variant instead of the plain one. onError raises the count before posting,
 * and onSuccess sets it back to zero. An AlreadyUpToDateBackupException posts nothing but is still
 * counted.
 */
package app.backup4;

import android.app.Notification;

import com.belnonex.evmelix.backup.general.exceptions.AlreadyUpToDateBackupException;

import app.backup.notification.BackupNotificationFactory;
import app.backup.notification.NotificationIds;
import app.notify.manager.NotificationHost;
import app.backup.errors.BackupRepository;

public class NotificationErrorHandler implements ErrorHandler {
    private final BackupNotificationFactory notifier;
    private final NotificationHost sender;
    private final BackupRepository messages;
    private int errorCount = 0;

    NotificationErrorHandler(final BackupNotificationFactory notifier, final NotificationHost sender, final BackupRepository messages) {
        this.notifier = notifier;
        this.sender = sender;
        this.messages = messages;
    }

    private Notification buildNotification(final String errorMessage) {
        // The count already includes the current failure, so the first and second failures in a
        // row get the plain notification and the third and later ones get the one with actions.
        if (errorCount >= 3) {
            return notifier.createErrorWithActions(errorMessage);
        }
        else { return notifier.createErrorNotification(errorMessage); }
    }

    private void notifyError(final Throwable throwable) {
        // Returns before any message is built, so nothing is posted for this case and the earlier
        // increment in onError stays.
        if (throwable instanceof AlreadyUpToDateBackupException) {
            return;
        }
        final Notification notification = buildNotification(messages.describe(throwable));
        sender.notify(notification, NotificationIds.BACKUP_ERROR);
    }

    @Override
    public void onError(final Throwable t) {
        errorCount++;
        notifyError(t);
    }

    @Override
    public void onSuccess() { errorCount = 0; }
}
