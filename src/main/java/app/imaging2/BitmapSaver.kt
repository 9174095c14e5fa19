package app.imaging2

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes a bitmap as a JPEG file in a folder of the app's cache folder and reads it back, scaled
 * down by the decoder. withFileName and withDirectory give a saver for another file and leave this
 * one as it is.
 */
class BitmapSaver @JvmOverloads constructor(
    private val context: Context,
    private val bitmapDecoder: BitmapDecoder,
    private val fileName: String = "image.jpg",
    private val directory: String = "bitmaps"
) {

    private val imageFile: File
        get() = File(File(context.cacheDir, directory), fileName)

    fun withFileName(fileName: String): BitmapSaver = BitmapSaver(context, bitmapDecoder, fileName, directory)

    fun withDirectory(directory: String): BitmapSaver = BitmapSaver(context, bitmapDecoder, fileName, directory)

    @Throws(IOException::class)
    fun save(bitmap: Bitmap): File {
        val target = imageFile
        target.parentFile?.mkdirs()
        FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return target
    }

    fun load(): Bitmap = bitmapDecoder.decodeFile(imageFile)

    fun getFile(): File = imageFile

    private companion object {
        const val JPEG_QUALITY = 90
    }
}
