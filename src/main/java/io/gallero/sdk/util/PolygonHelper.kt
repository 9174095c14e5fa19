/*
 * Works on quadrilaterals in normalized 0..1 frame coordinates. It estimates their aspect ratio in
 * pixels, supplies full-frame polygons in two vertex orders, and rotates polygons about the frame
 * center (0.5, 0.5).
 */
package io.gallero.sdk.util

import android.graphics.PointF
import java.util.Collections
import kotlin.math.cos
import kotlin.math.sin

class PolygonHelper {
    companion object {
        @JvmStatic
        fun approximatePolygonAspectRatio(
            polygon: List<PointF>,
            frameWidth: Int,
            frameHeight: Int,
            frameOrientation: Int
        ): Float {
            // Uses only the x extent of edge 0→1 and the y extent of edge 1→2, scaled to pixels.
            // For example, (0.1,0.1), (0.9,0.1), (0.9,0.6) in a 1000x800 frame give w=800 and
            // h=400, a ratio of 2. An orientation of 90 swaps them, giving 0.5.
            var w = ((polygon[1].x) - (polygon[0].x)) * frameWidth
            var h = ((polygon[2].y) - (polygon[1].y)) * frameHeight
            if (frameOrientation % 180 != 0) {
                val swap = w
                w = h
                h = swap
            }
            return w / h
        }
        @JvmStatic
        fun getFullPolygon(): ArrayList<PointF> {
            // The vertex order runs down the left edge first: (0,0), (0,1), (1,1), (1,0).
            return arrayListOf(
                PointF(0f, 0f),
                PointF(0f, 1f),
                PointF(1f, 1f),
                PointF(1f, 0f)
            )
        }
        @JvmStatic
        fun getFullPolygonСCW(): ArrayList<PointF> {
            // The same corners, run along the top edge first: (0,0), (1,0), (1,1), (0,1).
            return arrayListOf(
                PointF(0f, 0f),
                PointF(1f, 0f),
                PointF(1f, 1f),
                PointF(0f, 1f)
            )
        }
        @JvmStatic
        fun rotatePolygon(polygon: List<PointF>, rotation: Float = 0f): List<PointF> {
            val rotPoints: ArrayList<PointF> = ArrayList()
            // Polygons for which `isDefault()` holds are returned as the same list instance,
            // without rotating.
            if (polygon.isDefault())
                return polygon
            val angle = (rotation * Math.PI / 180).toFloat()
            for (point in polygon) {
                // Rotates about (0.5, 0.5). With rotation 90 (cos 0, sin 1), point (0,0) gives nx
                // = 0.5 + 0.5 = 1 and ny = 0.5 - 0.5 = 0, so it maps to (1,0).
                val nx =
                    0.5f + (point.x - 0.5f) * cos(angle) + (0.5f - point.y) * sin(
                        angle
                    )
                val ny =
                    0.5f + (point.y - 0.5f) * cos(angle) + (point.x - 0.5f) * sin(
                        angle
                    )
                rotPoints.add(PointF(nx, ny))
            }
            // Shifts the vertex list by `rotation / 90`, truncated, so the start vertex follows
            // the rotation. At 90 the last vertex moves to the front. At 45 the shift is 0.
            Collections.rotate(rotPoints, (rotation / 90).toInt())
            return rotPoints
        }
    }


}
