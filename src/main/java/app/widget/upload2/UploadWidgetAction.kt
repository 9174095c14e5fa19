/*
 * Uploads the files the widget repository holds and reports the end through a Completable. invoke
 * reads the stored import data, and on subscription builds UploadData and starts the remote
 * screen's upload. The completion callback sends the upload-tab pending intent when items were
 * processed, then completes the emitter.
 */
package app.widget.upload2

import android.content.Context
import app.functional.Action2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import app.widget.PendingIntentFactory
import app.widget.importer.WidgetImportFilesData
import app.widget.importer.WidgetRepository
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFactory
import com.belnonex.evmelix.views.filemanager.screen.remote.UploadData

class UploadWidgetAction(private val activityContext: Context, private val widgetRepository: WidgetRepository, private val filterAndUploadUrisFactory: RemoteScreenFactory, private val pendingIntents: PendingIntentFactory) : Action2 {
    private fun startUpload(importData: WidgetImportFilesData, emitter: CompletableEmitter) {
        val uploadData = UploadData(uploadTarget = importData.uploadTarget,
                urisForUpload = importData.selectedFiles,
                onAllFileProceeded = { uploadItemCount -> onUploadDone(emitter, uploadItemCount as Int) })
        filterAndUploadUrisFactory.createScreen(uploadData, activityContext).startUpload()
    }

    private fun onUploadDone(emitter: CompletableEmitter, uploadItemCount: Int) {
        // Example: a count of 0 completes without the pending intent, while 3 sends it and then
        // completes.
        if (uploadItemCount > 0) {
            sendPendingIntent()
        }
        emitter.onComplete()
    }

    private fun sendPendingIntent() {
        pendingIntents.showUploadTab().send()
    }
    
    override fun invoke(): Completable {
        // With no stored data the Completable finishes at once and nothing is uploaded; otherwise
        // the upload starts only on subscribe.
        val importData = widgetRepository.getLogFile().orNull() as WidgetImportFilesData?
        return if (importData == null) Completable.complete() else Completable.create { emitter -> startUpload(importData, emitter) }
    }
}
