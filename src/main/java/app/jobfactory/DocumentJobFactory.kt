/*
 * Builds deferred transfer jobs from camera-upload job info. Each job is paired with a document
 * file contract created from the info's uri and parent uri.
 */
package app.jobfactory

import android.content.Context
import app.access.BackgroundJob
import app.documentfile.DocumentFileContract
import app.download.DeferredTransferJob
import app.upload.jobs.CameraUploadBackgroundJobInfo
import app.upload.jobs.TimedItem

class DocumentJobFactory(
    private val context: Context
) : PresenterCreator {

    /**
     * The cast throws ClassCastException for any other TimedItem type.
     */
    override fun create(jobInfo: TimedItem): BackgroundJob = createDocumentJob(
        jobInfo as CameraUploadBackgroundJobInfo
    )

    /**
     * Throws NullPointerException when no contract can be created for the uri, so no job is built.
     */
    fun createDocumentJob(
        jobInfo: CameraUploadBackgroundJobInfo
    ): DeferredTransferJob = DeferredTransferJob(
        context,
        jobInfo,
        DocumentFileContract.create(context, jobInfo.uri, jobInfo.parentUri)
            ?: throw NullPointerException("Failed to create DocumentFileContract for uri ${jobInfo.uri}")
    )
}
