package app.transfer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.di.core.PictureRepository2
import app.save.ExportFormat
import app.scan2.FileProvider2
import app.scan2.GalleroSdkProvider
import com.belnonex.evmelix.gallero.exception.SaveDocumentException
import io.gallero.sdk.process.PDFPageSize
import java.io.File
import java.io.FileOutputStream

/**
 * Writes the scanned pages (their modified bitmaps) as the document the user asked for, into the
 * scanner's documents directory: one PDF through the scanner SDK's PDF renderer (which makes
 * nothing while the scanner licence refuses; PDF_OCR makes the same PDF of the page images, with no
 * text layer), or one JPG or PNG file per page. The files get the given names; a failure is a
 * SaveDocumentException with its cause.
 */
class ScanProcessor(
    private val sdkProvider: GalleroSdkProvider,
    private val pictureRepository: PictureRepository2,
    private val fileProvider: FileProvider2,
) {

    fun save(fileNames: List<String>, format: ExportFormat): List<File> =
        try {
            when (format) {
                ExportFormat.PDF_OCR, ExportFormat.PDF -> listOf(savePdf(fileNames.first()))
                ExportFormat.JPG -> saveImages(fileNames, Bitmap.CompressFormat.JPEG)
                ExportFormat.PNG -> saveImages(fileNames, Bitmap.CompressFormat.PNG)
            }
        } catch (e: SaveDocumentException) {
            throw e
        } catch (e: Exception) {
            throw SaveDocumentException(e)
        }

    private fun pageFiles(): List<File> =
        pictureRepository.allPictures().mapNotNull { pictureRepository.getImageFile(it.id) }

    private fun savePdf(fileName: String): File {
        val pages = pageFiles().map { Uri.fromFile(it) }
        val rendered = sdkProvider.sdk.createPdfRenderer().renderDocumentFromImages(pages, false, PDFPageSize.FIXED_A4)
            ?: throw SaveDocumentException(IllegalStateException("The PDF could not be made"))
        val target = File(fileProvider.getDocumentsDir(), fileName)
        if (!rendered.renameTo(target)) {
            rendered.copyTo(target, overwrite = true)
            rendered.delete()
        }
        return target
    }

    private fun saveImages(fileNames: List<String>, format: Bitmap.CompressFormat): List<File> =
        pictureRepository.allPictures().zip(fileNames).map { (picture, fileName) ->
            // The page's modified bitmap already has its crop, rotation and colour filter applied.
            val bitmap = pictureRepository.getImageFile(picture.id)?.let { BitmapFactory.decodeFile(it.path) }
                ?: throw SaveDocumentException(IllegalStateException("No bitmap for page ${picture.id}"))
            val target = File(fileProvider.getDocumentsDir(), fileName)
            FileOutputStream(target).use { bitmap.compress(format, QUALITY, it) }
            target
        }

    private companion object {
        const val QUALITY = 90
    }
}
