package app.factory5

import android.content.Context
import androidx.annotation.StringRes
import app.model.FileInfo2
import app.notify.manager.NotificationHost

/**
 * Posts one notification about a list of files under a fixed id: the title, and a message that
 * names the file when there is one, gives the count when there are more, and falls back to the
 * general message for an empty list. A new call replaces the previous notification.
 */
class FileNotifier(
    private val context: Context,
    private val notificationManager: NotificationHost,
    private val notificationId: Int,
    @StringRes private val titleRes: Int,
    @StringRes private val generalMessageRes: Int,
    @StringRes private val singleMessageRes: Int,
    @StringRes private val multipleMessageRes: Int
) {

    fun notifyFiles(filenames: List<FileInfo2>) {
        val message = when (filenames.size) {
            0 -> context.getString(generalMessageRes)
            1 -> context.getString(singleMessageRes, filenames[0].displayName)
            else -> context.getString(multipleMessageRes, filenames.size)
        }
        val notification = notificationManager.compatSession
            .setContentTitle(context.getString(titleRes))
            .setContentText(message)
            .setAutoCancel(true)
            .build()
        notificationManager.notify(notification, notificationId)
    }
}
