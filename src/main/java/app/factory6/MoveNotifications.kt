/*
 * Shows move progress and move errors as notifications. Each of the four kinds of notification has
 * its own FileNotifier. The four notification ids are created once, when the companion object is
 * first initialized, so every MoveNotifications instance posts under the same four ids. Callers
 * pass a list of files to the matching show method, and that method forwards the list to its
 * notifier.
 */
package app.factory6

import android.content.Context
import app.factory5.FileNotifier
import app.model.FileInfo2
import com.belnonex.evmelix.R
import app.notify.manager.IdGenerator
import app.notify.manager.NotificationHost

/**
 * Notification ids are allocated once per process and remembered in a shared list.
 */
class MoveNotifications(context: Context, private val notificationManager: NotificationHost) {
    companion object {
        /**
         * This must stay above the id fields. Companion properties are initialized in source
         * order, so if it came later, createId would call add on a list that is still null.
         */
        private val notificationIds = mutableListOf<Int>()

        /**
         * The ids are drawn from IdGenerator in this order, one after another. The first goes to
         * general progress, the second to generic errors, the third to encrypted-destination
         * errors and the fourth to non-encrypted-destination errors.
         */
        private val firstNotificationId = createId()
        private val secondNotificationId = createId()
        private val thirdNotificationId = createId()
        private val fourthNotificationId = createId()

        private fun createId(): Int {
            val id = IdGenerator.nextId()
            notificationIds.add(id)
            return id
        }
    }

    /**
     * This one uses the copying-files title together with the moving-files messages. It posts
     * under the first shared id.
     */
    private val generalNotifier = FileNotifier(
        context,
        notificationManager,
        firstNotificationId,
        R.string.upload_notification_copying_files_title,
        R.string.upload_notification_moving_files_message,
        R.string.upload_notification_moving_file_message,
        R.string.upload_notification_moving_file_from_message
    )

    private val errorNotifier = FileNotifier(
        context,
        notificationManager,
        secondNotificationId,
        R.string.upload_notification_files_title,
        R.string.upload_error_notification_move_message,
        R.string.upload_error_notification_move_file_short_message,
        R.string.upload_error_notification_move_file_long_message
    )
    /**
     * The same unified message fills all three message slots. Whatever case FileNotifier picks,
     * the text stays the same.
     */
    private val encryptedErrorNotifier = FileNotifier(
        context,
        notificationManager,
        thirdNotificationId,
        R.string.upload_notification_files_title,
        R.string.upload_error_notification_move_to_encrypted_unified_message,
        R.string.upload_error_notification_move_to_encrypted_unified_message,
        R.string.upload_error_notification_move_to_encrypted_unified_message
    )
    private val nonEncryptedErrorNotifier = FileNotifier(
        context,
        notificationManager,
        fourthNotificationId,
        R.string.upload_notification_files_title,
        R.string.upload_error_notification_move_to_non_encrypted_unified_message,
        R.string.upload_error_notification_move_to_non_encrypted_unified_message,
        R.string.upload_error_notification_move_to_non_encrypted_unified_message
    )

    /**
     * The router only maps the three error methods, so this progress method has to be called
     * directly.
     */
    fun showMoveNotification(fileInfo: List<FileInfo2>) {
        generalNotifier.notifyFiles(fileInfo)
    }

    fun showErrorMoveNotification(fileInfo: List<FileInfo2>) {
        errorNotifier.notifyFiles(fileInfo)
    }

    fun showErrorMoveToEncryptedNotification(fileInfo: List<FileInfo2>) {
        encryptedErrorNotifier.notifyFiles(fileInfo)
    }

    fun showErrorMoveToNonEncryptedNotification(fileInfo: List<FileInfo2>) {
        nonEncryptedErrorNotifier.notifyFiles(fileInfo)
    }

}
