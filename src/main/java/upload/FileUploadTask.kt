package upload

import android.net.Uri
import app.favorites.MetaDataFactory
import app.functional.Action
import app.localupload.ByteDataFactory
import app.model.FileInfo
import qq.b_2

/**
 * Runs an upload as one action: metadata first, then the file bytes, with any error logged.
 */
class FileUploadTask(
    private val localFileUri: Uri,
    private val uploadedFile: FileInfo,
    private val metaDataFactory: MetaDataFactory,
    private val byteDataFactory: ByteDataFactory

) : Action {

    private fun byteData(): b_2 = byteDataFactory
            .create(
                    localFileUri,
                    uploadedFile
            ).invoke()

    private fun metaData(): b_2 = metaDataFactory
            .create(uploadedFile)
            .invoke()

    /**
     * The byte step is only chained after the metadata step, so its order follows
     * metaData().b(...).
     */
    override fun invoke(): b_2 = metaData()
            .b(byteData())
            .r(UploadErrorLogger)
            .z()
}
