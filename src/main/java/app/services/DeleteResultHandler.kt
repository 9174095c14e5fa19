package app.services

import features.FeatureFlags
import android.app.AuthenticationRequiredException
import app.log.Log2
import app.model.FileInfo2
import app.notifications3.NotificationChannels
import files.model2.BatchDeleteResult
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Handles the result of a batch deletion: separates the requested files that were
 * deleted from those that failed, runs the local delete action for the deleted ones
 * and shows the matching notifications. Notifications can be suppressed.
 */
class DeleteResultHandler(
    private val skipNotifications: Boolean,
    private val saveAndNotifyDeleteResultFactory: FileDeleter,
    private val deleteNotifications: NotificationChannels
) {

    /**
     * Timeouts are only logged and cancellations are dropped, and neither sends a notification.
     * Any other error notifies about the whole request, unless notifications are skipped or the
     * flag is on and the error is AuthenticationRequiredException.
     */
    fun handleDeleteError(request: List<FileInfo2>, throwable: Throwable) {
        when (throwable) {
            is SocketTimeoutException -> {
                Log2.verbose(DeleteResultHandler::class.java.simpleName,"Delete operation timed out")
            }
            is CancellationException -> {
                // Ignore cancellation
            }
            else -> {
                // Authentication errors are ignored while the flag is enabled
                if ((!FeatureFlags.isEnabled() || throwable !is AuthenticationRequiredException) && !skipNotifications) {
                    deleteNotifications.notifyDownloads(request)
                    Log2.errorWithException(DeleteResultHandler::class.java.simpleName,throwable)
                }
            }
        }
    }

    /**
     * Runs the local delete action for the requested files that the batch reports as done
     * and notifies about the done and failed ones.
     *
     * @param request List of requested files
     * @param batch The BatchDeleteResult containing the successfully deleted files.
     * @return The number of done and failed files.
     */
    suspend fun deleteAndNotify(request: List<FileInfo2>, batch : BatchDeleteResult): Pair<Int, Int> {
        // Extract successfully deleted file paths and IDs
        val donePaths = batch.done.mapNotNull { it.path }.toSet()
        // Files match by path or by id, so a done entry lacking one field can still match through
        // the other. Requested files matching neither count as failed.
        val doneFileIds = batch.done.mapNotNull { it.id }.toSet()
        // Separate requested files into done and failed categories
        val (done, failed) = request.partition { it.path in donePaths || it.id in doneFileIds }

        // Run the local delete action for the done files
        saveAndNotifyDeleteResultFactory.createDeleteAction(done)()

        // Notify about done and failed files if not skipped
        if (!skipNotifications) {
            // The done notification is sent even when no file was deleted; the failed one only
            // when something failed.
            deleteNotifications.notifyUploads(done)
            if (failed.isNotEmpty()) {
                deleteNotifications.notifyDownloads(failed)
            }
        }
        // The local delete action runs even when notifications are skipped. Because of the
        // partition, the two counts always add up to the request size.
        return Pair(done.size, failed.size)
    }

}
