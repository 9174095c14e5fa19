package app.imaging

import store.DocumentStoreStrategy
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import galtatec.FileIOProcessor
import app.document2.DraftDocumentProcessorFactory
import app.model4.Document
import docpdf.PdfComposer
import docpdf.UrisInput
import io.gallero.pdf.model.PdfConfig
import io.gallero.sap.SapManager
import io.gallero.sdk.util.FileChooserUtils
import io.gallero.sdk.util.FileUtils
import draft.DraftExtractor
import sdk.license.SdkFeature
import cleanup.DocumentCleaner
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

/**
 * Creates a PDF document from given image files using the provided [PdfConfig].
 *
 * @property simpleComposer Renders images from document pages to the result PDF.
 */
class PdfDocumentCreator(
    private val context: Context,
    private val fileIOProcessor: FileIOProcessor,
    private val documentDraftExtractor: DraftExtractor,
    private val documentStoreStrategy: DocumentStoreStrategy,
    private val draftDocumentProcessor: DraftDocumentProcessorFactory,
    private val simpleComposer: PdfComposer,
    private val cleaner: DocumentCleaner,
    private val sapManager: SapManager
) : DocumentEditor {

    /**
     * Content uris cannot be read by path, so each one is copied into a new jpg in the external
     * cache dir; other schemes are skipped here.
     */
    private fun copyContentUris(uris: List<Uri>) =
        uris
            .filter { it.scheme.startsWith(ContentResolver.SCHEME_CONTENT) }
            .map {
                // An unreadable content uri stops the copy with an IOException, and any files
                // copied before it are left behind.
                val stream = context.contentResolver.openInputStream(it) ?: throw
                IOException("Can't get input stream from content uri ${it.path}")
                val file = File(
                    FileUtils.getExternalCacheDirOrShowError(context, "galleroPdfRenderer"),
                    "${UUID.randomUUID()}.jpg"
                )
                // The UUID name makes a name clash unlikely; the file is created before the output
                // stream is opened on it.
                file.createNewFile()
                val outs = fileIOProcessor.createOutputStream(file) ?: throw
                IOException("Can't create output stream for temporary image file ${file.path}")
                // Reads the whole image into memory and then writes it; both streams are
                // closed.
                stream.use { outs.copyStream(it) }
                file
            }

    private fun renderPdf(
        uris: Array<Uri>,
        file: File,
        document: Document,
        inputEncrypted: Boolean,
        config: PdfConfig
    ): Boolean {
        // Without the PDF creation feature nothing is rendered and nothing is copied.
        if (!sapManager.checkLicenseStatus(SdkFeature.PDFCreation)) return false
        // Content uris are copied to temporary files that are removed after rendering
        val copiedFiles = copyContentUris(uris.asList())
        val contentUris = copiedFiles.map { Uri.fromFile(it) }
        // Uris whose scheme is neither content nor file are dropped and never appear in the PDF.
        val fileUris = uris.filter { it.scheme.startsWith(ContentResolver.SCHEME_FILE) }
        // Copied content files come before file uris, so with mixed input the page order does not
        // follow the input order.
        val resultUris = (contentUris + fileUris).map {
            val path = FileChooserUtils.getPath(context, it)
            val newFile = File(path)
            newFile.toUri()
        }
        simpleComposer.compose(
            document,
            UrisInput(
                resultUris,
                inputEncrypted,
                config,
                file
            )
        )
        // The temporary copies are deleted only after compose returns; if compose throws, they
        // stay in the cache.
        copiedFiles.forEach { it.delete() }
        return true
    }

    private fun OutputStream.copyStream(ins: InputStream) {
        use { outs ->
            outs.write(ins.readBytes())
        }
    }

    /**
     * Creates a PDF document using the given config.
     *
     * @param imageFileUris All image files to be put into one PDF document.
     * For PDF with multiple pages same amount of files should be provided.
     * @param pdfConfig Config for the pdf pages.
     * @return The PDF file, or null if PDF creation is not available.
     */
    override fun createPdf(
        imageFileUris: Array<Uri>,
        inputEncrypted: Boolean,
        pdfConfig: PdfConfig
    ): File? {
        // The random name is used as id, name and storage file name, so each call writes a new
        // file.
        val document = Document()
        val newName = "${UUID.randomUUID()}.pdf"
        document.id = newName
        document.name = newName
        // The page count is the number of uris given, even when some of them are later dropped for
        // having an unsupported scheme.
        document.pagesCount = imageFileUris.size
        val file = documentStoreStrategy.getDocumentFile(newName, newName)
        val result = renderPdf(imageFileUris, file, document, inputEncrypted, pdfConfig)
        if (result) {
            return file
        }
        return null
    }
}
