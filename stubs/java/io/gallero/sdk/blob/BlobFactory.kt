// Stand-in for the scanner SDK's io.gallero.sdk.blob.BlobFactory (the SDK is not in the build): names
// the data files (blobs) of a kind, as found under the blob manager's folder. Nothing is fetched.
package io.gallero.sdk.blob

import io.gallero.sdk.entity.Blob
import io.gallero.sdk.entity.Language

class BlobFactory(private val blobManager: BlobManager) {

    fun getBlobsForType(type: BlobType): List<Blob> = when (type) {
        BlobType.OCR_BLOBS -> blobManager.getAllLanguagesWithAvailableOcrBlobs()
                .map { Blob(BlobType.OCR_BLOBS.filename + "/" + it.isoCode + ".traineddata") }
        else -> listOf(Blob(type.filename))
    }
}
