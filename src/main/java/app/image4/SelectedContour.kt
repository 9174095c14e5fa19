/*
 * Crop outline given as a polygon of normalized points.
 */
package app.image4

import android.graphics.PointF

data class SelectedContour(val normalizedPolygon: List<PointF>) {
    companion object {
        val default: SelectedContour
            get() = DEFAULT_CONTOUR

        /**
         * These are the unit square's corners, spanning 0 to 1 on both axes; default always
         * returns this one instance.
         */
        private val DEFAULT_CONTOUR = SelectedContour(
            normalizedPolygon = listOf(
                PointF(0f, 0f),
                PointF(1f, 0f),
                PointF(1f, 1f),
                PointF(0f, 1f),
            )
        )
    }
}
