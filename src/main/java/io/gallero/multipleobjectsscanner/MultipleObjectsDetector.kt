/*
 * Defines polygon detection on NV21 frames or bitmaps, with aspect-ratio bounds supplied
 * beforehand through setParams.
 */
package io.gallero.multipleobjectsscanner

import android.graphics.Bitmap
import io.gallero.multipleobjectsscanner.model.Polygon

interface MultipleObjectsDetector {

    fun detectOnNV21(nv21: ByteArray, width: Int, height: Int, orientation: Int): List<Polygon>

    /**
     * Delegates with orientation 0.
     */
    fun detectOnBitmap(image: Bitmap): List<Polygon> = detectOnBitmap(image, 0)

    fun detectOnBitmap(image: Bitmap, orientation: Int): List<Polygon>

    /**
     * @param minAspectRatio default: 1f
     * @param maxAspectRatio default: 2f, must be greater than minAspectRatio
     */
    data class Params(
        val minAspectRatio: Float = 1f,
        val maxAspectRatio: Float = 2f
    ) {
        // Equal bounds are rejected as well: Params(2f, 2f) throws IllegalArgumentException, while
        // the defaults 1f and 2f pass.
        init {
            require(maxAspectRatio > minAspectRatio) { "maxAspectRatio must be greater than minAspectRatio" }
        }
    }

    fun setParams(params: Params)

}
