/*
 * Routes upload job events to registered files views. A job's start refreshes the matching view.
 * An error refreshes it and, when a throwable is given, builds a message from the mapped error and
 * hands it to the navigator. Views are added and removed through a set, and a job with no matching
 * view is ignored. Entry logging does nothing.
 */
package app.upload8

import app.access.Attributes
import app.logging.EventLogger
import app.messages.BuilderProvider
import app.model.FileInfo2
import app.result.Result
import errorhandling.ErrorMessageMapper

internal class UploadStatusTracker(
    private val messageComponents: BuilderProvider,
    private val uploadExceptionTransformation: ErrorMessageMapper,
) : EventLogger {
    private val filesViews: MutableSet<FilesView> = mutableSetOf()

    // Matches a view by its path or by the id of its directory
    private fun findFilesView(path: String, result: Result<Any?>): FilesView? {
        // The job's optional value is cast to FileInfo2; a null value gives no id, so only the
        // path can match.
        val dirInfo = result.getOrNull() as FileInfo2?
        val fileId = dirInfo?.resourceId()

        return filesViews.firstOrNull { view ->
            path == view.path ||
                    fileId != null &&
                    fileId == (view.dirInfo.getOrNull() as FileInfo2?)?.resourceId()
        }
    }

    override fun logEntry(
        job: Attributes,
        localFilePath: String,
        uploadedFile: FileInfo2,
    ) {
        // do nothing
    }

    override fun logStart(job: Attributes) = with(job) {
        findFilesView(path, optionalValue)
            ?.refresh()
        // Ends with Unit so the block's value fits the Unit return type rather than the nullable
        // refresh result.
        Unit
    }

    override fun logError(job: Attributes, throwable: Throwable?) {
        findFilesView(job.path, job.optionalValue)
            ?.apply {
                refresh()
                if (throwable != null) {
                    messageComponents
                        .builder
                        .create()
                        .setMessage(
                            uploadExceptionTransformation.getErrorMessage(throwable)
                        )
                        .build(context)
                        .let { message ->
                            messageComponents
                                .navigator
                                .navigate(message, throwable)
                        }
                }
            }
    }

    fun addFilesView(filesView: FilesView) {
        filesViews.add(filesView)
    }

    fun removeFilesView(filesView: FilesView) {
        filesViews.remove(filesView)
    }
}
