/*
 * Decodes a bitmap from a file or a byte array in two passes. A bounds-only pass reads the image
 * size and picks a power-of-two sample size against a 1080×1080 target. A full pass then decodes
 * in RGB_565 with that sample size. If a matrix is given, the result is transformed, for example
 * rotated. Both sources sit behind the same BitmapSource interface, so the two passes read the
 * same input.
 */
package app.imaging2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.graphics.rotationMatrix
import app.graphics.transformBitmap
import com.belnonex.evmelix.gallero.exception.DecodeBitmapException
import java.io.File

class BitmapDecoder {
    // Target bounds used to pick the sample size
    private var maxWidth = 1080
    private var maxHeight = 1080

    private fun calculateSampleSize(width: Int, height: Int, maxWidth: Int, maxHeight: Int): Int {
        var inSampleSize = 1

        if (height > maxHeight || width > maxWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // The sample size doubles while both halved sides, divided by it, still reach the
            // limits. Example: 4000×3000 gives halves of 2000×1500. Both are at least 1080, so the
            // size becomes 2. Then 1000 < 1080 stops the loop, and the result decodes at about
            // 2000×1500.
            while (halfHeight / inSampleSize >= maxHeight && halfWidth / inSampleSize >= maxWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    @Throws(DecodeBitmapException::class)
    private fun decodeWith(source: BitmapSource, matrix: Matrix?): Bitmap {
        val options = BitmapFactory.Options().apply {
            // RGB_565 uses 2 bytes per pixel and has no alpha channel, which halves memory
            // compared with ARGB_8888.
            inPreferredConfig = Bitmap.Config.RGB_565
            inSampleSize = readSampleSize(source)
            inJustDecodeBounds = false
        }

        // If the full decode returns null, the input could not be decoded, and this is reported as
        // DecodeBitmapException.
        val bitmap = source.decode(options) ?: throw DecodeBitmapException()
        return matrix?.let { bitmap.transformBitmap(it) } ?: bitmap
    }

    private fun readSampleSize(source: BitmapSource): Int {
        return BitmapFactory.Options().run {
            inJustDecodeBounds = true
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are allocated. On a decode error they become -1, and the sample size then stays 1.
            source.decode(this)
            calculateSampleSize(outWidth, outHeight, maxWidth, maxHeight)
        }
    }

    @Throws(DecodeBitmapException::class)
    fun decodeFile(file: File, matrix: Matrix? = null): Bitmap {
        return decodeWith(FileBitmapSource(file), matrix)
    }

    @Throws(DecodeBitmapException::class)
    fun decodeByteArrayRotated(byteArray: ByteArray, degrees: Int): Bitmap {
        return decodeWith(ByteArrayBitmapSource(byteArray), degrees.rotationMatrix)
    }

    @Throws(DecodeBitmapException::class)
    fun decodeByteArray(byteArray: ByteArray, matrix: Matrix?): Bitmap {
        return decodeWith(ByteArrayBitmapSource(byteArray), matrix)
    }

    private interface BitmapSource {
        fun decode(options: BitmapFactory.Options): Bitmap?
    }

    private class FileBitmapSource(private val file: File) : BitmapSource {

        override fun decode(options: BitmapFactory.Options): Bitmap? {
            return BitmapFactory.decodeFile(file.path, options)
        }
    }

    private class ByteArrayBitmapSource(private val bytes: ByteArray) : BitmapSource {

        override fun decode(options: BitmapFactory.Options): Bitmap? {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        }
    }

    companion object
}
