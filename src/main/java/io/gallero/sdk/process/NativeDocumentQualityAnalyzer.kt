/*
 * Passes images to a native document quality analyzer and returns the DocumentQuality it reports.
 * Each analyze method gives runDisposing a lambda that receives the native pointer as it and calls
 * the external function for one input format. The two tuning values are kept in Kotlin fields.
 * Setting either one stores it and forwards it to native, and configureNative sends both stored
 * values to a given native pointer.
 */
package io.gallero.sdk.process

import android.graphics.Bitmap
import app.nativeresource.NativeHandle
import io.gallero.sdk.process.model.DocumentQuality

/**
 * A bridge between native and Kotlin code to analyze an image using the
 * document quality analyzer.
 */
class NativeDocumentQualityAnalyzer : NativeHandle() {
    /**
     * The values both settings hold until a caller assigns them.
     */
    private companion object {
        private const val DEFAULT_IMAGE_SIZE_LIMIT = 2500
        private const val DEFAULT_MIN_ESTIMATED_NUMBER_OF_SYB_FOR_NO_DOCUMENT = 20
    }

    var minEstimatedNumberOfSymbolsForNoDocument: Int = DEFAULT_MIN_ESTIMATED_NUMBER_OF_SYB_FOR_NO_DOCUMENT
        set(minNumber) {
            // The field is stored before forwarding, so a later configureNative call sends the
            // same number.
            field = minNumber
            runDisposing { setMinEstimatedNumberOfSymbolsForNoDocument(it, minNumber) }
        }

    var analyzerImageSizeLimit: Int = DEFAULT_IMAGE_SIZE_LIMIT
        set(sizeLimitPx) {
            field = sizeLimitPx
            runDisposing { setAnalyzerImageSizeLimit(it, sizeLimitPx) }
        }

    /**
     * The other analyze methods follow the same pattern and differ only in input format and the
     * external function they call.
     */
    fun analyze(nv21: ByteArray, width: Int, height: Int, orientation: Int) = runDisposing {
        analyzeNv21(it, nv21, width, height, orientation)
    }

    fun analyzeInBGR(bgr: ByteArray, width: Int, height: Int, orientation: Int) = runDisposing {
        analyzeBGR(it, bgr, width, height, orientation)
    }

    @Suppress("unused") fun analyzeInBitmap(bitmap: Bitmap, orientation: Int) = runDisposing {
        analyzeBitmap(it, bitmap, orientation)
    }

    fun analyzeInJPEG(jpeg: ByteArray, width: Int, height: Int, orientation: Int) = runDisposing {
        analyzeJPEG(it, jpeg, width, height, orientation)
    }

    /**
     * These are implemented natively and override NativeHandle's creation and destruction members.
     */
    public external override fun ctor(): Long
    public external override fun dtor(coreInstancePtr: Long)

    /**
     * @param nv21 Data to analyze, must be in NV21 format (YUV 4:2:0).
     */
    private external fun analyzeNv21(
        coreInstancePtr: Long,
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): DocumentQuality

    private external fun analyzeBitmap(
        coreInstancePtr: Long,
        bitmap: Bitmap,
        orientation: Int
    ): DocumentQuality

    private external fun analyzeBGR(
        coreInstancePtr: Long,
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): DocumentQuality

    private external fun analyzeJPEG(
        coreInstancePtr: Long,
        jpeg: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): DocumentQuality

    /**
     * Passes the image size limit to the native analyzer.
     */
    private external fun setAnalyzerImageSizeLimit(coreInstancePtr: Long, sizeLimit: Int)

    private external fun setMinEstimatedNumberOfSymbolsForNoDocument(
        coreInstancePtr: Long,
        minEstimatedNumberOfSymbolsForNoDocument: Int
    )

    /**
     * This uses the pointer it is given instead of runDisposing. It sends both current field
     * values, which are the defaults if no setter ran.
     */
    override fun configureNative(nativeImplPtr: Long) {
        setAnalyzerImageSizeLimit(nativeImplPtr, analyzerImageSizeLimit)
        setMinEstimatedNumberOfSymbolsForNoDocument(nativeImplPtr, minEstimatedNumberOfSymbolsForNoDocument)
    }
}
