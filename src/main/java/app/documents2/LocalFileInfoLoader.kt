/*
 * Maps a document id to a local File through the id builder and reports that file's metadata if it
 * exists.
 */
package app.documents2

import app.documentprovider.DocumentIdBuilder
import app.model.FileInfo2
import java.io.File

// Builds file info for a document id that exists as a local file.
class LocalFileInfoLoader(
    private val transformation: DocumentIdBuilder
) {

    private fun toFile(documentId: String): File = File(transformation.transform(documentId))

    /**
     * The returned info keeps the document id, not the resolved file path, as its path. A missing
     * file yields null, so callers can fall through to other lookups.
     */
    fun loadFileInfo(documentId: String): FileInfo2? {
        val file = toFile(documentId)
        return when {
            file.exists() -> FileInfo2(
                path = documentId,
                modificationTime = file.lastModified(),
                size = file.length(),
                isDirectory = file.isDirectory
            )
            else -> null
        }
    }
}
