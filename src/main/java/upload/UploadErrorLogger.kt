package upload

import app.log.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * Upload error handler that logs each failure under the FileUploadTask class name as tag.
 */
object UploadErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }

    private fun logError(it: Throwable) {
        Log.errorWithException(FileUploadTask::class.java.simpleName, it)
    }
}
