/*
 * Works out where each blob type lives in the app assets and where its local copy should go.
 * getBlobFile gives the source path, and listBlobs pairs that path with the destination from
 * blobStoreStrategy.
 */
package app.blobs

import android.content.res.AssetManager
import app.model4.Blob
import ocr.BlobsLocation
import sdk.binaries.BinaryFiles
import java.io.File
import java.util.HashSet

class BlobFileManager(
    private val blobStoreStrategy: BinaryFiles,
    private val blobsStorage: BlobsLocation,
    private val assetManager: AssetManager
) {

    /**
     * OCR blobs use the blobs storage URI string as the parent with an empty child. Other types
     * pass a null parent, so the result is just the type's asset path.
     */
    fun getBlobFile(blobType: BlobType): File {

        // OCR blobs point at the blobs storage location, all other types at their asset path

        val dirname =
            if (blobType == BlobType.OCR_BLOBS) {
                blobsStorage.uri.toString()
            } else {
                null
            }
        val filename =
            if (blobType == BlobType.OCR_BLOBS) {
                ""
            } else {
                blobType.assetPath
            }
        return File(dirname, filename)
    }

    /**
     * For a directory type, builds one Blob per asset entry. Each pairs the local destination path
     * under blobStoreStrategy's directory with the asset-relative path. If list returns null, the
     * set is empty.
     */
    fun listBlobs(blobType: BlobType): Collection<Blob> {
        val suffixPath = getBlobFile(blobType).path
        val localDestDir = blobStoreStrategy.getBlobFile(blobType)
        return if (blobType.isDirectory) {
            val assetsDirs = HashSet<Blob>()
            assetManager.list(suffixPath)?.forEach { filename ->
                val relativePathInAssets = File(suffixPath, filename)
                val localDestFile = File(localDestDir, filename)
                assetsDirs.add(Blob(localDestFile.path, relativePathInAssets.path))
            }
            assetsDirs
        } else {
            // A single-file type yields exactly one Blob mapping its local destination to its
            // asset path.
            setOf(Blob(localDestDir.path, suffixPath))
        }
    }

}
