/*
 * Declares a single-method interface that turns a DetectionResult into an optional string.
 */
package com.dorrero.develop.scanbotlibrary.view

import io.gallero.sdk.core.contourdetector.DetectionResult

fun interface GalleroDetectionResultMapper {

    fun map(detectionResult: DetectionResult): String?
}
