package io.gallero.sdk.util.view

import android.graphics.PointF
import io.gallero.sdk.util.PolygonHelper

/**
 * Maps a polygon of relative frame coordinates (0..1) into the coordinates of a view: the polygon
 * is turned by the frame rotation, then scaled to the view's layout.
 */
class PolygonViewHelper {

    private var left = 0
    private var top = 0
    private var width = 0
    private var height = 0
    private var rotation = 0

    fun setLayout(left: Int, top: Int, right: Int, bottom: Int) {
        this.left = left
        this.top = top
        width = right - left
        height = bottom - top
    }

    fun setRotation(rotation: Int) {
        this.rotation = rotation
    }

    /** Writes the polygon's points into [points] as interleaved x, y pairs in view coordinates. */
    fun polygonToPoints(polygon: List<PointF>, points: FloatArray) {
        val rotated = PolygonHelper.rotatePolygon(polygon, rotation.toFloat())
        var i = 0
        for (point in rotated) {
            if (i + 1 >= points.size) break
            points[i++] = left + point.x * width
            points[i++] = top + point.y * height
        }
    }
}
