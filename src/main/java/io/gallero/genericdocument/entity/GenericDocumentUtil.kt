/*
 * Serializes a recognized document tree into org.json values. GenericDocument.toJson writes the
 * document's type, its fields, its child documents and its confidence values. Each Field hands off
 * to its own type, value, polygon points and validation status. JSON arrays keep the order of the
 * source lists.
 */
package io.gallero.genericdocument.entity

import android.graphics.PointF
import org.json.JSONArray
import org.json.JSONObject

internal fun PointF.toJson(): JSONObject =
    JSONObject().also { json ->
        json.put("x", x)
        json.put("y", y)
    }

internal fun GenericDocument.toJson(): JSONObject =
    JSONObject().also { json ->
        json.put("type", type.toJson())
        json.put("fields", JSONArray().also { array -> fields.forEach { field -> array.put(field.toJson()) } })
        // Each child is serialized by this same function, so the JSON nests exactly as deep as the
        // children tree.
        json.put("children", JSONArray().also { array -> children.forEach { document -> array.put(document.toJson()) } })
        json.put("confidence", confidence)
        json.put("confidenceWeight", confidenceWeight)
    }

internal fun GenericDocument.Type.toJson(): JSONObject =
    JSONObject().also { json ->
        json.put("name", name)
        json.put("fullName", fullName)
        json.put("normalizedName", normalizedName)
        // A missing list index is written as an explicit JSON null, so the key is always present.
        json.put("listIndex", listIndex ?: JSONObject.NULL)
    }

internal fun Field.toJson(): JSONObject =
    JSONObject().also { json ->
        json.put("type", type.toJson())
        // A missing value or validation status also becomes JSON null. A field with no points gets
        // an empty polygon array.
        json.put("value", value?.toJson() ?: JSONObject.NULL)
        json.put("polygonInRoot", JSONArray().also { array -> polygonInRoot.forEach { point -> array.put(point.toJson()) } })
        json.put("validationStatus", validationStatus?.toJson() ?: JSONObject.NULL)
    }

internal fun Field.Type.toJson(): JSONObject =
    JSONObject().also { json ->
        json.put("name", name)
        json.put("fullName", fullName)
        json.put("normalizedName", normalizedName)
        // Unlike listIndex, a missing common type is written as the string NONE rather than JSON
        // null, so this key always holds a string.
        json.put("commonType", commonType?.toJson() ?: "NONE")
        json.put("listIndex", listIndex ?: JSONObject.NULL)
    }

internal fun CommonFieldType.toJson(): String =
    name

internal fun OcrResult.toJson(): JSONObject =
    JSONObject().also { json ->
        json.put("text", text)
        json.put("confidence", confidence)
    }

internal fun ValidationStatus.toJson(): String =
    name.uppercase()
