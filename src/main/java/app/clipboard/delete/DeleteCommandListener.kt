/*
 * Forwards task events to a replaceable delegate and reports delete outcomes to an optional result
 * callback. It builds the user-facing title and body text from the file list with the message
 * formatter.
 */
package app.clipboard.delete

import app.delete.DeleteError
import app.dialogs.messages.MessageFormatter
import app.model.FileInfo2
import app.task2.Task
import app.task2.TaskListener
import files.FileItemFormatter

class DeleteCommandListener(
        private val fileInfos: List<FileInfo2>,
        var delegate: TaskListener?,
        private val clipboardOperationMessageFactory: MessageFormatter,
        private val fileInfoDecorator: FileItemFormatter
) : TaskListener {

    private var deleteCallback: ResultListener? = null

    override fun onTaskStart(command: Task?) {
        delegate?.onTaskStart(command)
    }

    override fun onTaskFailed(command: Task?, errorMessage: String?, exception: Throwable?) {
        delegate?.onTaskFailed(command, errorMessage, exception)
    }

    override fun onTaskMessage(command: Task?, message: String?) {
        // The incoming message is ignored. The callback hears onFinished first, and then the
        // delegate gets the body text for all files.
        deleteCallback?.onFinished()
        delegate?.onTaskMessage(command, buildSummaryMessage())
    }

    override fun onTaskDone(command: Task?) {
        // Completion reaches the delegate as a message carrying the title text, not as onTaskDone.
        delegate?.onTaskMessage(command, buildMessage(fileInfos.size))
    }

    fun onError(command: Task?, error: DeleteError) {
        // With no files the callback is skipped, but the failure still reaches the delegate.
        fileInfos.firstOrNull()?.let {
            deleteCallback?.onResult(error, fileInfoDecorator.formatName(it))
        }

        onTaskFailed(command, buildMessage(fileInfos.size), Exception("Failed to remove files"))
    }

    private fun buildMessage(count: Int): String {
        return clipboardOperationMessageFactory.formatTitle(fileInfos, count)
    }

    private fun buildSummaryMessage(): String {
        return clipboardOperationMessageFactory.formatBody(fileInfos, fileInfos.size)
    }

    fun setDeleteCallback(onResult: ResultListener?) {
        deleteCallback = onResult
    }

}
