/*
 * Builds the writer chain for one file: a BufferingChunkWriter on top of an ApiChunkWriter for the
 * file's path. An EncryptingChunkWriter sits between them when encryptedFilePredicate accepts the
 * file.
 */
package app.chunkwriter

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.model.FileInfo2
import app.provider.FileKeyResolver
import app.remote.api.ServiceLocator
import com.belnonex.evrimex.EvriMexNative
import ui.callbacks.ExtendedListener

class ChunkWriterFactory(private val apiClientWrapper: ApiClientWrapper, private val pidRepository: ServiceLocator, private val fileKeyProvider: FileKeyResolver, private val encryptedFilePredicate: ExtendedListener) {
    fun createWriter(fileInfo: FileInfo2): ByteSink {
        val apiWriter = ApiChunkWriter(fileInfo.path, apiClientWrapper, pidRepository)
        return if (encryptedFilePredicate.test(fileInfo)) {
            val encryptingWriter = EncryptingChunkWriter(fileKeyProvider.findKey(fileInfo), apiWriter)
            // For encrypted files, the BufferSizes value passes through convertCryptToPlainSize
            // before it becomes the chunk size.
            BufferingChunkWriter(encryptingWriter, EvriMexNative.convertCryptToPlainSize(BufferSizes.getBufferSize().toLong()).toInt())
        } else BufferingChunkWriter(apiWriter, BufferSizes.getBufferSize())
    }
}
