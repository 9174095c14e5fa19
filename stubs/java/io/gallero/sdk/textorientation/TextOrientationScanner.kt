// Stand-in for the scanner SDK's io.gallero.sdk.textorientation.TextOrientationScanner (the SDK is not
// in the build): the members the tree's implementation overrides.
package io.gallero.sdk.textorientation

import android.graphics.Bitmap
import io.gallero.textorientation.model.TextOrientation

interface TextOrientationScanner {
    fun recognizeBitmap(bitmap: Bitmap, requestedConfidence: Float): TextOrientation
    fun recognizeJPEG(jpeg: ByteArray, width: Int, height: Int, requestedConfidence: Float): TextOrientation
}
