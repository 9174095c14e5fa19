/*
 * Holds one ImageProcessor, created from a bitmap, JPEG bytes or a file path, and forwards crop,
 * filter, rotation and resize requests to it in the order they are called. processedBitmap asks
 * the processor for its result at the time it is read.
 */
package app.imaging

import android.graphics.Bitmap
import android.graphics.PointF
import io.gallero.sdk.core.processor.ImageProcessor
import io.gallero.sdk.imagefilters.ParametricFilter

/**
 * This is a wrapper of [ImageProcessor] that allows chaining calls to
 * [ImageProcessor] with one line statements and provides ability to
 * process bitmaps using [ImageProcessor] synchronously.
 */
class ImageProcessorBuilder {

    constructor(bitmap: Bitmap) {
        processor = ImageProcessor(bitmap)
    }

    constructor(jpeg: ByteArray) {
        processor = ImageProcessor(jpeg)
    }

    constructor(imagePath: String) {
        processor = ImageProcessor(imagePath)
    }

    @JvmField
    val lock = Any()

    @JvmField
    var processor: ImageProcessor

    /**
     * Null corners are dropped before cropping, so [a, null, b, c] crops with the three points a,
     * b and c.
     */
    fun cropPolygon(polygon: List<PointF?>): ImageProcessorBuilder {
        processor.crop(polygon.filterNotNull())
        return this
    }

    fun applyFilter(filter: ParametricFilter): ImageProcessorBuilder {
        processor.applyFilter(filter)
        return this
    }

    /**
     * Only 90, 180 and 270 select a rotation; any other value, such as -90 or 360, maps to
     * ROTATION_NONE.
     */
    fun rotate(rotation: Int): ImageProcessorBuilder {
        processor.rotate(
            when (rotation) {
                90 -> ImageProcessor.ImageRotation.ROTATION_90_CLOCKWISE
                180 -> ImageProcessor.ImageRotation.ROTATION_180
                270 -> ImageProcessor.ImageRotation.ROTATION_90_COUNTERCLOCKWISE
                else -> ImageProcessor.ImageRotation.ROTATION_NONE
            }
        )
        return this
    }

    fun resize(resizeLongestDimension: Int): ImageProcessorBuilder {
        processor.resize(resizeLongestDimension)
        return this
    }

    /**
     * Calls processedImage() on every read, so it reflects the steps applied before that read; it
     * may be null.
     */
    val processedBitmap: Bitmap?
        get() = processor.processedImage()


    companion object
}
