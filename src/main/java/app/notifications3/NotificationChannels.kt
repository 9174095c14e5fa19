/*
 * Sends upload and download notifications through two FileNotifier instances, each with its own
 * channel id and its own string resources. Both ids are generated once per process in the
 * companion object, and each one is also recorded in pendingIds as it is created.
 */
package app.notifications3

import com.belnonex.evmelix.R
import android.content.Context
import app.factory5.FileNotifier
import app.model.FileInfo2
import app.notify.manager.IdGenerator
import app.notify.manager.NotificationHost

class NotificationChannels(context: Context,
                           private val notificationManager: NotificationHost){

    companion object {

        // Must be initialized before the channel ids below, which register themselves here
        private val pendingIds = mutableListOf<Int>()

        /**
         * The first id goes to uploads and the second to downloads. Every NotificationChannels
         * instance shares both ids.
         */
        private val firstChannelId: Int = generateChannelId()
        private val secondChannelId: Int = generateChannelId()

        private fun generateChannelId() = IdGenerator.nextId().also { pendingIds.add(it) }
    }

    /**
     * Resources are passed as multiple, one, singular success with file name, then multiple
     * success with count; downloadNotifier follows the same order.
     */
    private val uploadNotifier = FileNotifier(context, notificationManager, firstChannelId,
        R.string.upload_multiple, R.string.upload_one,
        R.string.upload_succeeded_singular_with_file_name, R.string.upload_succeeded_multiple_with_count)

    private val downloadNotifier =  FileNotifier(context, notificationManager, secondChannelId,
        R.string.download_multiple, R.string.download_one,
        R.string.download_succeeded_singular_with_file_name, R.string.download_succeeded_multiple_with_count)

    fun notifyDownloads(fileInfo: List<FileInfo2>) {

        downloadNotifier.notifyFiles(fileInfo)
    }

    fun notifyUploads(fileInfo: List<FileInfo2>) {

        uploadNotifier.notifyFiles(fileInfo)
    }
}
