/*
 * Reacts to file-picker upload events. When an entry is logged with a non-null id, it runs the
 * KeyedJobFactory job for that id on the io scheduler. Success writes a verbose log line, and
 * failure goes to logError, which records the exception. logStart does nothing.
 */
package app.upload.picker

import io.reactivex.rxjava3.schedulers.Schedulers
import app.access.Attributes
import app.factories.KeyedJobFactory
import app.log.Log2
import app.logging.EventLogger
import app.model.FileInfo2
import io.reactivex.rxjava3.functions.Consumer

class FilePickerUploadListener(
        private val fileUploadedFactory: KeyedJobFactory) : EventLogger {

    override fun logEntry(job: Attributes, id: String?, fileInfo: FileInfo2?) {
        // A null id stops here, so no job is started.
        if (id == null) return
        // Runs the keyed job on the Schedulers.io() scheduler; success logs the id, failure goes to
        // logError with the same job.
        fileUploadedFactory.forKey(id).invoke()
                .subscribeOn(Schedulers.io())
                .subscribe({ logDeletedSource(id) }, Consumer {
                    this@FilePickerUploadListener.logError(job, it)
                })
    }

    private fun logDeletedSource(id: String) {
        Log2.verbose("FilePicker", "Source file is deleted $id")
    }

    override fun logStart(job: Attributes) {
    }

    override fun logError(job: Attributes, error: Throwable?) {
        Log2.errorWithException(FilePickerUploadListener::class.java.name, error)
    }
}
