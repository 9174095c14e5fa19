/*
 * Resolves a document id to a DocumentProjection by trying sources in order: the remote storage
 * cache, then the root infos, then a local file. If none of them matches, one reserved root id
 * gets a fixed projection. Any other id fails with FileNotFoundException, which document-provider
 * callers must handle.
 */
package app.documents2

import app.documentprovider.FileInfoToDocumentInfo
import app.filepicker2.DocumentProjection
import app.model.FileInfo2
import app.storage3.RemoteStorage
import documents.roots.RootProjectionBuilder
import java.io.FileNotFoundException

internal class DocumentResolver(
    private val cachedRemoteFileMgr: RemoteStorage,
    private val uploadFileProvider: LocalFileInfoLoader,
    private val fileInfoToDocumentProjection: FileInfoToDocumentInfo,
    private val rootProvider: RootProjectionBuilder
) {

    private fun memoryRootDocument(documentId: String): DocumentProjection? =
        if (documentId == RootId) RootIdProjection else null

    private fun findInRoots(documentId: String): FileInfo2? =
        rootProvider.buildRootInfos().find { it.path == documentId }

    @Throws(FileNotFoundException::class)
    fun queryDocument(documentId: String): DocumentProjection {

        // The elvis chain stops at the first non-null result. A path known to remote storage
        // therefore wins over a root with the same path, and the local file check runs only when
        // both miss.
        val requestedFileInfo =
            cachedRemoteFileMgr.pathOf(documentId)
                ?: findInRoots(documentId)
                ?: uploadFileProvider.loadFileInfo(documentId)

        // The reserved id is checked only after every lookup misses, so a real file info with that
        // id would take priority over the fixed projection.
        return requestedFileInfo?.let { fileInfo ->
            fileInfoToDocumentProjection.transform(fileInfo)
        } ?: memoryRootDocument(documentId) ?: throw FileNotFoundException()
    }

    private companion object {
        const val RootId = "NO_MEMORY_ROOT_ID/NoMEMORY_"
        val RootIdProjection = DocumentProjection(
            columnDocumentId = RootId,
            columnMimeType = "*/*",
            columnDisplayName = "",
            columnLastModified = 0,
            columnSize = 0
        )
    }
}
