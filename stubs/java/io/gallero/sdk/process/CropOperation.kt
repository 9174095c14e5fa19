// Stand-in for the scanner SDK's io.gallero.sdk.process.CropOperation (the SDK is not in the build):
// only the members the app calls.
package io.gallero.sdk.process

import android.graphics.PointF

/** Crops the image to the polygon, given in coordinates relative to the image size (0..1). */
class CropOperation(val polygon: List<PointF>) : Operation()
