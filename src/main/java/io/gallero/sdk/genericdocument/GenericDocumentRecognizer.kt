/*
 * Contract for recognizing generic documents from a Bitmap, JPEG bytes or an NV21 camera frame,
 * each returning a nullable result. By default recognition is on and orientation is 0, and
 * scanNv21 also takes an optional finder Rect. acceptedDocumentTypes and acceptedSharpnessScore
 * are mutable settings that implementations keep.
 */
package io.gallero.sdk.genericdocument

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.genericdocument.entity.RootDocumentType

interface GenericDocumentRecognizer {

    fun scanBitmap(
        bitmap: Bitmap,
        shouldRecognize: Boolean = true,
        orientation: Int = 0
    ): GenericDocumentRecognitionResult?

    fun scanJpeg(
        jpeg: ByteArray,
        shouldRecognize: Boolean = true,
        orientation: Int = 0
    ): GenericDocumentRecognitionResult?

    fun scanNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int = 0,
        finderRect: Rect? = null,
        shouldRecognize: Boolean = true
    ): GenericDocumentRecognitionResult?

    fun clear()

    var acceptedDocumentTypes: List<RootDocumentType>
    var acceptedSharpnessScore: Float

}
