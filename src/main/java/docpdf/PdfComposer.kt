/*
 * Writes a PDF for a document from stored pages, file URIs or a single bitmap. compose refuses a
 * document with content and creates the renderer once. render then opens the output stream and
 * places all pages between beginRender and endRender, as file paths or as decoded bitmaps.
 */
package docpdf

import android.graphics.Bitmap
import app.model4.Document
import app.soltenix.Page2
import app.soltenix.PageImageRepository
import app.pagetype.PageFileType
import app.strategy.DocumentStoreStrategy
import galtatec.FileIOProcessor
import io.gallero.pdf.PdfRenderer
import io.gallero.pdf.model.PdfConfig
import io.gallero.sdk.exceptions.imageprocessing.BitmapAccessException
import java.io.File
import java.io.IOException

class PdfComposer(val documentStoreStrategy: DocumentStoreStrategy, val pageFileStorage: PageImageRepository,
                  val fileIOProcessor: FileIOProcessor) {

    /**
     * Null until the first compose call, then kept and reused by every later call.
     */
    private var renderer: PdfRenderer? = null

    fun compose(document: Document, input: PdfInput) {
        if (document.size > 0) {
            // PDF document already exists
            throw IOException("Document already exists")
        }

        if (renderer == null) {
            renderer = PdfRenderer()
        }

        render(document, input)
    }

    private fun render(document: Document, input: PdfInput) {
        // An explicit output file wins; otherwise the store strategy picks a file from the
        // document's id and name.
        val output = input.outputFile ?: documentStoreStrategy.getDocumentFile(document.id, document.name)
        // If no stream opens, nothing is rendered and no error is raised; use closes the stream
        // after endRender or when a page throws.
        fileIOProcessor.openOutputStream(output)?.use {

            renderer?.beginRender(it, input.pdfConfig ?: PdfConfig.defaultConfig())

            when (input) {
                is PagesInput -> {
                    for (page in input.pages) {
                        // Stored pages decode by the processor's setting; URI pages decode only
                        // when the input is marked encrypted.
                        addPage(resolvePageFile(page), fileIOProcessor.isDecodeRequired)
                    }
                }
                is UrisInput -> {
                    for (pageUri in input.uris) {
                        addPage(File(pageUri.path), input.inputEncrypted)
                    }
                }
                is BitmapInput -> {
                    addBitmapPage(input.bitmap)
                }
            }

            renderer?.endRender()

        }
    }

    /**
     * When the DOCUMENT image is missing, the ORIGINAL file is returned even if it is missing too.
     */
    private fun resolvePageFile(page: Page2): File {
        val scannedImageUri = pageFileStorage.getImageUri(page.pageId, PageFileType.DOCUMENT)
        val originalImageUri = pageFileStorage.getImageUri(page.pageId, PageFileType.ORIGINAL)

        val docFile = File(scannedImageUri.path)
        val originalFile = File(originalImageUri.path)

        // Prefer the processed document image, fall back to the original one
        return if (!docFile.exists()) {
            originalFile
        } else docFile
    }

    private fun addPage(file: File, decode: Boolean) {
        // Missing files are skipped silently, so the PDF may have fewer pages than inputs.
        if (!file.exists()) return

        if (decode) {

            // File needs to be explicitly decoded as a bitmap
            val bitmap = fileIOProcessor.decodeBitmap(file) ?: throw BitmapAccessException("Cannot decode an image for PDF page.")
            addBitmapPage(bitmap)

        } else {
            // Feed renderer with a path
            renderer?.addPageImagePath(file.path)
        }
    }

    private fun addBitmapPage(bitmap: Bitmap) {
        // The bitmap is recycled after it is added, including a BitmapInput's bitmap, so callers
        // can't reuse it.
        renderer?.addPageBitmap(bitmap, 0)
        bitmap.recycle()
    }

}
