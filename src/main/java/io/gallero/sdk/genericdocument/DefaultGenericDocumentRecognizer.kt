/*
 * Adapts a native ID card scanner to the GenericDocumentRecognizer interface. Construction takes
 * the OCR blob directory from the blob manager and builds the native scanner over it; an
 * IOException there surfaces as OcrBlobRuntimeException. Both property setters store the value and
 * forward it to the scanner at once, which keeps the Kotlin fields and the native settings in
 * step. Every scan method calls the matching native method and maps its result through
 * mapIdCardScannerResultJniToSdk.
 */
package io.gallero.sdk.genericdocument

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.genericdocument.entity.RootDocumentType
import io.gallero.idcardscanner.NativeIdCardScanner
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.exceptions.ocr.OcrBlobRuntimeException
import java.io.IOException

internal class DefaultGenericDocumentRecognizer(blobManager: BlobManager) : GenericDocumentRecognizer {

    private val scanner: NativeIdCardScanner

    /**
     * Starts with every root type; on each assignment, every entry is converted with
     * mapDocumentType before the list reaches the native scanner.
     */
    override var acceptedDocumentTypes: List<RootDocumentType> = RootDocumentType.ALL_TYPES
        set(value) {
            field = value
            scanner.setAcceptedDocumentTypes(value.map { mapDocumentType(it) })
        }

    override var acceptedSharpnessScore: Float = 0.0f
        set(value) {
            field = value
            scanner.setAcceptedSharpnessScore(value)
        }

    init {
        val modelsPath = try {
            blobManager.ocrBlobsDirectory.path
        } catch (e: IOException) {
            throw OcrBlobRuntimeException("OCR trained data is not available.")
        }

        scanner = NativeIdCardScanner(modelsPath, true)
        // Property initializers write the backing fields without running the custom setters, so
        // the defaults must be pushed here. Without these two calls the native scanner would not
        // receive the initial values.
        scanner.setAcceptedSharpnessScore(acceptedSharpnessScore)
        scanner.setAcceptedDocumentTypes(acceptedDocumentTypes.map { mapDocumentType(it) })
    }

    /**
     * Delegates directly to the native scanner; no Kotlin-side state is reset.
     */
    override fun clear() {
        scanner.clear()
    }

    override fun scanBitmap(bitmap: Bitmap, shouldRecognize: Boolean, orientation: Int): GenericDocumentRecognitionResult? {
        return mapIdCardScannerResultJniToSdk(scanner.scanBitmap(bitmap, shouldRecognize, orientation))
    }

    override fun scanJpeg(jpeg: ByteArray, shouldRecognize: Boolean, orientation: Int): GenericDocumentRecognitionResult? {
        return mapIdCardScannerResultJniToSdk(scanner.scanJpeg(jpeg, shouldRecognize, orientation))
    }

    override fun scanNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect?,
        shouldRecognize: Boolean
    ): GenericDocumentRecognitionResult? {
        // Results from all three input kinds pass through the same mapper, so they share one
        // nullable SDK result type.
        return mapIdCardScannerResultJniToSdk(
            scanner.scanNv21(
                nv21,
                width,
                height,
                orientation,
                finderRect,
                shouldRecognize
            )
        )
    }
}
