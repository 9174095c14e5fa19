package io.gallero.multipleobjectsscanner.model

import android.graphics.Point
import android.graphics.PointF
import io.gallero.sdk.core.contourdetector.DetectionResult

/**
 * @param detectionResult contour detection result
 * @param polygon list of vertices as integer points
 * @param polygonF list of vertices as float points
 */
data class Polygon(
    val detectionResult: DetectionResult,
    val polygon: List<Point>,
    val polygonF: List<PointF>
)
