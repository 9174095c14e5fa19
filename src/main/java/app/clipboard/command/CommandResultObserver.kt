/*
 * Watches the WorkInfo LiveData of one copy or move job and turns its final state into listener
 * calls. On success it reads the completed operations from undoStorage and the failed ones from
 * errorStorage under the job's REQUEST_KEY output. It then builds a message with the copy or move
 * formatter chosen by isCopy and reports either a plain message or a failure. Once the work is
 * finished it removes itself from the LiveData, and for moves it also unregisters the command's
 * results from the processing list.
 */
package app.clipboard.command

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.dialogs.messages.MessageFormatter
import app.lorberex.CacheStore
import app.lorberex.FileOperation
import app.model.FileInfo2
import app.task2.FullTask
import app.task2.TaskListener
import app.tasks.ObserverList
import androidx.work.WorkInfo

class CommandResultObserver(
    private val isCopy: Boolean,
    private val command: FullTask,
    private val liveData: LiveData<WorkInfo>,
    private val listener: TaskListener,
    private val requestStorage: CacheStore,
    private val undoStorage: CacheStore,
    private val errorStorage: CacheStore,
    private val moveClipboardOperationMessageFactory: MessageFormatter,
    private val copyClipboardOperationMessageFactory: MessageFormatter,
    private val currentlyProcessingClipboardFilesRepository: ObserverList,
) : Observer<WorkInfo> {
    /**
     * Chosen once from isCopy and shared by the FAILED and partial-success reports.
     */
    private val failureException: Exception =
        if (isCopy) {
            Exception("Failed to copy files")
        } else {
            Exception("Failed to move files")
        }
    private val operationMessageFactory =
        if (isCopy) {
            copyClipboardOperationMessageFactory
        } else {
            moveClipboardOperationMessageFactory
        }

    /**
     * Clears the request and error entries and leaves undoStorage as it is.
     */
    private fun removeRequest(fileInfos: String) {
        requestStorage.remove(fileInfos)
        errorStorage.remove(fileInfos)
    }

    private fun buildSingleMessage(fileInfos: List<FileInfo2>): String {
        return operationMessageFactory.formatTitle(
            fileInfos,
            fileInfos.size,
        )
    }

    /**
     * For example, two completed and one failed give the body for the two, a newline, then the
     * title for the one; with no failures there is no newline.
     */
    private fun buildCombinedMessage(
        completedOperations: List<FileInfo2>,
        operationsWithErrors: List<FileInfo2>,
    ): String {
        var message = ""
        if (completedOperations.isNotEmpty()) {
            message += buildFilesMessage(completedOperations)
        }

        if (completedOperations.isNotEmpty() && operationsWithErrors.isNotEmpty()) {
            message += "\n"
        }

        if (operationsWithErrors.isNotEmpty()) {
            message += buildSingleMessage(operationsWithErrors)
        }

        return message
    }

    private fun buildFilesMessage(completedOperations: List<FileInfo2>): String {
        return operationMessageFactory.formatBody(
            completedOperations,
            completedOperations.size,
        )
    }

    private fun handleSucceeded(workInfo: WorkInfo) {
        // Without REQUEST_KEY in the output data, a success is neither reported nor cleaned up.
        val requestKey = workInfo.outputData.getString("REQUEST_KEY") ?: return
        val completedOperations = undoStorage.get(requestKey)?.map { (it as FileOperation).sourceFile } ?: listOf()
        val operationsWithErrors = errorStorage.get(requestKey)?.map { (it as FileOperation).sourceFile } ?: listOf()

        val expectedMessage =
            buildCombinedMessage(
                completedOperations,
                operationsWithErrors,
            )

        // Only a run with no errors gets its request entries removed; a partial failure keeps them
        // and is reported through onTaskFailed.
        if (operationsWithErrors.isEmpty()) {
            listener.onTaskMessage(command, expectedMessage)
            removeRequest(requestKey)
        } else {
            listener.onTaskFailed(command, expectedMessage, failureException)
        }
    }

    private fun handleState(workInfo: WorkInfo) {
        when (workInfo.state) {
            WorkInfo.State.SUCCEEDED -> handleSucceeded(workInfo)
            // A failed job reports the title message over all of the command's results, not only
            // those that failed.
            WorkInfo.State.FAILED -> listener.onTaskFailed(
                command,
                buildSingleMessage((command.results as List<FileInfo2>)),
                failureException,
            )
            WorkInfo.State.CANCELLED -> listener.onTaskDone(command)
            else -> {}
        }

        // isFinished holds for SUCCEEDED, FAILED and CANCELLED, so each of those ends the
        // observation; other states leave the observer attached.
        if (workInfo.state.isFinished) {
            if (!isCopy) {
                currentlyProcessingClipboardFilesRepository.removeAll((command.results as List<FileInfo2>))
            }
            liveData.removeObserver(this)
        }
    }

    override fun onChanged(workInfo: WorkInfo) {
        handleState(workInfo)
    }
}
