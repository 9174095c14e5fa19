/*
 * Wraps a native polygon detector. A native instance is created when this object is constructed,
 * and its handle is passed to every detection call together with the current aspect-ratio bounds.
 * The instance is released in finalize. Params passed to setParams apply only to detection calls
 * made afterwards.
 */
package io.gallero.multipleobjectsscanner

import android.graphics.Bitmap
import io.gallero.multipleobjectsscanner.model.Polygon

class DefaultMultipleObjectsDetector : MultipleObjectsDetector {

    private external fun ctor(): Long

    private external fun detectNV21(coreInstancePtr: Long, nv21: ByteArray, width: Int, height: Int,
                                    orientation: Int, minAspectRatio: Float, maxAspectRatio: Float): List<Polygon>

    private external fun detectBitmap(coreInstancePtr: Long, image: Bitmap, orientation: Int,
                                     minAspectRatio: Float, maxAspectRatio: Float): List<Polygon>

    private external fun dtor(coreInstancePtr: Long)

    /**
     * Native handle from ctor, kept for the object's lifetime and passed unchanged to each native
     * call and to dtor.
     */
    private val corePtr = ctor()
    private var params = MultipleObjectsDetector.Params()

    // Releases the native detector instance
    fun finalize() = dtor(corePtr)

    override fun setParams(params: MultipleObjectsDetector.Params) {
        this.params = params
    }

    override fun detectOnNV21(nv21: ByteArray, width: Int, height: Int, orientation: Int): List<Polygon> =
        detectNV21(corePtr, nv21, width, height, orientation, params.minAspectRatio, params.maxAspectRatio)


    override fun detectOnBitmap(image: Bitmap, orientation: Int): List<Polygon> =
        detectBitmap(corePtr, image, orientation, params.minAspectRatio, params.maxAspectRatio)

}
