/*
 * Room type converters that store a ByteArrayWrapper as Base64 text. The fixed text
 * NULL_OBJECT_VALUE is written for a null wrapper and is read back as null.
 */
package app.remotefile.db

import android.util.Base64
import androidx.room.TypeConverter

object ByteArrayConverter {

    @TypeConverter
    fun encode(value: ByteArrayWrapper?): String {
        if (value == null) {
            return "NULL_OBJECT_VALUE"
        }
        return Base64.encodeToString(value.bytes, Base64.DEFAULT) ?: "NULL_OBJECT_VALUE"
    }

    @TypeConverter
    fun decode(encoded: String): ByteArrayWrapper? {
        val e = if (encoded == "NULL_OBJECT_VALUE") null else encoded
        return if (e == null) null else ByteArrayWrapper(Base64.decode(e, Base64.DEFAULT))
    }
}
