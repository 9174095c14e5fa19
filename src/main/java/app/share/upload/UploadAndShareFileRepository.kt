package app.share.upload

import app.result.Result
import app.widget.upload.SharingData

/**
 * Holds the one file the widget's upload-and-share flow works on: the widget stores it before it
 * enqueues the share worker, and the worker reads it when it starts.
 */
class UploadAndShareFileRepository {
    private var uploadAndShareFile: Result<SharingData> = Result.absent()

    /**
     * Each write replaces the previous file.
     */
    @Synchronized
    fun write(sharingData: SharingData) {
        uploadAndShareFile = Result.of(sharingData)
    }

    @Synchronized
    fun getUploadAndShareFile(): Result<SharingData> = uploadAndShareFile
}
