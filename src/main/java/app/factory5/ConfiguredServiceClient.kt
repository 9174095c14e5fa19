package app.factory5

import android.content.Context
import app.fileops2.FileAction
import app.notify.manager.IdGenerator
import app.notify.manager.NotificationHost
import app.widget.PendingIntentFactory
import com.belnonex.evmelix.R

/**
 * Tells the user that a copy, move or delete run was stopped before it finished (the worker
 * found unfinished progress on a retry). Tapping it opens the app.
 */
class ConfiguredServiceClient(
    private val context: Context,
    private val notificationManager: NotificationHost,
    private val pendingIntentFactory: PendingIntentFactory
) {

    fun show(operationType: FileAction) {
        val message = when (operationType) {
            FileAction.COPY -> R.string.file_operation_copy_stopped
            FileAction.MOVE -> R.string.file_operation_move_stopped
            FileAction.DELETE -> R.string.file_operation_delete_stopped
        }
        val notification = notificationManager.compatSession
            .setContentIntent(pendingIntentFactory.openApp())
            .setContentTitle(context.getString(R.string.file_operation_error_title))
            .setContentText(context.getString(message))
            .setAutoCancel(true)
            .build()
        notificationManager.notify(notification, notificationId)
    }

    companion object {
        private val notificationId = IdGenerator.nextId()
    }
}
