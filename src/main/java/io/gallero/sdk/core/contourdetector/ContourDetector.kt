/*
 * Wraps a native document-shape detector, either edge-based or ML-based, behind a NativeHandle.
 * Each public call reaches its external function through runDisposing, which supplies the native
 * pointer. The setters replace an immutable Config with a copy and also push the new value to the
 * native side. configureNative replays the whole stored Config onto the native object it is given.
 * The companion helpers decode files or bytes into ARGB_8888 bitmaps and throw IOException when
 * decoding yields null.
 */
package io.gallero.sdk.core.contourdetector

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.RectF
import app.nativeresource.NativeHandle
import io.gallero.sdk.AspectRatio
import java.io.IOException

/**
 * Class responsible for finding document shapes in images.
 */
class ContourDetector internal constructor(
    private val contourDetectorType: Type
) : NativeHandle() {

    enum class Type {
        EDGE_BASED,
        ML_BASED
    }

    /**
     * Defaults: size score 80, angle score 75, brightness threshold 50, no aspect ratios, and a
     * region of interest covering the whole normalized frame from 0 to 1.
     */
    data class Config(
        @JvmField val acceptedSizeScore: Double = 80.0,
        @JvmField val acceptedAngleScore: Double = 75.0,
        @JvmField val acceptedBrightnessThreshold: Int = 50,
        @JvmField val requiredAspectRatios: List<PageAspectRatio> = emptyList(),
        @JvmField val rectOfInterest: RectF = RectF(0f, 0f, 1f, 1f),
    ) {
        /**
         * Read-only aliases that return the same values as the fields above.
         */
        val angleScore get() = acceptedAngleScore
        val brightnessThreshold get() = acceptedBrightnessThreshold
        val sizeScore get() = acceptedSizeScore
        val rectOfInterestArea get() = rectOfInterest
        val aspectRatios get() = requiredAspectRatios
    }

    /**
     * Kotlin-side copy of every setting. It is replaced through copy and never mutated in place.
     */
    private var config = Config()

    /**
     * Passes true only for ML_BASED. A zero pointer means native creation failed, and check then
     * throws IllegalStateException.
     */
    override fun ctor(): Long =
        ctor(contourDetectorType == Type.ML_BASED)
            .also { check(it != 0L) { "Failed to create native resources." } }

    /**
     * Detect document shape on encoded image data stored in file.
     * Accepted image file formats: JPG, PNG, etc.
     */
    @Synchronized
    fun detect(fileName: String): DetectionResult = runDisposing {
        // This method decodes the bitmap itself, so it recycles it after detection.
        val image = createBitmapFromEncodedFile(fileName)
        detect(it, image).also { image.recycle() }
    }

    /**
     * Detect document shape on encoded image data stored in data buffer.
     * Accepted image formats: JPG, PNG, etc.
     */
    @Synchronized
    fun detect(data: ByteArray): DetectionResult = runDisposing {
        val image = createBitmapFromEncodedData(data)
        // Decoding can return null for unreadable data; as in the file variant, this becomes an
        // IOException.
        detect(it, image).also { image.recycle() }
    }

    /**
     * Detect a document shape on the given frame.
     */
    @Synchronized
    fun detect(bitmap: Bitmap): DetectionResult = runDisposing {
        // The bitmap belongs to the caller and is not recycled here.
        detect(it, bitmap)
    }

    /**
     * Accept a buffer of NV21 data.
     */
    @Synchronized
    fun detect(nv21: ByteArray, width: Int, height: Int): DetectionResult = runDisposing {
        detectNV21(it, nv21, width, height)
    }

    fun detectInArea(nv21: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect): DetectionResult = runDisposing {
        // The finder rect is sent as left, top, width and height in buffer pixels. For example,
        // Rect(100, 200, 500, 800) sends 100, 200, 400, 600.
        detectNV21InArea(
            it, nv21, width, height,
            finderRect.left, finderRect.top, finderRect.width(), finderRect.height(),
            orientation
        )
    }

    /**
     * Release polygon history
     */
    @Synchronized
    fun resetPolygonHistory() {
        runDisposing { resetPolygonHistory(it) }
    }

    @Synchronized
    fun setAcceptedAngleScore(acceptedAngleScore: Double) {
        // The stored config is updated before the native push, so a later replay through
        // applyConfig uses this value.
        config = config.copy(acceptedAngleScore = acceptedAngleScore)
        runDisposing { setAcceptedAngleScore(it, acceptedAngleScore) }
    }

    @Synchronized
    fun setAcceptedBrightnessThreshold(acceptedBrightnessThreshold: Int) {
        config = config.copy(acceptedBrightnessThreshold = acceptedBrightnessThreshold)
        runDisposing { setAcceptedBrightnessThreshold(it, acceptedBrightnessThreshold) }
    }

    @Synchronized
    fun setAcceptedSizeScore(acceptedSizeScore: Double) {
        config = config.copy(acceptedSizeScore = acceptedSizeScore)
        runDisposing { setAcceptedSizeScore(it, acceptedSizeScore) }
    }

    /**
     * If needed rect of interest area can be applied.
     * The ROI per-default covers the whole camera buffer coordinates defined by RectF(0.0, 0.0, 1.0, 1.0)
     */
    @Synchronized
    fun setRectOfInterest(rectOfInterest: RectF) {
        // The left, top, right, bottom rect is converted to x, y, width and height as doubles. For
        // example, RectF(0.1, 0.2, 0.9, 0.8) sends 0.1, 0.2, 0.8, 0.6.
        config = config.copy(rectOfInterest = rectOfInterest)
        runDisposing {
            setRectOfInterest(
                it,
                rectOfInterest.left.toDouble(), rectOfInterest.top.toDouble(),
                rectOfInterest.width().toDouble(), rectOfInterest.height().toDouble()
            )
        }
    }

    @Synchronized
    fun setRequiredAspectRatios(requiredPageAspectRatios: List<AspectRatio>) {
        // Uses the same width and height mapping to PageAspectRatio as the stored config, so both
        // sides hold equal lists.
        fun applyToNative(nativeImplPtr: Long, requiredAspectRatios: List<AspectRatio>): Unit =
            setRequiredAspectRatios(
                nativeImplPtr,
                requiredAspectRatios.map { PageAspectRatio(it.width, it.height) }
            )

        config = config.copy(requiredAspectRatios = requiredPageAspectRatios.map { PageAspectRatio(it.width, it.height) })
        runDisposing { applyToNative(it, requiredPageAspectRatios) }
    }

    /**
     * Calls the pointer-taking external overloads directly rather than the public setters, so it
     * neither reenters runDisposing nor copies the config again.
     */
    private fun applyConfig(nativeImplPtr: Long) {
        setAcceptedSizeScore(nativeImplPtr, config.acceptedSizeScore)
        setAcceptedAngleScore(nativeImplPtr, config.acceptedAngleScore)
        setAcceptedBrightnessThreshold(nativeImplPtr, config.acceptedBrightnessThreshold)
        setRequiredAspectRatios(nativeImplPtr, config.requiredAspectRatios)
        config.rectOfInterest.apply {
            setRectOfInterest(
                nativeImplPtr,
                left.toDouble(), top.toDouble(),
                width().toDouble(), height().toDouble()
            )
        }
    }

    override fun configureNative(nativeImplPtr: Long) {
        applyConfig(nativeImplPtr)
    }

    companion object {
        @JvmStatic
        fun createBitmapFromEncodedData(data: ByteArray): Bitmap {
            // No dithering, and 32-bit ARGB_8888 output so every pixel has a full 8-bit alpha
            // channel.
            val options = BitmapFactory.Options().apply {
                inDither = false
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            return BitmapFactory.decodeByteArray(data, 0, data.size, options)
                    ?: throw IOException("Can't open Bitmap")
        }

        @JvmStatic
        fun createBitmapFromEncodedFile(fileName: String): Bitmap {
            val options = BitmapFactory.Options().apply {
                inDither = false
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            // decodeFile returns null for a missing or unreadable file, which becomes an
            // IOException here.
            return BitmapFactory.decodeFile(fileName, options)
                    ?: throw IOException("Can't open Bitmap")
        }
    }

    override external fun dtor(nativeImplPtr: Long)

    private external fun ctor(useMlBased: Boolean): Long

    private external fun detectNV21(ptr: Long, nv21: ByteArray, width: Int, height: Int): DetectionResult

    private external fun detectNV21InArea(
        ptr: Long, nv21: ByteArray, width: Int, height: Int,
        areaLeft: Int, areaTop: Int, areaWidth: Int, areaHeight: Int, orientation: Int
    ): DetectionResult

    private external fun resetPolygonHistory(ptr: Long)

    private external fun setAcceptedAngleScore(ptr: Long, acceptedAngleScore: Double)

    private external fun setAcceptedBrightnessThreshold(ptr: Long, acceptedBrightnessThreshold: Int)

    private external fun setAcceptedSizeScore(ptr: Long, acceptedSizeScore: Double)

    private external fun setRectOfInterest(ptr: Long, x: Double, y: Double, width: Double, height: Double)

    private external fun setRequiredAspectRatios(ptr: Long, requiredAspectRatios: List<PageAspectRatio>)

    internal external fun detect(ptr: Long, bitmap: Bitmap): DetectionResult
}
