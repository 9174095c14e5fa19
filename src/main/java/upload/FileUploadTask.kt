/*
 * Uploads one local file as a Completable. It runs the metadata step for the FileInfo2 record,
 * then the byte step resolved from the local Uri. Any error from either step goes to
 * UploadErrorLogger and is then swallowed, so subscribers always see completion.
 */
package upload

import android.net.Uri
import app.favorites.MetaDataFactory
import app.functional.Action2
import app.localupload.ByteDataFactory
import app.model.FileInfo2
import io.reactivex.rxjava3.core.Completable

class FileUploadTask(
    private val localFileUri: Uri,
    private val uploadedFile: FileInfo2,
    private val metaDataFactory: MetaDataFactory,
    private val byteDataFactory: ByteDataFactory

) : Action2 {

    /**
     * resolve and invoke run while invoke() assembles the chain. Only the subscription to the
     * returned Completable waits for the metadata step.
     */
    private fun byteData(): Completable = byteDataFactory
            .resolve(
                    localFileUri,
                    uploadedFile
            ).invoke()

    private fun metaData(): Completable = metaDataFactory
            .create(uploadedFile)
            .invoke()

    /**
     * The byte step is only chained after the metadata step, so its order follows
     * metaData().andThen(...).
     */
    override fun invoke(): Completable = metaData()
            .andThen(byteData())
            .doOnError(UploadErrorLogger)
            .onErrorComplete()
}
