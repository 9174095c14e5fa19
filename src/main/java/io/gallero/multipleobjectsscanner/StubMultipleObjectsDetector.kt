/*
 * Implements the detector interface without detecting anything: both detection methods return an
 * empty list, and setParams ignores its argument.
 */
package io.gallero.multipleobjectsscanner

import android.graphics.Bitmap
import io.gallero.multipleobjectsscanner.model.Polygon

class StubMultipleObjectsDetector : MultipleObjectsDetector {

    override fun detectOnNV21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
    ) = emptyList<Polygon>()

    override fun detectOnBitmap(image: Bitmap, orientation: Int) =
        emptyList<Polygon>()

    override fun setParams(params: MultipleObjectsDetector.Params) {
    }
}
