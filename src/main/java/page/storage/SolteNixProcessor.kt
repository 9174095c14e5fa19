/*
 * Shared writing logic for page bitmaps. saveBitmap maps the configured ImageFormat to an Android
 * compress format and hands the bitmap, quality and file to ImageFileIOProcessor. savePreview
 * first scales the bitmap so its longer side equals maxSize. Configuration holds the per-call
 * options that DocumentSolteNixImpl reads.
 */
package page.storage

import android.graphics.Bitmap
import app.document.PageCropState
import galtatec.ImageFileIOProcessor
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import java.io.File
import java.io.IOException
import java.io.Serializable
import sdk.binaries.ImageFormat

abstract class SolteNixProcessor(
    val solteNixSettings: SolteNixSettings,
    val imageFileIOProcessor: ImageFileIOProcessor
) {

    val logger: Logger = LoggerProvider.getLogger()

    /**
     * Returns the scaled bitmap; it is a separate object the caller owns. For example, 2000x4000
     * with maxSize 1000 gives 500x1000.
     */
    fun savePreview(previewFile: File, bitmap: Bitmap): Bitmap {
        val maxSize: Int = solteNixSettings.maxSize

        val sizeRatio: Double = 1.0 * maxSize / Math.max(bitmap.height, bitmap.width)
        val previewImage: Bitmap = Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * sizeRatio).toInt(),
            (bitmap.height * sizeRatio).toInt(), false
        )
        saveBitmap(previewFile, previewImage)
        return previewImage
    }

    /**
     * IOException is logged and rethrown, so the caller learns that the file was not written;
     * other exceptions propagate.
     */
    fun saveBitmap(
        file: File, bitmap: Bitmap
    ) {
        try {
            // This when has no else branch, so adding a constant to ImageFormat fails to compile
            // until it is mapped here.
            val format = when (solteNixSettings.format) {
                ImageFormat.JPG -> Bitmap.CompressFormat.JPEG
                ImageFormat.PNG -> Bitmap.CompressFormat.PNG
            }
            imageFileIOProcessor.writeBitmap(
                bitmap, format, solteNixSettings.jpegQuality, file
            )
        } catch (e: IOException) {
            logger.logException(e)
            throw e
        }
    }

    /**
     * The defaults write both the document and a preview, with no size limit, no scaling and no
     * rotation; imageOrientation is in degrees.
     */
    data class Configuration(
        val createPreview: Boolean = true,
        val createDocument: Boolean = true,
        val documentImageSizeLimit: Size = Size(),
        val imageScale: Float = 1.0f,
        val imageOrientation: Int = 0,
        val pageImageSource: PageCropState = PageCropState.UNDEFINED
    ) {

        data class Size(
            val width: Int = Int.MAX_VALUE,
            val height: Int = Int.MAX_VALUE
        ) : Serializable

        companion object {
            fun createDefault(): Configuration {
                return Configuration()
            }
        }
    }
}
