/*
 * Declares the deprecated ID card scanner contract. Set the accepted document types and sharpness
 * score, then scan NV21 bytes, JPEG bytes or a Bitmap. The results and the type list use
 * IdScanResult from io.gallero.idcardscanner, not this package's type of the same name.
 */
package io.gallero.sdk.idcardscanner

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.idcardscanner.IdScanResult

@Deprecated(
    message = "Use GenericDocumentRecognizer instead",
    replaceWith = ReplaceWith("GenericDocumentRecognizer", "io.gallero.sdk.genericdocument")
)
interface IdCardScanner {
    var acceptedDocumentTypes: List<IdScanResult.DocumentType>

    var acceptedSharpnessScore: Float

    /**
     * Only this method takes width, height and a finder rectangle. Its orientation comes before
     * shouldRecognize, which is the reverse of the other two, so named arguments avoid mix-ups.
     */
    fun scanNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int = 0,
        finderRect: Rect? = null,
        shouldRecognize: Boolean = true
    ): IdScanResult?

    fun scanJpeg(
        jpeg: ByteArray,
        shouldRecognize: Boolean = true,
        orientation: Int = 0,
    ): IdScanResult?

    fun scanBitmap(
        bitmap: Bitmap,
        shouldRecognize: Boolean = true,
        orientation: Int = 0,
    ): IdScanResult?
}
