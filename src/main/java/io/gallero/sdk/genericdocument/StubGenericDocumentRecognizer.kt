/*
 * A GenericDocumentRecognizer that recognizes nothing: every scan method returns null and clear
 * does nothing.
 */
package io.gallero.sdk.genericdocument

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.genericdocument.entity.RootDocumentType

class StubGenericDocumentRecognizer: GenericDocumentRecognizer {

    /**
     * Left at 0f, this makes the GenericDocumentRecognizerFrameHandler constructor throw; with no
     * accepted types, that handler's license loop checks nothing.
     */
    override var acceptedSharpnessScore: Float = 0f
    override var acceptedDocumentTypes: List<RootDocumentType> = emptyList()

    override fun scanNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect?,
        shouldRecognize: Boolean
    ): GenericDocumentRecognitionResult? = null

    override fun scanBitmap(bitmap: Bitmap, shouldRecognize: Boolean, orientation: Int): GenericDocumentRecognitionResult? = null

    override fun scanJpeg(jpeg: ByteArray, shouldRecognize: Boolean, orientation: Int): GenericDocumentRecognitionResult? = null

    override fun clear() {}
}
