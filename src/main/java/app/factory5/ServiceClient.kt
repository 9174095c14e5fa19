package app.factory5

import android.content.Context
import app.model.FileInfo2
import app.notify.manager.IdGenerator
import app.notify.manager.NotificationHost
import com.belnonex.evmelix.R

/**
 * Error notifications of the file operations (copy, move, document creation): a general failure,
 * and not enough space for the files. Each kind posts under its own id.
 */
class ServiceClient(context: Context, notificationManager: NotificationHost) {

    private val generalErrorNotifier = FileNotifier(
        context, notificationManager, generalErrorId,
        R.string.file_operation_error_title, R.string.file_operation_error_general,
        R.string.file_operation_error_one, R.string.file_operation_error_multiple
    )

    private val notEnoughSpaceNotifier = FileNotifier(
        context, notificationManager, notEnoughSpaceId,
        R.string.file_operation_error_title, R.string.file_operation_no_space_general,
        R.string.file_operation_no_space_one, R.string.file_operation_no_space_multiple
    )

    fun showGeneralError(files: List<FileInfo2>) = generalErrorNotifier.notifyFiles(files)

    fun showNotEnoughSpace(files: List<FileInfo2>) = notEnoughSpaceNotifier.notifyFiles(files)

    /**
     * Used where a file could not be written for lack of space (document creation).
     */
    fun notifyFileErrors(filenames: List<FileInfo2>) = notEnoughSpaceNotifier.notifyFiles(filenames)

    companion object {
        private val generalErrorId = IdGenerator.nextId()
        private val notEnoughSpaceId = IdGenerator.nextId()
    }
}
