/*
 * Maps points through a matrix without changing the given PointF objects. It also builds a
 * rotation matrix about the origin for positive angles only, so 0 or -90 gives null.
 */
package app.graphics

import android.graphics.Matrix
import android.graphics.PointF

fun Matrix.mapPoint(point: PointF): PointF {
    val pointArray = floatArrayOf(point.x, point.y)
    mapPoints(pointArray)
    return PointF(pointArray[0], pointArray[1])
}

fun Matrix.mapPoints(points: List<PointF>): List<PointF> {
    return points.map { mapPoint(it) }
}

fun Number.createRotationMatrix(): Matrix? {
    return when {
        toFloat() > 0 -> Matrix().apply {
            postRotate(toFloat())
        }

        else -> null
    }
}
