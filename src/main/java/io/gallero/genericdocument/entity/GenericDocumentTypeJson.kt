package io.gallero.genericdocument.entity

import org.json.JSONObject

object GenericDocumentTypeJson {
    @JvmStatic
    fun fromJson(source: Map<String, Any?>): GenericDocument.Type {
        return GenericDocument.Type(
            name = source.getValue("name") as String,
            fullName = source.getValue("fullName") as String,
            normalizedName = source.getValue("normalizedName") as String,
            listIndex = if (source.getValue("listIndex") != JSONObject.NULL) (source.getValue("listIndex") as Number).toInt() else null
        )
    }
}
