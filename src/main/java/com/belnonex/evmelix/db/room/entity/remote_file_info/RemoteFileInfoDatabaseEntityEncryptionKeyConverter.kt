/*
 * Converts a nullable value to text and back: a non-null value is Java-serialized and its bytes
 * Base64-encoded, while null becomes a fixed marker string, so both methods must be used as a
 * pair.
 */
package com.belnonex.evmelix.db.room.entity.remote_file_info

import android.util.Base64

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Converters which converts object to string and back for RemoteFileInfoDatabaseEntity mappings.
 */

object RemoteFileInfoDatabaseEntityEncryptionKeyConverter {

    /**
     * Stands for null; a stored string equal to this marker is read back as null instead of being
     * decoded.
     */
    private const val NULL_OBJECT_VALUE = "NULL_OBJECT_VALUE"

    @JvmStatic
    fun objectToString(`object`: Any?): String {
        // Only a non-null value reaches the serializer; a null input skips it and falls through to
        // the marker.
        return `object`?.let {
            ByteArrayOutputStream().use {
                ObjectOutputStream(it).use { oos ->
                    oos.writeObject(`object`)
                    Base64.encodeToString(it.toByteArray(), Base64.DEFAULT)
                }
            }
        } ?: NULL_OBJECT_VALUE
    }

    @JvmStatic
    fun stringToObject(`object`: String): Any? {
        return if (`object` != NULL_OBJECT_VALUE) {
            val bytesValues = Base64.decode(`object`, Base64.DEFAULT)
            ByteArrayInputStream(bytesValues).use {
                ObjectInputStream(it).use { ois ->
                    ois.readObject() as Any
                }
            }
        } else {
            null
        }
    }

}
