/*
 * Extends the encrypted proxy-file callback for files whose path-derived MIME type passes
 * ZipMimeFilter. A read at offset 0 marks such a file open in OpenDocumentRegistry. On release,
 * the file is marked closed, and if errorLog has entries, the pending flush is cleared and
 * RemoteDocumentRemover.write is called with the path, all before the base release runs. A flush
 * error calls the remover for any file type.
 */
package app.factory7

import android.system.ErrnoException
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.common.FilePathHelper
import app.crypt.fd.EncryptedFileDescriptorCallback
import app.documents3.RemoteDocumentRemover
import app.provider.FileKeyResolver
import app.remote.api.ServiceLocator
import app.storage3.RemoteStorage
import crypto.chunkio.ChunkReaderFactory
import docprovider.OpenDocumentRegistry
import file.filter.ZipMimeFilter
import ui.callbacks.ExtendedListener

class ZipProxyFileCallback(
        filePath: String, apiClientWrapper: ApiClientWrapper,
        pidRepository: ServiceLocator,
        cachedRemoteFileMgr: RemoteStorage,
        encryptedFilePredicate: ExtendedListener,
        chunkReaderFactory: ChunkReaderFactory,
        fileKeyProvider: FileKeyResolver,
        zipFilePredicate: ZipMimeFilter,
        documentRemover: RemoteDocumentRemover) : EncryptedFileDescriptorCallback(filePath,
        apiClientWrapper, pidRepository, cachedRemoteFileMgr, encryptedFilePredicate, chunkReaderFactory,
        fileKeyProvider) {
    private val zipPredicate: ZipMimeFilter
    private val documentRemover: RemoteDocumentRemover
    private fun cleanUpEmptyZip() {
        if (errorLog.isNotEmpty()) {
            // onRelease calls onZipRelease first, so the base release already sees the flag
            // cleared.
            setFlushPending(false)
            documentRemover.write(filePath)
        }
    }

    private fun onZipRelease() {
        // A path with no known MIME type is checked as an empty string.
        val mimeType = FilePathHelper.getMimeType(fileInfo.path) ?: ""
        if (zipPredicate.isZipMime(mimeType)) {
            OpenDocumentRegistry.markClosed(filePath)
            cleanUpEmptyZip()
        }
    }

    private fun onFirstRead() {
        val mimeType = FilePathHelper.getMimeType(fileInfo.path) ?: ""
        if (zipPredicate.isZipMime(mimeType)) {
            OpenDocumentRegistry.markOpen(filePath)
        }
    }

    override fun onRelease() {
        onZipRelease()
        super.onRelease()
    }

    override fun onFlushError(e: ErrnoException) {
        documentRemover.write(filePath)
    }

    @Throws(ErrnoException::class)
    override fun onRead(offset: Long, size: Int, data: ByteArray): Int {
        // Only a read starting at offset 0 registers the file, and every such read registers it
        // again. A file read only from later offsets is never marked open.
        if (offset == 0L) {
            onFirstRead()
        }
        return super.onRead(offset, size, data)
    }

    /**
     * Both fields are assigned only after the superclass constructor has finished.
     */
    init {
        zipPredicate = zipFilePredicate
        this.documentRemover = documentRemover
    }
}
