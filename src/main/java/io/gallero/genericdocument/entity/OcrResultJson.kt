/*
 * Builds an OcrResult from a map; missing keys throw, and any Number becomes the float confidence.
 */
package io.gallero.genericdocument.entity

object OcrResultJson {

    @JvmStatic
    fun fromJson(source: Map<String, Any?>): OcrResult = OcrResult(
        text = source.getValue("text") as String,
        confidence = (source.getValue("confidence") as Number).toFloat()
    )
}
