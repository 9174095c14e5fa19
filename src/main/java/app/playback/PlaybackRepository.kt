package app.playback

import android.net.Uri
import app.upload.jobs.CameraUploadBackgroundJobTemplate

/**
 * Turns the media URIs that triggered an automatic upload into the upload jobs to queue.
 */
interface PlaybackRepository {
    fun transform(uris: List<Uri>): List<CameraUploadBackgroundJobTemplate>
}
