/*
 * Builds a Field.Type from a parsed JSON map. Every key is read with getValue, so each must be
 * present even when its value is empty.
 */
package io.gallero.genericdocument.entity

import org.json.JSONObject

internal object FieldTypeJson {
    @JvmStatic
    fun fromJson(source: Map<String, Any?>): Field.Type {
        return with(source) {
            val name = getValue("name") as String
            val fullName = getValue("fullName") as String
            val normalizedName = getValue("normalizedName") as String
            // The string "NONE" maps to a null commonType. Any other value must name a
            // CommonFieldType constant, or valueOf throws.
            val commonType = if (getValue("commonType") != "NONE") {
                val commonTypeName = getValue("commonType") as String
                CommonFieldType.valueOf(commonTypeName)
            } else null
            // Both a Kotlin null and JSONObject.NULL count as no index. Any Number is accepted, so
            // 3.0 becomes 3.
            val listIndex = if (getValue("listIndex") != null && getValue("listIndex") != JSONObject.NULL) {
                (getValue("listIndex") as Number).toInt()
            } else null
            Field.Type(
                name = name,
                fullName = fullName,
                normalizedName = normalizedName,
                commonType = commonType,
                listIndex = listIndex
            )
        }
    }
}
