/*
 * Turns bytes back into an object with Java serialization and wraps any failure in a Result.
 */
package app.serialization

import app.lifecycle2.Transformer
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream

class JavaDeserializer :  Transformer<Any, Any> {
    /**
     * A non-ByteArray input throws ClassCastException here, outside the Result.
     */
    override fun transform(data: Any): Any = deserialize(data as ByteArray)


    fun deserialize(from: ByteArray): Result<Any> = runCatching {
        ByteArrayInputStream(from).use { byteStream -> ObjectInputStream(byteStream).use { objectStream -> objectStream.readObject() as Any } }
    }
}
