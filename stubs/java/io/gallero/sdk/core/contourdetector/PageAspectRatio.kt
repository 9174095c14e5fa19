// Stand-in for the scanner SDK's io.gallero.sdk.core.contourdetector.PageAspectRatio (the SDK is not
// in the build): the width-to-height pair of a page shape that ContourDetector hands to its native
// detector.
package io.gallero.sdk.core.contourdetector

data class PageAspectRatio(val width: Double, val height: Double)
