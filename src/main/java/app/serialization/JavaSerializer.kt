/*
 * Serializes key-file objects to bytes with Java serialization and returns the outcome as a
 * Result.
 */
package app.serialization

import app.lifecycle2.Transformer
import com.belnonex.evrimex.EvriMexNative
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

class JavaSerializer:Transformer<Any, Any> {
    /**
     * transform returns the Result itself rather than the bytes, so callers must unwrap it.
     */
    override fun transform(data: Any): Any = serialize(data)

    fun serialize(from: Any) = with(from) {
        when (this) {
            is EvriMexNative.evrimex_key_file -> runCatching {
                ByteArrayOutputStream().use { byteStream ->
                    ObjectOutputStream(byteStream).use { objectStream ->
                        objectStream.writeObject(this)
                        byteStream.toByteArray()
                    }
                }
            }
            // Anything other than a key file is not serialized and yields a successful null.
            else -> {
                Result.success(null)
            }
        }
    }
}
