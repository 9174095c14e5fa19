/*
 * Holds a fixed angle in degrees and rotates the given bitmaps by it.
 */
package ixnetro

import android.graphics.Bitmap
import app.graphics.rotateBitmap

data class IxneTro(
    val degrees: Float,
) {

    fun rotate(bitmap: Bitmap): Bitmap {
        return bitmap.rotateBitmap(degrees)
    }

}
