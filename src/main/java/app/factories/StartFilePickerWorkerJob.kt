/*
 * Runs the file picker job for one document ID on the IO scheduler and enqueues the background
 * worker only if that job completes; an error skips the worker.
 */
package app.factories

import app.functional.Action2
import android.content.Context
import com.belnonex.evmelix.document_provider.upload.FilePickerBackgroundJobWorker
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable

class StartFilePickerWorkerJob(
    private val documentId: String,
    private val context: Context,
    private val addFilePickerJobFactory: KeyedFactory,
) : Action2 {
    override fun invoke(): Completable =
        addFilePickerJobFactory.forKey(documentId)
            .invoke()
            .doOnComplete(this::startWorker)
            .subscribeOn(Schedulers.io())

    private fun startWorker(): Unit {
        FilePickerBackgroundJobWorker.enqueue(context)
    }
}
