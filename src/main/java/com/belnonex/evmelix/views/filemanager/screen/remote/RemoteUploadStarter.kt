/*
 * Starts an upload when invoked as a Producer. It maps the upload target to a destination path,
 * asks the handler which URIs are not yet queued, reports how many were skipped, and then uploads
 * the rest. The handler's callbacks turn each URI into an event logger and report the processed
 * count.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote

import android.content.Context
import android.net.Uri
import app.functional.Producer
import app.injection.UploadHandler
import app.logging.EventLogger

class RemoteUploadStarter(
    private val uploadData: UploadData,
    private val activityContext: Context,
    private val upload: UploadHandler,
    private val uploadTargetToDestinationPathTransformation: UploadTargetToDestinationPathTransformation
) : Producer {

    /**
     * The result is Unit, because startUpload returns nothing.
     */
    override fun invoke(): Any = startUpload()

    fun startUpload() {
        val path = uploadTargetToDestinationPathTransformation.transform(uploadData.uploadTarget)
        upload.prepareUpload(uploadData.urisForUpload, path, { uploadUrisNotInQueue(uploadData, path, it) })
    }

    private fun uploadUrisNotInQueue(
        uploadData: UploadData,
        path: String,
        urisNotRepresentedInQueue: List<Uri>
    ) {
        // URIs already queued are skipped; only their count is reported
        val ignoreCount = this.uploadData.urisForUpload.size - urisNotRepresentedInQueue.size

        // Example: five URIs with three not yet queued gives a count of two, which is reported
        // once. A count of zero skips the callback.
        if (ignoreCount > 0) {
            uploadData.onAlreadyHasUrisInQueue.accept(ignoreCount)
        }

        upload.upload(
            urisNotRepresentedInQueue,
            path,
            uploadData.entity,
            activityContext,
            { uri -> toUploadJob(uploadData.uriToUploadJobListener, uri) },
            { count -> uploadData.onAllFileProceeded.accept(count) }
        )
    }

    private fun toUploadJob(listener: (Uri) -> EventLogger, uri: Uri) = listener(uri)
}
