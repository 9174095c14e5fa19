// Stand-in for the scanner SDK's io.gallero.sdk.blob.BlobManager (the SDK is not in the build):
// only the members the app calls. It looks up the SDK's data files (blobs) in the app's files
// directory; nothing is downloaded.
package io.gallero.sdk.blob

import android.content.Context
import io.gallero.sdk.entity.Blob
import io.gallero.sdk.entity.Language
import java.io.File

class BlobManager(context: Context) {

    private val blobsDirectory = File(context.filesDir, "gallero_blobs")

    /** The folder of the OCR language files (<iso code>.traineddata). */
    val ocrBlobsDirectory: File
        get() = File(blobsDirectory, BlobType.OCR_BLOBS.filename)

    val filterPredictionModelFile: File
        get() = File(blobsDirectory, BlobType.FILTER_PREDICTION_MODEL.filename)

    fun isBlobAvailable(blob: Blob): Boolean = File(blobsDirectory, blob.name).exists()

    fun getAllLanguagesWithAvailableOcrBlobs(): Set<Language> =
            Language.values().filter { File(ocrBlobsDirectory, it.isoCode + ".traineddata").exists() }.toSet()
}
