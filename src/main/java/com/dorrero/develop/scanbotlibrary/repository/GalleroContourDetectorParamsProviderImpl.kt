/*
 * A fixed implementation that returns 60.0 for the angle score and 70.0 for the size score.
 */
package com.dorrero.develop.scanbotlibrary.repository

class GalleroContourDetectorParamsProviderImpl : GalleroContourDetectorParamsProvider {
    override val acceptedAngleScore: Double = 60.0
    override val acceptedSizeScore: Double = 70.0
}
