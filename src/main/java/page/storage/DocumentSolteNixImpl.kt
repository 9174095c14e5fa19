/*
 * Writes the image files for a new page. createPage makes the page directory, rotates and scales
 * the source with applyTransform, and saves the result as the original image. It then passes that
 * result to saveImages, which writes the document and unfiltered files, capped to an optional size
 * limit, and optionally a preview. File locations come from solteNix, and every write goes through
 * the inherited saveBitmap. Bitmaps made along the way are recycled once written, but every
 * recycle is guarded by an identity check, so the caller's source bitmap is never recycled here.
 */
package page.storage

import android.graphics.Bitmap
import android.graphics.Matrix
import app.document.PageData
import galtatec.ImageFileIOProcessor
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import io.gallero.sdk.util.PolygonHelper
import io.gallero.sdk.util.bitmap.BitmapUtils
import java.io.IOException
import java.util.UUID

class DocumentSolteNixImpl(
    val solteNix: DocumentSolteNix,
    solteNixSettings: SolteNixSettings,
    imageFileIOProcessor: ImageFileIOProcessor
) : SolteNixProcessor(solteNixSettings, imageFileIOProcessor) {

    /**
     * The same settings object that is handed to the superclass; saveImages reads maxSize from it.
     */
    val solteNixSettings2: SolteNixSettings = solteNixSettings

    /**
     * Returns srcImage itself when nothing needs changing, so callers can compare by identity to
     * decide whether the result is theirs to recycle.
     */
    fun applyTransform(
        configuration: Configuration,
        srcImage: Bitmap
    ): Bitmap {
        var bitmap = srcImage
        // Only a positive orientation rotates; zero or negative values are ignored.
        if (configuration.imageOrientation > 0 || configuration.imageScale != 1f) {
            val rotationMatrix = Matrix()
            if (configuration.imageOrientation > 0) {
                rotationMatrix.setRotate(
                    configuration.imageOrientation.toFloat(),
                    srcImage.width / 2.0f,
                    srcImage.height / 2.0f
                )
            }
            if (configuration.imageScale != 1f) {
                rotationMatrix.postScale(configuration.imageScale, configuration.imageScale)
            }

            // createBitmap sizes the output to the transformed bounds. For example, 4000x3000 with
            // orientation 90 and scale 0.5 gives 1500x2000; false turns off filtering.
            bitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                rotationMatrix,
                false
            )
        }
        return bitmap
    }

    /**
     * Writes nothing unless createDocument is set and image is non-null. The document and
     * unfiltered files get identical pixels.
     */
    fun saveImages(
        configuration: Configuration,
        image: Bitmap?,
        imagePage: String,
        documentId: String,
        originalImage: Bitmap
    ) {
        if (configuration.createDocument && image != null) {
            val scaledImage: Bitmap
            // The limit applies only when both sides are set; Size defaults to Int.MAX_VALUE,
            // which means no limit.
            if (configuration.documentImageSizeLimit.height != Int.MAX_VALUE
                && configuration.documentImageSizeLimit.width != Int.MAX_VALUE
            ) {
                scaledImage = BitmapUtils.scaleIfNeeded(
                    image,
                    configuration.documentImageSizeLimit.width,
                    configuration.documentImageSizeLimit.height
                )
            } else {
                scaledImage = image
            }
            saveBitmap(
                solteNix.getDocumentFile(imagePage, documentId),
                scaledImage
            )
            saveBitmap(
                solteNix.getUnfilteredFile(imagePage, documentId),
                scaledImage
            )
            if (configuration.createPreview) {
                val maxSize: Int = solteNixSettings2.maxSize

                // The longer side is scaled to exactly maxSize, so small images are enlarged. For
                // example, 3000x2000 with maxSize 1000 gives a ratio of 0.333, so the preview is
                // 1000x666 after truncation.
                val sizeRatio: Double =
                    1.0 * maxSize / Math.max(scaledImage.height, scaledImage.width)
                val previewImage: Bitmap = Bitmap.createScaledBitmap(
                    scaledImage,
                    (scaledImage.width * sizeRatio).toInt(),
                    (scaledImage.height * sizeRatio).toInt(), false
                )
                saveBitmap(solteNix.getPreviewFile(imagePage, documentId), previewImage)
                // originalImage is the caller's untouched source here, so it must survive these
                // recycles.
                if (previewImage != originalImage) {
                    previewImage.recycle()
                }
            }
            if (scaledImage != originalImage) {
                scaledImage.recycle()
            }
            if (image != originalImage) {
                image.recycle()
            }
        }
    }

    /**
     * Each call makes a fresh random page id, so repeated calls never reuse a page directory.
     */
    fun createPage(
        srcImage: Bitmap,
        configuration: Configuration,
        documentId: String
    ): PageData {
        val pageId: String = UUID.randomUUID().toString()
        val pageDirectory = solteNix.getPageFile(pageId, documentId)
        // A directory that cannot be made is reported here by throwing, before any image is
        // written; saveBitmap throws on a failed write.
        if (!pageDirectory.exists() && !pageDirectory.mkdirs()) {
            throw IOException("Couldn't create dir")
        }

        // The transformed copy is written as the original file and also feeds saveImages; it is
        // recycled afterwards only if it is a new bitmap.
        val originalImage = applyTransform(configuration, srcImage)
        saveBitmap(solteNix.getOriginalFile(pageId, documentId), originalImage)
        saveImages(configuration, originalImage, pageId, documentId, srcImage)
        if (originalImage != srcImage) {
            originalImage.recycle()
        }

        // The full polygon and ERROR_NOTHING_DETECTED are set because no detection runs here.
        // Paths are returned even for files that the configuration leaves unwritten.
        return PageData(
            pageId,
            null,
            PolygonHelper.getFullPolygon(),
            DocumentDetectionStatus.ERROR_NOTHING_DETECTED,
            null,
            configuration.pageImageSource,
            solteNix.getOriginalFile(pageId, documentId).absolutePath,
            solteNix.getDocumentFile(pageId, documentId).absolutePath,
            solteNix.getUnfilteredFile(pageId, documentId).absolutePath,
            solteNix.getPreviewFile(pageId, documentId).absolutePath
        )
    }
}
