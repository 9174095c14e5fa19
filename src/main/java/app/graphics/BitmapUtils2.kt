/*
 * Rotates or transforms a whole bitmap. rotateBitmap returns the same bitmap when the angle is
 * zero or negative, for example -90.
 */
package app.graphics

import android.graphics.Bitmap
import android.graphics.Matrix

fun Bitmap.rotateBitmap(degrees: Float): Bitmap {
    val rotationMatrix = degrees.createRotationMatrix()
    return rotationMatrix?.let { transformBitmap(it) } ?: this
}

fun Bitmap.transformBitmap(matrix: Matrix): Bitmap {
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
