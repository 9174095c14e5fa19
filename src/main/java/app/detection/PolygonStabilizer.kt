/*
 * Accepts a polygon when its corners 0 and 2 each moved less than 0.05 on both axes since the
 * previous non-empty polygon. An empty list clears that memory and is rejected.
 */
package app.detection

import android.graphics.PointF
import filter.Filter

class PolygonStabilizer : Filter {
    private var lastPolygon: List<PointF>? = null

    override fun accept(param: Any): Boolean {
        return accept(param as List<PointF>)
    }

    fun accept(param: List<PointF>): Boolean {
        val last = lastPolygon
        val result = if (param.isEmpty()) {
            lastPolygon = null
            false
        } else {
            // Stored even when rejected, so each frame is judged only against the one before it,
            // and the first after a reset passes.
            lastPolygon = param
            if (last == null || isSimilar(last, param)) {
                true
            } else false
        }
        return result
    }

    fun isSimilar(polygon1: List<PointF>, polygon2: List<PointF>): Boolean {
        return Math.abs(polygon1[0].x - polygon2[0].x) < 0.05f &&
                Math.abs(polygon1[0].y - polygon2[0].y) < 0.05f &&
                Math.abs(polygon1[2].x - polygon2[2].x) < 0.05f &&
                Math.abs(polygon1[2].y - polygon2[2].y) < 0.05f
    }

    fun reset() {
        lastPolygon = null
    }

    companion object {
    }
}
