/*
 * Rotates the whole bitmap with filtering; the result is re-bounded, so 90 degrees swaps width and
 * height.
 */
package com.dorrero.develop.scanbotlibrary.util.bitmap

import android.graphics.Bitmap
import android.graphics.Matrix

fun Bitmap.rotate(degrees: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degrees)
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
