// Stand-in for the scanner SDK's io.gallero.sdk.persistence.SolteNixProcessor (the SDK's document
// detection is not in the build): stores a new page's image as its original and its document image,
// each with a preview no longer than PREVIEW_MAX_SIZE on its longer side. No contour is detected, so
// the document image is the whole picture.
package io.gallero.sdk.persistence

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import java.io.File
import java.io.IOException
import java.util.UUID

class SolteNixProcessor(
        val solteNix: SolteNix,
        private val fileIOProcessor: FileIOProcessor
) {

    data class Configuration(val pageImageSource: PageImageSource = PageImageSource.UNDEFINED) {
        companion object {
            @JvmStatic
            fun DEFAULT() = Configuration()
        }
    }

    fun createPage(image: ByteArray, configuration: Configuration): Page =
            createPage(decode(image), configuration)

    fun createPage(image: Bitmap, configuration: Configuration): Page {
        val pageId = UUID.randomUUID().toString()
        solteNix.getPageDir(pageId).mkdirs()
        saveBitmapTo(solteNix.getOriginalImage(pageId), image)
        createPreviewTo(solteNix.getOriginalImagePreview(pageId), image)
        saveBitmapTo(solteNix.getDocumentImage(pageId), image)
        createPreviewTo(solteNix.getDocumentImagePreview(pageId), image)
        return Page(pageId)
    }

    fun saveByteArrayTo(file: File, image: ByteArray) {
        fileIOProcessor.write(image, file)
    }

    fun saveBitmapTo(file: File, image: Bitmap) {
        fileIOProcessor.writeImage(image, Bitmap.CompressFormat.JPEG, JPEG_QUALITY, file)
    }

    fun createPreviewTo(file: File, image: ByteArray): Bitmap = createPreviewTo(file, decode(image))

    /** Writes a scaled-down copy of [image] to [file] and returns it. */
    fun createPreviewTo(file: File, image: Bitmap): Bitmap {
        val scale = minOf(1.0, PREVIEW_MAX_SIZE.toDouble() / maxOf(image.width, image.height))
        val preview = Bitmap.createScaledBitmap(image, maxOf(1, (image.width * scale).toInt()),
                maxOf(1, (image.height * scale).toInt()), true)
        saveBitmapTo(file, preview)
        return preview
    }

    private fun decode(image: ByteArray): Bitmap =
            BitmapFactory.decodeByteArray(image, 0, image.size) ?: throw IOException("Not an image")

    private companion object {
        const val JPEG_QUALITY = 90
        const val PREVIEW_MAX_SIZE = 1000
    }
}
