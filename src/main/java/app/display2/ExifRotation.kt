/*
 * Turns an image's EXIF orientation tag into a rotation and/or flip Matrix. It returns null for
 * normal or unrecognised orientations.
 */
package app.display2

import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface

object ExifRotation {
    fun exifToMatrix(exifInterface: ExifInterface): Matrix? =
            when (exifInterface.getAttributeInt("Orientation", 0)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate(Matrix(), 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate(Matrix(), 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate(Matrix(), 270f)
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flipHorizontal(Matrix())
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> flipVertical(Matrix())
                // Post-operations apply in call order, so transpose is a horizontal flip followed
                // by a 270-degree rotation.
                ExifInterface.ORIENTATION_TRANSPOSE -> rotate(flipHorizontal(Matrix()), 270f)
                // Transverse uses the same horizontal flip, followed by a 90-degree rotation.
                ExifInterface.ORIENTATION_TRANSVERSE -> rotate(flipHorizontal(Matrix()), 90f)
                else -> null
            }

    // Rotation is applied after any flip already present in the matrix
    private fun rotate(matrix: Matrix, angle: Float): Matrix = matrix.apply { postRotate(angle) }

    private fun flipHorizontal(matrix: Matrix): Matrix = matrix.apply { postScale(-1f, 1f) }

    private fun flipVertical(matrix: Matrix): Matrix = matrix.apply { postScale(1f, -1f) }
}
