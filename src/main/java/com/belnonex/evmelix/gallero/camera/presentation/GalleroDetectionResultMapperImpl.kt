/*
 * Turns a contour detector's DetectionResult into a localized message for the user. The message is
 * chosen by the result's status, and the strings are read through the injected Context.
 */
package com.belnonex.evmelix.gallero.camera.presentation

import android.content.Context
import com.belnonex.evmelix.R
import com.dorrero.develop.scanbotlibrary.view.GalleroDetectionResultMapper
import io.gallero.sdk.core.contourdetector.DetectionResult
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus

class GalleroDetectionResultMapperImpl(
    private val context: Context
) : GalleroDetectionResultMapper {

    /**
     * Only six statuses have a message. Any other status falls to the else branch and yields null,
     * so callers must handle a missing text.
     */
    override fun map(detectionResult: DetectionResult): String? =
        when (detectionResult.status) {
            // OK and the two OK_BUT statuses each map to their own string rather than sharing one.
            DocumentDetectionStatus.OK -> context.getString(R.string.gallero_camera_detection_result_ok)
            DocumentDetectionStatus.OK_BUT_TOO_SMALL -> context.getString(R.string.gallero_camera_detection_result_ok_but_too_small)
            DocumentDetectionStatus.OK_BUT_BAD_ANGLES -> context.getString(R.string.gallero_camera_detection_result_ok_but_bad_angles)
            DocumentDetectionStatus.ERROR_NOTHING_DETECTED -> context.getString(R.string.gallero_camera_detection_result_error_nothing_detected)
            DocumentDetectionStatus.ERROR_TOO_NOISY -> context.getString(R.string.gallero_camera_detection_result_error_too_noisy)
            DocumentDetectionStatus.ERROR_TOO_DARK -> context.getString(R.string.gallero_camera_detection_result_error_too_dark)
            else -> null
        }
}
