/*
 * Handles the cancel action from the restore failure notification by dismissing that notification
 * and cancelling the scheduled restore; any other action returns false and changes nothing.
 */
package app.backup3

import app.backup.notification.RestoreErrorNotifier
import app.restore.scheduling.RestoreScheduler

internal class CancelRestoreNotificationHandler(
    private val restoreScheduler: RestoreScheduler,
    private val restoreFailedNotification: RestoreErrorNotifier
) : ActionHandler {

    override fun handle(action: String): Boolean {
        val handled = "CANCEL_RESTORE_NOTIFICATION_ACTION" == action
        if (handled) {
            restoreFailedNotification.cancelNotification()
            restoreScheduler.cancelRestore()
        }
        return handled
    }
}
