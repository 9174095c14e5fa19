/*
 * Converts a decoded JSON map into a GenericDocument.Type by reading three required string keys
 * and a list index.
 */
package io.gallero.genericdocument.entity

import org.json.JSONObject

object GenericDocumentTypeJson {
    @JvmStatic
    fun fromJson(source: Map<String, Any?>): GenericDocument.Type {
        return GenericDocument.Type(
            name = source.getValue("name") as String,
            fullName = source.getValue("fullName") as String,
            normalizedName = source.getValue("normalizedName") as String,
            listIndex = source.getValue("listIndex").let { if (it != null && it != JSONObject.NULL) (it as Number).toInt() else null }
        )
    }
}
