// Stand-in for the scanner SDK's io.gallero.sdk.camera.BasePictureCallback (the SDK's camera is not in
// the build): only the members the app calls.
package io.gallero.sdk.camera

import android.graphics.PointF

/** Receives the JPEG a camera took, with its orientation and the finder area (relative points). */
interface BasePictureCallback {
    fun onPictureTakenInternal(image: ByteArray, imageOrientation: Int, finderRect: List<PointF>, isCapturedAutomatically: Boolean)
}
