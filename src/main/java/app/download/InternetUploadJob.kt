/*
 * Upload task, built on BaseSafeUploadTask, that also acts as a StateHolder tagged with the
 * internet-became-available trigger. It keeps its DownloadState only in memory, starting at NONE.
 * updateState changes that value without telling anyone, while setState changes it and then calls
 * notifyComplete from the base task.
 */
package app.download

import android.content.Context
import android.net.Uri
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.logging.EventLogger
import app.network.state.StateTrigger
import app.presenter.SaveAfterRenameAction
import app.upload.naming.TempFileNameTransformation
import app.upload.naming.UriToFileNameTransformation
import app.network.state.DownloadState
import app.network.state.StateHolder
import app.result.Result

class InternetUploadJob(context: Context,
                        uploadDirPath: String,
                        uploadDir: Result<*>,
                        fileUri: Uri,
                        uploadListener: EventLogger,
                        apiClientWrapper: ApiClientWrapper,
                        saveSafeUploadedFileFactory: SaveAfterRenameAction,
                        uriToFileNameTransformation: UriToFileNameTransformation,
                        uriToTempFileNameTransformation: TempFileNameTransformation)
    : BaseSafeUploadTask(context, uploadDirPath, uploadDir, fileUri, uploadListener,
        apiClientWrapper, saveSafeUploadedFileFactory, uriToFileNameTransformation, uriToTempFileNameTransformation), StateHolder {

    /**
     * Fixed for every instance, so getSnapshot reports the same trigger whatever the current state
     * is.
     */
    private val trigger = StateTrigger.ON_INTERNET_BECOME_AVAILABLE
    override fun getSnapshot()= trigger

    private var downloadState: DownloadState = DownloadState.NONE

    // The state is stored before the listener is told, so the listener already sees the new value.
    override fun setState(state: DownloadState) {
        updateState(state)
        notifyComplete()
    }

    override fun getState(): DownloadState = downloadState

    /**
     * Only writes the field; setState reuses this before it sends its notification.
     */
    override fun updateState(state: DownloadState) {
        downloadState = state
    }
}
