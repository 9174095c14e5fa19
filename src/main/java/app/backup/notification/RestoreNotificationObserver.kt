package app.backup.notification

import app.backup7.BackupController
import app.notify.manager.NotificationHost
import io.reactivex.rxjava3.core.Completable

/**
 * Shows the notifications of a running restore worker: its progress, its end and its cancellation.
 */
class RestoreNotificationObserver(
    private val backupController: BackupController,
    private val notificationFactory: BackupNotificationFactory,
    private val notificationManager: NotificationHost,
    private val errorNotifier: RestoreErrorNotifier,
) {
    // Posts each progress state of the restore under the foreground progress id.
    fun notifications(): Completable = notificationManager.postProgress(backupController) { state ->
        (state as? BackupController.BackupState.Restore.RestoreProgress)
            ?.let { notificationFactory.createRestoreProgressNotification(it.fileStatus) }
    }

    fun showCompleted() {
        notificationManager.notify(notificationFactory.createRestoreCompletedNotification(), NotificationIds.BACKUP_ERROR)
    }

    fun showCancelled(error: Throwable) {
        errorNotifier.onError(error)
    }
}
