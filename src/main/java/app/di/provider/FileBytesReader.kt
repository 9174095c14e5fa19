/*
 * Reads all bytes behind a Uri through the content resolver and closes the stream. A null stream
 * throws OpenFileException carrying the Uri path.
 */
package app.di.provider

import android.content.Context
import android.net.Uri
import com.belnonex.evmelix.gallero.exception.OpenFileException
import java.io.BufferedInputStream

internal class FileBytesReader(private val context: Context) {

    fun readBytes(uri: Uri): ByteArray {
        val inputStream = context.contentResolver.openInputStream(uri)
        if (inputStream != null) {
            // A stream that is already buffered is reused, and any other stream gets an 8192-byte
            // buffer.
            val bufInputStream = inputStream as? BufferedInputStream
                ?: BufferedInputStream(inputStream, 8192)
            return bufInputStream.use { it.readBytes() }
        }
        throw OpenFileException(uri.path)
    }

}
