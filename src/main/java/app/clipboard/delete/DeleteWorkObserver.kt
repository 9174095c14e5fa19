/*
 * Watches the state of a delete job and turns its outcome into calls on the command's listener. A
 * succeeded job is judged by its output counts, a failed one reports OTHER, and a cancelled one
 * counts as done. Once the job reaches a finished state, the observer releases the files and
 * unregisters itself.
 */
package app.clipboard.delete

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.delete.DeleteError
import app.lorberex.CacheStore
import app.model.FileInfo2
import app.filter7.ConfigProvider
import app.task2.ListTask
import app.tasks.ObserverList
import androidx.work.WorkInfo

class DeleteWorkObserver(
    private val command: ListTask,
    private val liveData: LiveData<WorkInfo>,
    private val listener: DeleteCommandListener,
    private val currentlyProcessingClipboardFilesRepository: ObserverList,
    private val encryptedRemoteFilePathPredicate: ConfigProvider,
    private val requestStorage: CacheStore

) : Observer<WorkInfo> {

    private fun removeRequest(request: String) {
        requestStorage.remove(request)
    }

    private fun reportError(error: DeleteError) {
        listener.onError(command, error)
    }

    override fun onChanged(info: WorkInfo) {
        when (info.state) {

            WorkInfo.State.SUCCEEDED -> {

                val successfulCount = info.outputData.getInt("SUCCESSFULLY_DELETED_COUNT_KEY", 0)
                val failedCount = info.outputData.getInt("FAILED_TO_DELETE_COUNT_KEY", 0)
                val errorInt = info.outputData.getInt("LAST_ERROR_KEY", Int.MIN_VALUE)

                // The stored error is an ordinal into DeleteError. The default Int.MIN_VALUE, or
                // any index out of range, gives null, which falls back to OTHER below.
                val error = if (errorInt < 0 || errorInt >= DeleteError.values().size) null else DeleteError.values()[errorInt]

                val request = info.outputData.getString("REQUEST_KEY") ?: return

                val allMediaFiles = successfulCount == command.getResults().size
                val firstFileIsInEncryptedFolder =
                    command.getResults().firstOrNull()?.let { encryptedRemoteFilePathPredicate.test((it as FileInfo2).path) }
                        ?: false

                // Example: three results with three deleted and none failed take the success path.
                // Two deleted and one failed report the last error instead.
                if ((allMediaFiles || firstFileIsInEncryptedFolder) && failedCount == 0) {
                    listener.onTaskMessage(command, null)

                    // The stored request is removed only on this success path.
                    removeRequest(request)
                } else {
                    reportError(error = error ?: DeleteError.OTHER)
                }
            }

            WorkInfo.State.FAILED -> reportError(DeleteError.OTHER)
            WorkInfo.State.CANCELLED -> listener.onTaskDone(command)
            else -> Unit


        }

        if (info.state.isFinished) {
            // This pairs with the addAll in the command's start and with its observeForever
            // registration.
            currentlyProcessingClipboardFilesRepository.removeAll(command.getResults() as List<FileInfo2>)
            liveData.removeObserver(this)
        }
    }

}
