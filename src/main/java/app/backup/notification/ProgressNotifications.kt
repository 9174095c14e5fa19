package app.backup.notification

import android.app.Notification
import app.backup7.BackupController
import app.notify.manager.NotificationHost
import io.reactivex.rxjava3.core.Completable

/**
 * Posts under the foreground progress id the notification that [notificationOf] makes of each state
 * of the backup controller; a state it makes none of (null) posts nothing.
 */
internal fun NotificationHost.postProgress(
    backupController: BackupController,
    notificationOf: (BackupController.BackupState) -> Notification?,
): Completable = backupController.state
    .doOnNext { state -> notificationOf(state)?.let { notify(it, NotificationIds.FOREGROUND_PROGRESS) } }
    .ignoreElements()
