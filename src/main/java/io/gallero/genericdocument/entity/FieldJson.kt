/*
 * Builds a Field from a JSON object already converted into a map. It hands the nested type, OCR
 * value and polygon points to FieldTypeJson, OcrResultJson and PointFJson. The image is always
 * null because the map carries no bitmap.
 */
package io.gallero.genericdocument.entity

import org.json.JSONObject

internal object FieldJson {
    @JvmStatic
    fun fromJson(source: Map<String, Any?>): Field {
        return with(source) {
            val type = FieldTypeJson.fromJson(getValue("type") as Map<String, Any?>)
            // getValue throws if the key is missing, so "value" must be present. JSONObject.NULL
            // is what marks an absent result.
            val value = if (getValue("value") != JSONObject.NULL) {
                val ocrResultAsJson = getValue("value") as Map<String, Any?>
                OcrResultJson.fromJson(ocrResultAsJson)
            } else null
            // polygonInRoot is the only optional key here, and when it is missing the field gets
            // an empty polygon.
            val polygonInRoot = if (containsKey("polygonInRoot")) {
                val polygonInRootAsJson = get("polygonInRoot") as List<Map<String, Any?>>
                polygonInRootAsJson.map {
                    PointFJson.fromJson(it)
                }
            } else emptyList()
            val validationStatus = if (getValue("validationStatus") != JSONObject.NULL) {
                val statusName = getValue("validationStatus") as String
                ValidationStatus.valueOf(statusName)
            } else null
            Field(
                type = type,
                value = value,
                image = null,
                polygonInRoot = polygonInRoot,
                validationStatus = validationStatus
            )
        }
    }
}
