/*
 * Converts camera frames to NV21 bytes and NV21 bytes to bitmaps. imageToNv21 copies the Y plane,
 * then either reads the chroma planes in one pass when they already share interleaved memory, or
 * interleaves V and U byte by byte. nv21ToBitmap goes through an in-memory JPEG and an optional
 * rotation.
 */
package camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.camera.core.ImageProxy
import java.io.ByteArrayOutputStream
import java.nio.ReadOnlyBufferException
import kotlin.experimental.inv

object YuvConverter {
    @JvmStatic
    @Suppress("unused")
    fun nv21ToBitmap(
        nv21Image: ByteArray,
        width: Int,
        height: Int,
        rotationDegrees: Int
    ): Bitmap {
        ByteArrayOutputStream().use { baos ->
            val yuv = YuvImage(nv21Image, ImageFormat.NV21, width, height, null)
            yuv.compressToJpeg(Rect(0, 0, width, height), 100, baos)
            val array = baos.toByteArray()
            var bitmap = BitmapFactory.decodeByteArray(array, 0, array.size)

            if (rotationDegrees != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotationDegrees.toFloat())
                // The source rectangle is the unrotated width and height, so for 90 or 270 degrees
                // the resulting bitmap has its dimensions swapped.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
            }

            return bitmap!!
        }
    }

    @JvmStatic
    fun imageToNv21(image: ImageProxy): ByteArray {
        val width = image.width
        val height = image.height
        val ySize = width * height
        val uvSize = width * height / 4
        // NV21 holds a full-size Y plane followed by interleaved V and U samples at quarter
        // resolution. For example, 640x480 gives 307200 + 2 * 76800 = 460800 bytes.
        val nv21 = ByteArray(ySize + uvSize * 2)
        val yBuffer = image.planes[0].buffer // Y
        val uBuffer = image.planes[1].buffer // U
        val vBuffer = image.planes[2].buffer // V

        var rowStride = image.planes[0].rowStride
        assert(image.planes[0].pixelStride == 1)
        var pos = 0

        if (rowStride == width) {
            yBuffer[nv21, 0, ySize]
            pos += ySize
        } else {
            // Starting one stride before zero lets each pass advance first, then copy width bytes
            // from the start of each padded row, skipping the padding.
            var yBufferPos = -rowStride.toLong()
            while (pos < ySize) {
                yBufferPos += rowStride.toLong()
                yBuffer.position(yBufferPos.toInt())
                yBuffer[nv21, pos, width]
                pos += width
            }
        }
        rowStride = image.planes[2].rowStride
        val pixelStride = image.planes[2].pixelStride
        assert(rowStride == image.planes[1].rowStride)
        assert(pixelStride == image.planes[1].pixelStride)
        // If the V and U planes overlap in memory, they are already laid out as interleaved VU
        if (pixelStride == 2 && rowStride == width && uBuffer[0] == vBuffer[1]) {
            // Flipping one V byte and seeing the U byte change proves that both buffers share
            // memory, rather than matching by chance.
            val savePixel = vBuffer[1]
            val afterFlippedPixel = savePixel.inv()
            try {
                vBuffer.put(1, afterFlippedPixel)
                if (uBuffer[0] == afterFlippedPixel) {
                    vBuffer.put(1, savePixel)
                    vBuffer.position(0)
                    uBuffer.position(0)
                    vBuffer[nv21, ySize, 1]
                    // In shared memory, V starts one byte before U, so one V byte followed by all
                    // of U yields the full VU sequence.
                    uBuffer[nv21, ySize + 1, uBuffer.remaining()]
                    return nv21
                }
                // Restores the probed byte when the buffers do not alias; a read-only buffer
                // was never written.
                vBuffer.put(1, savePixel)
            } catch (ex: ReadOnlyBufferException) {
                // buffer cannot be written; fall back to copying pixel by pixel
            }
        }
        for (row in 0 until height / 2) {
            for (col in 0 until width / 2) {
                // Each chroma sample sits at col * pixelStride along a row and row * rowStride
                // down, the same offset in both planes.
                val vuPos = col * pixelStride + row * rowStride
                nv21[pos++] = vBuffer[vuPos]
                nv21[pos++] = uBuffer[vuPos]
            }
        }
        return nv21
    }
}
