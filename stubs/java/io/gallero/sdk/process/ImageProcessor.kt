// Stand-in for the scanner SDK's io.gallero.sdk.process.ImageProcessor (the SDK's native engine is not
// in the build): only the members the app calls. It does the simple work with android.graphics:
// rotation, cropping to the polygon's bounds and a grey/black-and-white colour filter.
package io.gallero.sdk.process

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint

open class ImageProcessor {

    /** Runs [operations] in order over [bitmap]; null when the image can't be processed. */
    open fun processBitmap(bitmap: Bitmap, operations: List<Operation>): Bitmap? {
        var result: Bitmap = bitmap
        for (operation in operations) {
            result = when (operation) {
                is RotateOperation -> rotate(result, operation.degrees)
                is CropOperation -> crop(result, operation) ?: return null
                is FilterOperation -> filter(result, operation.filterType)
                else -> result
            }
        }
        return result
    }

    /** Decodes [jpeg] and runs [operations] over it. */
    open fun processJpeg(jpeg: ByteArray, operations: List<Operation>, release: Boolean): Bitmap {
        val decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
                ?: throw IllegalArgumentException("Image can't be decoded")
        return processBitmap(decoded, operations) ?: decoded
    }

    private fun rotate(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees % 360 == 0) {
            return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun crop(bitmap: Bitmap, operation: CropOperation): Bitmap? {
        val polygon = operation.polygon
        if (polygon.isEmpty()) {
            return bitmap
        }
        val left = (polygon.minOf { it.x }.coerceIn(0f, 1f) * bitmap.width).toInt()
        val top = (polygon.minOf { it.y }.coerceIn(0f, 1f) * bitmap.height).toInt()
        val right = (polygon.maxOf { it.x }.coerceIn(0f, 1f) * bitmap.width).toInt()
        val bottom = (polygon.maxOf { it.y }.coerceIn(0f, 1f) * bitmap.height).toInt()
        if (right - left <= 0 || bottom - top <= 0) {
            return null
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
    }

    private fun filter(bitmap: Bitmap, filterType: ImageFilterType): Bitmap {
        if (filterType == ImageFilterType.NONE || filterType == ImageFilterType.COLOR_ENHANCED
                || filterType == ImageFilterType.COLOR_DOCUMENT) {
            return bitmap
        }
        val matrix = ColorMatrix().apply { setSaturation(0f) }
        if (filterType != ImageFilterType.GRAYSCALE) {
            // Black and white: push the grey values hard towards both ends.
            val contrast = 8f
            val offset = -128f * contrast + 128f
            matrix.postConcat(ColorMatrix(floatArrayOf(
                    contrast, 0f, 0f, 0f, offset,
                    0f, contrast, 0f, 0f, offset,
                    0f, 0f, contrast, 0f, offset,
                    0f, 0f, 0f, 1f, 0f)))
        }
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(bitmap, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) })
        return result
    }
}
