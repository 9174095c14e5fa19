// Stand-in for the scanner SDK's io.gallero.sdk.process.PDFRenderer (the SDK's PDF engine is not in the
// build): once the licence manager allows PDF creation, it writes the given images one per page
// with android.graphics.pdf.PdfDocument into the app's cache. The licence check stays in force:
// when it refuses, no PDF is made (null).
package io.gallero.sdk.process

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.net.Uri
import io.gallero.sap.SapManager
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import sdk.license.SdkFeature

class PDFRenderer(
        private val context: Context,
        private val fileIOProcessor: FileIOProcessor,
        private val sapManager: SapManager
) {

    fun renderDocumentFromImages(imageFileUris: List<Uri>, sourceFilesEncrypted: Boolean, pageSize: PDFPageSize): File? {
        if (!sapManager.checkLicenseStatus(SdkFeature.PDFCreation)) return null
        val document = PdfDocument()
        try {
            imageFileUris.forEachIndexed { index, uri ->
                val image: Bitmap = fileIOProcessor.readImage(File(uri.path ?: return null)) ?: return null
                val width = if (pageSize == PDFPageSize.FIXED_A4) A4_WIDTH else image.width
                val height = if (pageSize == PDFPageSize.FIXED_A4) A4_HEIGHT else image.height
                val page = document.startPage(PdfDocument.PageInfo.Builder(width, height, index + 1).create())
                page.canvas.drawBitmap(image, null, fit(image, width, height), null)
                document.finishPage(page)
            }
            val output = File(context.cacheDir, UUID.randomUUID().toString() + ".pdf")
            FileOutputStream(output).use { document.writeTo(it) }
            return output
        } catch (e: IOException) {
            return null
        } finally {
            document.close()
        }
    }

    /** The image's place on the page: as large as fits, centred, aspect kept. */
    private fun fit(image: Bitmap, width: Int, height: Int): Rect {
        val scale = minOf(width.toFloat() / image.width, height.toFloat() / image.height)
        val w = (image.width * scale).toInt()
        val h = (image.height * scale).toInt()
        val left = (width - w) / 2
        val top = (height - h) / 2
        return Rect(left, top, left + w, top + h)
    }

    private companion object {
        // A4 in PostScript points.
        const val A4_WIDTH = 595
        const val A4_HEIGHT = 842
    }
}
