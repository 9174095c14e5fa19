package app.backup.notification

import app.backup7.BackupController
import app.notify.manager.NotificationHost
import io.reactivex.rxjava3.core.Completable

/**
 * Shows the notifications of a running backup worker: its progress, its success and its errors.
 */
class BackupNotificationObserver(
    private val backupController: BackupController,
    private val notificationFactory: BackupNotificationFactory,
    private val notificationManager: NotificationHost,
    private val errorNotifier: BackupErrorNotifier,
) {
    // Posts each progress state of the backup under the foreground progress id.
    fun observe(): Completable = notificationManager.postProgress(backupController) { state ->
        (state as? BackupController.BackupState.Processing.ProcessingProgress)
            ?.let { notificationFactory.createBackupProgressNotification(it.fileStatus) }
    }

    fun showSuccess() {
        notificationManager.notify(notificationFactory.createCompletedNotification(), NotificationIds.BACKUP_ERROR)
    }

    fun showError(error: Throwable) {
        errorNotifier.onError(error)
    }
}
