package app.factory5

import app.factory6.MoveNotifications
import app.model.FileInfo2

/**
 * The result notices of one copy or move request: a move reports its moved and failed files, a
 * copy reports its failed files.
 */
class CopyMoveNotifications(
    private val copyMode: Boolean,
    private val moveNotifications: MoveNotifications,
    private val copyNotifications: app.providers2.CopyMoveNotifications
) {
    fun notifySuccess(files: List<FileInfo2>) {
        if (!copyMode) moveNotifications.showMoveNotification(files)
    }

    fun notifyFailed(files: List<FileInfo2>) {
        if (copyMode) copyNotifications.showErrorCopyNotification(files)
        else moveNotifications.showErrorMoveNotification(files)
    }
}
