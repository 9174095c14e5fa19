package app.injection

import android.app.Activity
import android.content.Context
import app.dialogs2.OverwriteConfirmation
import app.lifecycle2.ValueConsumer
import app.result.Result
import app.service.OverwriteDialogRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Starts one batch upload after the user has been asked about the files that would overwrite
 * others: first one dialog per such file, then about those of them that would replace favorites.
 */
class UploadPreparer(
    private val data: UploadOperationData,
    private val context: Context,
    private val uploadStarter: UploadStarter,
    private val uploadJobFactory: UploadJobFactoryImpl
) {

    /**
     * With nothing to overwrite the batch starts at once. Files to overwrite need an Activity for
     * the dialogs; with another context nothing is uploaded.
     */
    @Suppress("UNCHECKED_CAST")
    fun prepareUpload(): Completable {
        val toOverwrite = data.listForUpload.filter { it.isOverwrite }
        val others = data.listForUpload.filterNot { it.isOverwrite }
        if (toOverwrite.isEmpty()) {
            return uploadStarter.startUpload(data)
        }
        val activity = context as? Activity ?: return Completable.complete()
        return (OverwriteConfirmation(toOverwrite, activity, ValueConsumer<UploadFileData> { }).run() as Maybe<List<UploadFileData>>)
            .flatMap { confirmed ->
                uploadJobFactory.createService(
                    OverwriteDialogRequest(data.uploadDirPath, Result.absent(), confirmed, UploadFileData::fileName),
                    context
                ).service as Maybe<List<UploadFileData>>
            }
            .flatMapCompletable { allowed ->
                uploadStarter.startUpload(data.copy(listForUpload = others + allowed))
            }
    }
}
