/*
 * Fits FileOperationFactory to the FolderTaskFactory interface by turning a local File into the
 * arguments newOverwriteTask expects, adding the stored Context.
 */
package app.jobs.factory

import android.content.Context
import android.net.Uri
import app.access.BackgroundJob
import app.access.Visibility
import app.download5.FileOperationFactory
import app.factory2.FolderTaskFactory
import app.logging.EventLogger
import app.result.Result
import java.io.File

class UploadJobCreator(
    private val context: Context,
    private val backgroundJobFactory: FileOperationFactory
) : FolderTaskFactory {

    override fun create(
        file: File,
        uploadDirPath: String,
        uploadDir: Result<*>,
        eventLogger: EventLogger?,
        jobType: Visibility
    ): BackgroundJob {
        // Only the file's name and a file-scheme Uri made from it are passed, not the File object;
        // the other arguments go through unchanged.
        return backgroundJobFactory.newOverwriteTask(
            context,
            file.name,
            Uri.fromFile(file),
            uploadDirPath,
            uploadDir,
            eventLogger,
            jobType
        )
    }
}
