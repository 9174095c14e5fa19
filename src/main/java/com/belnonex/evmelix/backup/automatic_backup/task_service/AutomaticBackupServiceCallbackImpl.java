/*
 * Reacts to automatic-backup callbacks by turning errors into a notification posted under
 * BACKUP_INSISTENCE_NOTIFICATION_ID. An error counter is reset by onBackupStarted and incremented
 * by each onBackupError before the notification is chosen. An AlreadyUpToDateBackupException still
 * increments the counter but posts nothing. Other errors are turned into text by
 * BackupExceptionMessageFactory. Once the counter reaches three, the open-app variant of the
 * failure notification is used instead of the plain one.
 */
package com.belnonex.evmelix.backup.automatic_backup.task_service;

import android.app.Notification;
import android.content.Context;

import com.syvera.automatic_backup.tasks_service.AutomaticBackupServiceCallback;
import com.belnonex.evmelix.backup.general.exceptions.AlreadyUpToDateBackupException;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.utils.notifications.BackupNotificationFactory;
import com.belnonex.evmelix.utils.notifications.BackupNotificationObserver;

import javax.inject.Inject;

public class AutomaticBackupServiceCallbackImpl implements AutomaticBackupServiceCallback {

    private final BackupExceptionMessageFactory backupExceptionMessageFactory;
    private final DisplayNotificationActionFactory displayNotificationActionFactory;
    private final Context context;
    /**
     * Counts the errors since the last onBackupStarted, including up-to-date ones; it is never
     * reset anywhere else.
     */
    private int errorsCount = 0;

    @Inject
    AutomaticBackupServiceCallbackImpl(Context context,
                                       DisplayNotificationActionFactory displayNotificationActionFactory,
                                       BackupExceptionMessageFactory backupExceptionMessageFactory) {
        this.context = context;
        this.displayNotificationActionFactory = displayNotificationActionFactory;
        this.backupExceptionMessageFactory = backupExceptionMessageFactory;
    }

    @Override
    public void onBackupStarted() {
        // Without this reset, errors from earlier runs would push later runs straight into the
        // open-app notification.
        errorsCount = 0;
    }

    @Override
    public void onBackupError(Throwable e) {
        // The increment must come before handleError, because createNotification reads the updated
        // count.
        errorsCount++;
        handleError(e);
    }

    private void handleError(Throwable e) {
        // Up-to-date results post no notification but have already been counted above.
        if (e instanceof AlreadyUpToDateBackupException) return;
        String message = backupExceptionMessageFactory.create(e);
        displayNotificationActionFactory.create(
                context,
                createNotification(message),
                BackupNotificationObserver.BACKUP_INSISTENCE_NOTIFICATION_ID).execute();
    }

    // After repeated failures the notification offers to open the app
    private Notification createNotification(String message) {
        // Worked case: after a start, the first and second errors get the plain notification and
        // the third and later get the open-app one. An up-to-date exception as the second error
        // still lets the third real error reach three.
        if (errorsCount >= 3) {
            return BackupNotificationFactory.INSTANCE
                    .createFailNotificationWithOpenAppActionForAutomaticBackup(context,
                            getString(R.string.backup_was_failed),
                            message);
        }
        return BackupNotificationFactory.INSTANCE
                .createFailNotificationForAutomaticBackup(context,
                        getString(R.string.backup_was_failed),
                        message);
    }

    private String getString(int idRes) {
        return context.getString(idRes);
    }

}
