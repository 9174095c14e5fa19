/*
 * Wraps a native image handle: each constructor builds it from a bitmap, file path, encoded bytes,
 * NV21 buffer or another processor, and throws if the handle comes back as zero. Filter, rotate,
 * resize and crop calls act on that handle in the order they are made, and then one of three
 * output calls reads the result and disposes the handle. After disposal every call quietly does
 * nothing or returns null or false, and dispose frees native resources only on its first call.
 * JPEG quality is read and set through static calls that take no handle.
 */
package io.gallero.sdk.core.processor

import android.graphics.Bitmap
import android.graphics.PointF
import io.gallero.sdk.imagefilters.ParametricFilter

class ImageProcessor {
    /**
     * Native handle set once in the constructor; it is nonzero for any instance that finished
     * construction and is passed to each native call.
     */
    private val pointer: Long
    /**
     * Guards the handle: once this is true, dtor has run and the pointer must not reach native
     * code again.
     */
    private var disposed: Boolean = false

    constructor(bitmap: Bitmap) {
        this.pointer = ctorBitmap(bitmap)
        if (this.pointer == 0L) {
            throw IllegalStateException("Failed to create native resources.")
        }
    }

    constructor(path: String) {
        this.pointer = ctorPath(path)
        if (this.pointer == 0L) {
            throw IllegalStateException("Failed to create native resources.")
        }
    }

    constructor(encodedBytes: ByteArray) {
        this.pointer = ctorEncodedBuffer(encodedBytes)
        if (this.pointer == 0L) {
            throw IllegalStateException("Failed to create native resources.")
        }
    }

    constructor(processor: ImageProcessor) {
        // Reads the other processor's handle only while it has not been disposed.
        if (processor.disposed) {
            throw IllegalStateException("Source processor is already disposed.")
        }
        this.pointer = ctorClone(processor.pointer)
        if (this.pointer == 0L) {
            throw IllegalStateException("Failed to create native resources.")
        }
    }

    /**
     * Constructs `ImageProcessor` instance with image provided in the NV21 format.
     * @param nv21 A `ByteArray` containing image bytes as NV21.
     * @param width The width of the resulting image.
     * @param height The height of the resulting image.
     */
    constructor(nv21: ByteArray, width: Int, height: Int) {
        this.pointer = ctorNv21(nv21, width, height)
        if (this.pointer == 0L) {
            throw IllegalStateException("Failed to create native resources.")
        }
    }

    enum class ImageRotation {
        ROTATION_NONE,
        ROTATION_90_CLOCKWISE,
        ROTATION_180,
        ROTATION_90_COUNTERCLOCKWISE
    }

    /**
     * Frees native memory when the object is collected if the caller never disposed it; the flag
     * makes this a no-op otherwise.
     */
    fun finalize() {
        dispose()
    }

    fun dispose() {
        if (!this.disposed) {
            this.disposed = true
            dtor(this.pointer)
        }
    }

    /**
     * Like rotate, resize and crop, this returns silently after disposal, so a call made after an
     * output call has no effect.
     */
    fun applyFilter(filter: ParametricFilter) {
        if (this.disposed) {
            return
        }
        this.applyFilter(this.pointer, filter)
    }

    fun rotate(rotation: ImageRotation) {
        if (this.disposed) {
            return
        }
        this.rotate(this.pointer, rotation)
    }

    fun resize(maxSize: Int) {
        if (this.disposed) {
            return
        }
        this.resize(this.pointer, maxSize)
    }

    fun crop(polygon: List<PointF>) {
        if (this.disposed) {
            return
        }
        this.crop(this.pointer, polygon)
    }

    /**
     * Reading the image ends this instance: the handle is disposed right after, so a second call
     * returns null. To keep working on the same image, build a copy with the copy constructor
     * first.
     */
    fun processedImage(): Bitmap? {
        if (this.disposed) {
            return null
        }
        val bitmap = this.processedImage(this.pointer)
        dispose()
        return bitmap
    }

    fun encodedProcessedImage(extension: String): ByteArray? {
        if (this.disposed) {
            return null
        }
        val bytes = this.encodedProcessedImage(this.pointer, extension)
        dispose()
        return bytes
    }

    fun saveProcessedImage(path: String): Boolean {
        if (this.disposed) {
            return false
        }
        val result = this.saveProcessedImage(this.pointer, path)
        dispose()
        return result
    }

    private external fun ctorBitmap(bitmap: Bitmap): Long

    private external fun ctorClone(other: Long): Long

    private external fun ctorPath(path: String): Long

    private external fun dtor(pointer: Long)

    private external fun ctorNv21(nv21: ByteArray, width: Int, height: Int): Long

    private external fun applyFilter(pointer: Long, parametricFilter: ParametricFilter)

    private external fun rotate(pointer: Long, rotation: ImageRotation)

    private external fun resize(pointer: Long, max_size: Int)

    private external fun processedImage(pointer: Long): Bitmap

    private external fun ctorEncodedBuffer(encodedBytes: ByteArray): Long

    private external fun encodedProcessedImage(pointer: Long, extension: String): ByteArray?

    private external fun saveProcessedImage(pointer: Long, path: String): Boolean

    private external fun crop(pointer: Long, polygon: List<PointF>)

    companion object {

        // Reads a value kept on the native side rather than per instance, so it takes no pointer.
        @JvmStatic
        fun getJpegQuality(): Int {
            return getDefaultJpegQuality()
        }

        @JvmStatic
        fun setJpegQuality(level: Int) {
            setDefaultJpegQuality(level)
        }

        @JvmStatic
        private external fun getDefaultJpegQuality(): Int

        @JvmStatic
        private external fun setDefaultJpegQuality(level: Int)
    }
}
