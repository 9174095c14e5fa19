/*
 * Wraps a native ID card scanner and maps its results into SDK scan results. The native scanner is
 * built from the blob manager's OCR data directory, and an IOException while getting that
 * directory becomes an OcrBlobRuntimeException. Both settings stay in step with the native side:
 * init pushes their starting values, and each setter stores the new value and forwards it. The
 * three scan methods differ only in input form and share the same result mapping.
 */
package io.gallero.sdk.idcardscanner

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.idcardscanner.NativeIdCardScanner
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.exceptions.ocr.OcrBlobRuntimeException
import java.io.IOException

class DefaultIdCardScanner(blobManager: BlobManager) : IdCardScanner {

    private val nativeScanner: NativeIdCardScanner

    override var acceptedSharpnessScore = 0f
        set(value) {
            field = value
            nativeScanner.setAcceptedSharpnessScore(value)
        }

    override var acceptedDocumentTypes: List<IdScanResult.DocumentType> = IdScanResult.DocumentType.DEFAULT_TYPES
        set(value) {
            field = value
            nativeScanner.setAcceptedDocumentTypes(value.map { mapDocumentType(it) })
        }

    init {
        val ocrPath = try {
            blobManager.ocrBlobsDirectory.path
        } catch (e: IOException) {
            throw OcrBlobRuntimeException("OCR trained data is not available.")
        }
        nativeScanner = NativeIdCardScanner(ocrPath, false)
        // Property initializers do not run the custom setters, so these calls are what send the
        // default values to the native scanner.
        nativeScanner.setAcceptedSharpnessScore(acceptedSharpnessScore)
        nativeScanner.setAcceptedDocumentTypes(acceptedDocumentTypes.map { mapDocumentType(it) })
    }

    override fun scanBitmap(bitmap: Bitmap, shouldRecognize: Boolean, orientation: Int): IdScanResult {
        val jniIdScanResult = nativeScanner.scanBitmap(bitmap, shouldRecognize, orientation)
        return mapIdCardScannerResultJniToSdk(jniIdScanResult)
    }

    override fun scanNv21(nv21: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect?, shouldRecognize: Boolean): IdScanResult {
        val jniIdScanResult = nativeScanner.scanNv21(nv21, width, height, orientation, finderRect, shouldRecognize)
        return mapIdCardScannerResultJniToSdk(jniIdScanResult)
    }

    override fun scanJpeg(jpeg: ByteArray, shouldRecognize: Boolean, orientation: Int): IdScanResult {
        val jniIdScanResult = nativeScanner.scanJpeg(jpeg, shouldRecognize, orientation)
        return mapIdCardScannerResultJniToSdk(jniIdScanResult)
    }
}
