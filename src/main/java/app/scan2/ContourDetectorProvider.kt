/*
 * Lazily builds one contour detector per provider from the SDK on first access, setting its
 * accepted angle and size scores from a new Limits.
 */
package app.scan2

import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.core.contourdetector.ContourDetector

class ContourDetectorProvider(private val sdk: GalleroSDK) {

    constructor(sdkProvider: GalleroSdkProvider) : this(sdkProvider.sdk)

    val detector: ContourDetector by lazy { createDetector() }

    private fun createDetector(): ContourDetector =
        sdk.createContourDetector().apply {
            val limits = Limits()
            setAcceptedAngleScore(limits.lowerBound)
            setAcceptedSizeScore(limits.upperBound)
        }

}
