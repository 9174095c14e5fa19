/*
 * Downloads keyFile into an in-memory buffer through FileTransfer and wraps the bytes in an
 * evrimex_key_file. Progress callbacks are ignored, and only the last element of produce() is
 * checked, so a failed transfer yields an empty Maybe rather than an error.
 */
package app.di.factories3

import app.callbacks2.StoppableOutput
import app.download2.FileTransfer
import app.model.FileInfo2
import com.belnonex.evrimex.EvriMexNative
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import io.reactivex.rxjava3.core.Maybe
import java.io.ByteArrayOutputStream
import java.io.OutputStream

class KeyFileLoader(
    private val keyFile: FileInfo2,
    private val apiClient: ApiClientWrapper
) {

    fun loadKeyFile(): Maybe<EvriMexNative.evrimex_key_file> {
        // The size only sets the initial capacity; the buffer grows if more bytes arrive.
        val buffer = ByteArrayOutputStream(keyFile.size.toInt())
        return FileTransfer(
            keyFile,
            apiClient,
            object : StoppableOutput.OutputTarget {
                override fun openOutput(): OutputStream {
                    // FileTransfer writes into this shared buffer, which flatMap reads after the
                    // last element.
                    return buffer
                }

                override fun onProgress(position: Long, total: Long) {
                }
            }
        )
            .produce()
            .lastElement()
            .flatMap { result ->
                if (result.error != null) {
                    // A callback that signals an error becomes an empty result, so callers cannot
                    // tell it apart from having no key.
                    Maybe.empty()
                } else {
                    // The key gets the buffer's byte count and a copy of its contents.
                    val key = EvriMexNative.evrimex_key_file(buffer.size().toLong(), buffer.toByteArray())
                    Maybe.just(key)
                }
            }
    }

}
