/*
 * Builds a GenericDocument tree from a decoded JSON map. The type, each field and each corner
 * point are handed to their own converters, and children are built by recursion.
 */
package io.gallero.genericdocument.entity

object GenericDocumentJson {
    @JvmStatic
    fun fromJson(source: Map<String, Any?>): GenericDocument {
        return GenericDocument(
            type = GenericDocumentTypeJson.fromJson(source.getValue("type") as Map<String, Any?>),
            fields = if (source.containsKey("fields")) (source["fields"] as List<Any?>).map { FieldJson.fromJson(it as Map<String, Any?>) }.toList() else emptyList(),
            children = if (source.containsKey("children")) (source["children"] as List<Any?>).map { fromJson(it as Map<String, Any?>) }.toList() else emptyList(),
            confidence = (source.getValue("confidence") as Number).toFloat(),
            confidenceWeight = (source.getValue("confidenceWeight") as Number).toFloat(),
            quad = if (source.containsKey("quad")) (source["quad"] as List<Any?>).map { PointFJson.fromJson(it as Map<String, Any?>) }.toList() else null,
            quadInRoot = if (source.containsKey("quadInRoot")) (source["quadInRoot"] as List<Any?>).map { PointFJson.fromJson(it as Map<String, Any?>) }.toList() else null,
            crop = null
        )
    }
}
