/*
 * Runs a ContourDetector on a bitmap and wraps its lines and polygon in a SelectedContour. If the
 * status is not one of the OK variants, the polygon stays a fixed unit square.
 */
package com.dorrero.develop.scanbotlibrary.util

import android.graphics.Bitmap
import android.graphics.PointF
import android.util.Pair

import com.dorrero.develop.scanbotlibrary.entity.SelectedContour

import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.DetectionResult
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus

class GalleroContourUtil {

    fun detect(detector: ContourDetector, image: Bitmap): SelectedContour {

        val contourResult: DetectionResult = detector.detect(image)

        // Lines are read from the result even when detection fails.
        var lines = Pair(contourResult.horizontalLines, contourResult.verticalLines)
        // Fallback polygon, kept unless the status check below accepts the result.
        var contour: List<PointF> = getDefaultPolygon()

        when (contourResult.status) {
            // OK with bad angles, small size or bad aspect ratio still counts as found, so the
            // detected polygon replaces the default.
            DocumentDetectionStatus.OK, DocumentDetectionStatus.OK_BUT_BAD_ANGLES, DocumentDetectionStatus.OK_BUT_TOO_SMALL, DocumentDetectionStatus.OK_BUT_BAD_ASPECT_RATIO -> {
                lines = Pair(contourResult.horizontalLines, contourResult.verticalLines)
                contour = contourResult.polygonF
            }
            else -> {
            }
        }

        return SelectedContour(lines, contour)
    }

    /**
     * Each call builds a new list with corners at 0 and 1 on both axes.
     */
    fun getDefaultPolygon(): List<PointF> {
        return listOf(
            PointF(0f, 0f),
            PointF(1f, 0f),
            PointF(1f, 1f),
            PointF(0f, 1f)
        )
    }
}
