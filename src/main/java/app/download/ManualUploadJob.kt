/*
 * Download task marked with the MANUAL trigger that holds its own DownloadState and decides
 * retries from the loader's pause status. setState records the state, drops the listener, sets
 * running and pauses the loader, while updateState only records the state.
 */
package app.download

import android.content.Context
import app.errors2.IoFailurePredicate
import app.files.BaseDownloadTask
import app.model.FileInfo2
import app.network.state.DownloadState
import app.network.state.StateHolder
import app.network.state.StateTrigger
import com.belnonex.evmelix.core.background.AbstractPausingLoader

open class ManualUploadJob(context: Context,
                           remoteFileInfo: FileInfo2,
                           destinationPath: String,
                           downloadManager: BaseDownloadTask
) : DownloadTask(context, remoteFileInfo, destinationPath, downloadManager), StateHolder {
    private val mode: StateTrigger = StateTrigger.MANUAL

    override fun isRetryable(throwable: Throwable): Boolean {
        val isRetryableIoError = IoFailurePredicate()
            .isRetryable(throwable)
        // Precedence groups this as PAUSED or (retryable IO error and preferences not available),
        // so a paused loader counts as retryable whatever the error.
        return state.state == AbstractPausingLoader.LoaderStatus.PAUSED || isRetryableIoError && !preferences.isAvailable
    }
    override fun setState(type: DownloadState) {
        downloadState = type
        setListener(null)
        running = true
        state.pause()
    }
    override fun getSnapshot(): StateTrigger {
        return mode
    }

    private var downloadState: DownloadState = DownloadState.NONE

    override fun getState(): DownloadState = downloadState

    override fun updateState(state: DownloadState) {
        downloadState = state
    }
}
