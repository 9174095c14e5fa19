/*
 * Converts a FileInfo2 into a DocumentProjection row, using the file's path as the document ID and
 * passing size and last-modified through. Three predicates steer the row: one picks a decrypted or
 * stored display name, one allows thumbnails, and one marks entries in the in-memory RenmeBex set,
 * which lose rename, delete, remove and move.
 */
package app.documentprovider

import android.provider.DocumentsContract.Document
import app.common.FilePathHelper
import app.files.share.isShareable
import app.filepicker.normalizeFlags
import app.filepicker.orFlag
import app.filepicker.orFlagIf
import app.filepicker2.DocumentProjection
import app.filter3.RemoteFormatFilter
import app.lifecycle2.Transformer
import app.model.FileInfo2
import app.sync.filter.InMemoryRenmeBexFilter
import ui.callbacks.ExtendedListener

class FileInfoToDocumentInfo(
    private val encryptedFilePredicate: ExtendedListener,
    private val thumbnailCanBeLoadedPredicate: RemoteFormatFilter,
    private val renmeBexPredicate: InMemoryRenmeBexFilter
) : Transformer<FileInfo2, DocumentProjection> {

    override fun transform(from: FileInfo2) = buildDocumentInfo(from)

    private fun buildDocumentInfo(fileInfo: FileInfo2) = DocumentProjection(
            columnDisplayName = getDisplayName(fileInfo),
            columnDocumentId = fileInfo.path,
            columnMimeType = getMimeType(fileInfo),
            columnFlags = computeFlags(fileInfo),
            columnSize = fileInfo.size,
            columnLastModified = fileInfo.lastModified
        )

    /**
     * Directories that are writable allow creating, files that are writable allow writing; writable items outside synced
     * folders allow rename, delete, remove and move; copy is always set.
     */
    private fun computeFlags(fileInfo: FileInfo2) = 0.normalizeFlags()
        .orFlagIf(fileInfo.isDirectory && fileInfo.isWritable, Document.FLAG_DIR_SUPPORTS_CREATE)
        .orFlagIf(isThumbnailLoadable(fileInfo) && !fileInfo.isShareable(), Document.FLAG_SUPPORTS_THUMBNAIL)
        .orFlagIf(isUnsyncedDirectory(fileInfo), Document.FLAG_SUPPORTS_RENAME)
        .orFlagIf(isUnsyncedDirectory(fileInfo), Document.FLAG_SUPPORTS_DELETE)
        .orFlagIf(isUnsyncedDirectory(fileInfo), Document.FLAG_SUPPORTS_REMOVE)
        .orFlagIf(isFolderFlagged(fileInfo), Document.FLAG_SUPPORTS_WRITE)
        .orFlagIf(isUnsyncedDirectory(fileInfo), Document.FLAG_SUPPORTS_MOVE)
        .orFlag(Document.FLAG_SUPPORTS_COPY)

    /**
     * True only for writable non-directories; it gates FLAG_SUPPORTS_WRITE, so directories never
     * get that flag.
     */
    private fun isFolderFlagged(fileInfo: FileInfo2) = fileInfo.isWritable && !fileInfo.isDirectory

    private fun isThumbnailLoadable(fileInfo: FileInfo2) = thumbnailCanBeLoadedPredicate.test(fileInfo)

    private fun getMimeType(fileInfo: FileInfo2) =
        if (fileInfo.isDirectory) {
            MIME_TYPE_FOLDER
        } else {
            // The type is looked up from decryptedName rather than name, and a null lookup becomes
            // the empty string.
            FilePathHelper.getMimeType(fileInfo.decryptedName) ?: MIME_TYPE_EMPTY
        }

    private fun getDisplayName(fileInfo: FileInfo2) =
        if (encryptedFilePredicate.test(fileInfo)) {
            // An entry matched by encryptedFilePredicate whose name is not decrypted yet gets an
            // empty display name instead of its stored name.
            if (fileInfo.isNameDecrypted) {
                fileInfo.decryptedName
            } else
                MIME_TYPE_EMPTY
        } else {
            fileInfo.name
        }

    /**
     * Writable and not in the in-memory RenmeBex set. It never checks isDirectory, so files
     * qualify as well.
     */
    private fun isUnsyncedDirectory(fileInfo: FileInfo2) = fileInfo.isWritable && !renmeBexPredicate.isInMemoryRenmeBex(fileInfo)

    companion object {
        const val MIME_TYPE_FOLDER = Document.MIME_TYPE_DIR
        // Serves both as the MIME type fallback and as the display name for undecrypted entries.
        private const val MIME_TYPE_EMPTY = ""
    }

}
