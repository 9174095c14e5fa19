/*
 * Fits FileOperationFactory to the FileTaskFactory interface: create passes the remote file,
 * destination path and API client unchanged to newPendingTask and returns the job it builds.
 */
package app.jobs.factory

import app.access.BackgroundJob
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.download5.FileOperationFactory
import app.factory2.FileTaskFactory
import app.model.FileInfo2

class DownloadJobCreator(private val backgroundJobFactory: FileOperationFactory) :
    FileTaskFactory {

    override fun create(
        remoteFileInfo: FileInfo2,
        destinationPath: String,
        apiClientWrapper: ApiClientWrapper
    ): BackgroundJob {
        return backgroundJobFactory
            .newPendingTask(remoteFileInfo, destinationPath, apiClientWrapper)
    }
}
