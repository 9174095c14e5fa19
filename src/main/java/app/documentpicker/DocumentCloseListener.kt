/*
 * Reacts to the closing of a document's file descriptor. A close error or a positive recent-zip
 * check removes the local document; otherwise the task keyed by the document id is subscribed to.
 * The document's lock is released on both paths.
 */
package app.documentpicker

import android.os.ParcelFileDescriptor
import app.documents3.LocalDocumentRemover
import app.factories.KeyedTaskFactory
import app.log.Log2
import file.filter.RecentZipFilter
import java.io.IOException
import app.lock.LockManager
import io.reactivex.rxjava3.functions.Consumer

class DocumentCloseListener(
    private val documentId: String,
    private val documentRemover: LocalDocumentRemover,
    private val factory: KeyedTaskFactory,
    private val lockManager: LockManager,
    private val brokenZipPredicate: RecentZipFilter
) : ParcelFileDescriptor.OnCloseListener {

    override fun onClose(e: IOException?) {
        // A successful close still goes to the remover when isRecentZip accepts this id.
        if (e != null || brokenZipPredicate.isRecentZip(documentId)) {
            documentRemover.write(documentId)
            Log2.warnWithException(DocumentCloseListener::class.java.name, e)
        } else {
            // Task failures are only logged here, not passed back to the caller.
            factory.forKey(documentId).invoke()
                .subscribe({ logUploadStart(this) }, object : Consumer<Throwable> {

                    override fun accept(it: Throwable) {
                        Log2.warnWithException(this@DocumentCloseListener.javaClass.name, it)
                    }
                })
        }
        // Both branches reach this line, so the lock on this id is released whichever path was
        // taken.
        lockManager.release(documentId)
    }

    private fun logUploadStart(listener: DocumentCloseListener) {
        Log2.verbose("FilePicker", "Started upload for document " + listener.documentId)
    }
}
