/*
 * Adapts a TextOrientationRecognizer to the TextOrientationScanner interface. The recognizer is
 * built once, at construction, from the OCR blob folder path that BlobManager supplies. Both
 * recognition calls pass their arguments straight through to it. If that folder cannot be
 * resolved, construction fails with OcrBlobRuntimeException, so no scanner exists without a
 * recognizer.
 */
package io.gallero.sdk.textorientation

import android.graphics.Bitmap

import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.exceptions.ocr.OcrBlobRuntimeException
import io.gallero.textorientation.TextOrientationRecognizer
import io.gallero.textorientation.model.TextOrientation

import java.io.IOException

internal class DefaultTextOrientationScanner(blobManager: BlobManager) : TextOrientationScanner {

    private val recognizer: TextOrientationRecognizer = TextOrientationRecognizer(
            tryGetBlobsFolderPath(blobManager)
    )

    override fun recognizeBitmap(bitmap: Bitmap, requestedConfidence: Float): TextOrientation {
        return recognizer.recognizeBitmap(bitmap, requestedConfidence)
    }

    override fun recognizeJPEG(jpeg: ByteArray, width: Int, height: Int, requestedConfidence: Float): TextOrientation {
        return recognizer.recognizeJPEG(jpeg, width, height, requestedConfidence)
    }

    /**
     * Runs inside the recognizer property initializer, so it turns the checked IOException from
     * ocrBlobsDirectory into an unchecked exception that aborts construction.
     */
    private fun tryGetBlobsFolderPath(blobManager: BlobManager): String {
        return try {
            blobManager.ocrBlobsDirectory.path
        } catch (e: IOException) {
            throw OcrBlobRuntimeException("OCR blob is not available.")
        }
    }


}
