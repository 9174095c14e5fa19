package com.dorrero.develop.scanbotlibrary.util.bitmap

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Writes bitmaps as image files under the scanner's folder in the app's files folder. The name,
 * folder and format set last apply to the next save and loadFile; a bitmap larger than
 * maxWidth x maxHeight is scaled down first, keeping its proportions.
 */
class BitmapSaver @JvmOverloads constructor(
    private val context: Context,
    private val maxWidth: Int,
    private val maxHeight: Int,
    private val quality: Int = DEFAULT_QUALITY,
    private var imageFormat: ImageFormat = ImageFormat.JPEG
) {

    private var fileName: String = "image"
    private var directoryName: String = "bitmaps"

    fun setFileName(fileName: String): BitmapSaver = apply { this.fileName = fileName }

    fun setDirectoryName(directoryName: String): BitmapSaver = apply { this.directoryName = directoryName }

    fun setImageFormat(imageFormat: ImageFormat): BitmapSaver = apply { this.imageFormat = imageFormat }

    fun save(bitmap: Bitmap): File {
        val file = loadFile()
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { scaleDown(bitmap).compress(imageFormat.compressFormat, quality, it) }
        return file
    }

    /** The file the current name, folder and format point at. */
    fun loadFile(): File =
        File(File(File(context.filesDir, "gallero"), directoryName), "$fileName.${ImageFormat.getFileExtensionByImageFormat(imageFormat)}")

    private fun scaleDown(bitmap: Bitmap): Bitmap {
        val scale = minOf(1.0, maxWidth.toDouble() / bitmap.width, maxHeight.toDouble() / bitmap.height)
        if (scale >= 1.0) return bitmap
        return Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
    }

    companion object {
        private const val DEFAULT_QUALITY = 100
    }
}
