/*
 * Maps a camera upload job to the one shared CameraUploadHandler. Any other TimedItem type throws,
 * so this mapper handles camera upload jobs only.
 */
package app.result.mapping

import app.logging.EventLogger
import app.upload.jobs.CameraUploadBackgroundJobInfo
import app.upload.jobs.TimedItem

class CameraUploadListenerProvider(
    private val cameraUploadJobListener: CameraUploadHandler,
) : ResultMapper {

    override fun map(jobInfo: TimedItem): EventLogger {
        if (jobInfo !is CameraUploadBackgroundJobInfo) {
            throw Exception("unknown jobInfo type")
        }
        return cameraUploadJobListener
    }
}
