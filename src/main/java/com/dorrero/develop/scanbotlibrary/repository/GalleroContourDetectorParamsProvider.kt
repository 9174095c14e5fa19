/*
 * Supplies two threshold scores, angle and size, as double values.
 */
package com.dorrero.develop.scanbotlibrary.repository

interface GalleroContourDetectorParamsProvider {
    val acceptedAngleScore: Double
    val acceptedSizeScore: Double
}
