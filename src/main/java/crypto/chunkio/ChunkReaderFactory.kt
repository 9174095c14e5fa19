/*
 * Builds the ChunkReader stack for one file. A NetworkChunkReader sits at the bottom. It is
 * wrapped by an EncryptedChunkReader when encryptedFilePredicate accepts the file. A
 * ChunkBufferReader always sits on top.
 */
package crypto.chunkio

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.model.FileInfo2
import app.provider.FileKeyResolver
import com.belnonex.evrimex.EvriMexNative
import ui.callbacks.ExtendedListener

class ChunkReaderFactory(
        private val apiClientWrapper: ApiClientWrapper,
        private val fileKeyProvider: FileKeyResolver,
        private val encryptedFilePredicate: ExtendedListener
) {

    /**
     * The file size is capped at the configured buffer size; for example, a 10-byte file with a
     * cap of 64 gives 10.
     */
    private fun getChunkSize(fileInfo: FileInfo2): Int {
        return if (fileInfo.size > BufferConfig.getBufferSize()) BufferConfig.getBufferSize() else fileInfo.size.toInt()
    }

    fun createReader(fileInfo: FileInfo2): ChunkReader {
        val networkChunkReader = NetworkChunkReader(fileInfo, apiClientWrapper)
        val chunkSize = getChunkSize(fileInfo)
        val reader: ChunkReader
        reader = if (encryptedFilePredicate.test(fileInfo)) {
            // The buffer sits above decryption and counts plain bytes, so its size is the plain
            // size that corresponds to chunkSize encrypted bytes.
            ChunkBufferReader(
                    EncryptedChunkReader(fileInfo, fileKeyProvider.findKey(fileInfo), networkChunkReader),
                    EvriMexNative.convertCryptToPlainSize(chunkSize.toLong()).toInt())
        } else {
            ChunkBufferReader(networkChunkReader, chunkSize)
        }
        return reader
    }
}
