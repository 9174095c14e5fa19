/*
 * Detects a document contour in a bitmap and always returns a contour. It uses the detected
 * polygon when the status is OK or one of the three OK_BUT variants. For any other status, or when
 * detect returns null, it returns SelectedContour.default.
 */
package app.singletons

import android.graphics.Bitmap
import app.image4.SelectedContour
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.DetectionResult
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus

class SelectContourUseCase {
    private fun convertResult(result: DetectionResult): SelectedContour? {
        return when (result.status) {
            DocumentDetectionStatus.OK,
            DocumentDetectionStatus.OK_BUT_BAD_ANGLES,
            DocumentDetectionStatus.OK_BUT_TOO_SMALL,
            DocumentDetectionStatus.OK_BUT_BAD_ASPECT_RATIO -> {
                SelectedContour(result.polygonF)
            }
            else -> null
        }
    }
    fun detect(detector: ContourDetector, image: Bitmap): SelectedContour =
        detector.detect(image)?.let {
            convertResult(it)
        } ?: SelectedContour.default

}
