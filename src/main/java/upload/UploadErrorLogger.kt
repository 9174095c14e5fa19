package upload

import app.log.Log
import tq.f_2

/**
 * Upload error handler that logs each failure under the FileUploadTask class name as tag.
 */
object UploadErrorLogger : f_2<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }

    private fun logError(it: Throwable) {
        Log.errorWithException(FileUploadTask::class.java.simpleName, it)
    }
}
