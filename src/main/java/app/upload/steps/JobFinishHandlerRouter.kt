/*
 * Picks the upload step for a finished job by its runtime type: camera upload jobs get the status
 * handler, and file picker jobs get the result logger.
 */
package app.upload.steps

import app.upload.jobs.CameraUploadBackgroundJobInfo
import app.upload.jobs.TimedItem
import app.upload.picker.FilePickerUploadJobInfo
import app.upload.picker.UploadResultLogger

class JobFinishHandlerRouter(
    private val cameraUploadJobFinishHandler: CameraUploadStatusHandler,
    private val filePickerJobFinishHandlerProvider: UploadResultLogger
) : UploadStepFactory {
    override fun create(jobInfo: TimedItem): UploadStep {
        // Any other TimedItem type throws a plain Exception instead of returning a step.
        return when (jobInfo) {
            is CameraUploadBackgroundJobInfo -> cameraUploadJobFinishHandler as UploadStep
            is FilePickerUploadJobInfo -> filePickerJobFinishHandlerProvider as UploadStep
            else -> throw (Exception("unknown jobInfo type"))
        }
    }
}
