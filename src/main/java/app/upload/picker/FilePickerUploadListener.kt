package app.upload.picker

import Nq.a_2
import app.access.Attributes
import app.factories.KeyedJobFactory
import app.log.Log2
import app.logging.EventListener
import app.model.FileInfo2
import tq.f_2

class FilePickerUploadListener(
        private val fileUploadedFactory: KeyedJobFactory) : EventListener {

    override fun logEntry(job: Attributes, id: String?, fileInfo: FileInfo2?) {
        // Without an id there is no key for the factory, so nothing is run.
        if (id == null) return
        // Runs the keyed job on the a_2.d() scheduler; success logs the id, failure goes to
        // logError with the same job.
        fileUploadedFactory.forKey(id).invoke()
                .H(a_2.d())
                .F({ logDeletedSource(id) }, f_2 {
                    this@FilePickerUploadListener.logError(job, it)
                })
    }

    private fun logDeletedSource(id: String) {
        Log2.verbose("FilePicker", "Source file is deleted $id")
    }

    override fun onStart(job: Attributes) {
    }

    override fun logError(job: Attributes, error: Throwable?) {
        Log2.errorWithException(FilePickerUploadListener::class.java.name, error)
    }
}
