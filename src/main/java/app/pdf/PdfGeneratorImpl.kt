/*
 * Produces a PDF with OCR from a list of image URIs. createPdf first checks the requested
 * languages against those listed by the blob writer. It then turns each URI into a file URI and
 * wraps them, with the current engine and config, in a UrisInput. Finally it runs an OcrTask
 * through PdfCreationTask. The mutable state field supplies both the languages and the engine, so
 * it has to be set before createPdf is called.
 */
package app.pdf

import android.content.Context
import android.net.Uri
import app.blobs.BlobWriter
import app.model4.Document
import app.model.OcrStatus
import app.soltenix.PageImageRepository
import app.pdf.DocumentManager.GeneratorState
import app.pdf.DocumentManager.OcrEngine
import app.pdf.DocumentManager.OcrEngine.GALLERO_OCR
import galtatec.FileIOProcessor
import docpdf.PdfComposer
import docstore.DocumentStoreStrategy
import io.gallero.pdf.model.PdfConfig
import io.gallero.sap.SapManager
import io.gallero.sdk.exceptions.ocr.LanguageNotFoundException
import io.gallero.sdk.util.FileChooserUtils
import java.io.File
import java.util.UUID
import ocr.recognizer.OcrProcessor
import ocr.recognizer.OcrProcessor.BitmapBinarizer
import ocr.recognizer.OcrSettings
import ocr.recognizer.OcrTask
import pdfcreation.PdfCreationResult
import pdfcreation.PdfCreationTask
import sdk.binaries.BinaryFiles

class PdfGeneratorImpl(
    val context: Context,
    val blobManager: BlobWriter,
    val sapManager: SapManager,
    val pdfRenderer: OcrProcessor,
    val documentStoreStrategy: DocumentStoreStrategy,
    val simpleComposer: PdfComposer,
    val blobStoreStrategy: BinaryFiles,
    val pageFileStorage: PageImageRepository,
    val fileIOProcessor: FileIOProcessor,
    val ocrSettings: OcrSettings,
    val bitmapBinarizer: BitmapBinarizer
) : DocumentManager {

    /**
     * This is read on each createPdf call, so a change to it applies from the next call on.
     */
    var state: GeneratorState = GeneratorState()

    /**
     * Creates a new PDF/OCR document from the given images
     */
    override fun createPdf(
        imageFileUris: List<Uri>,
        encryptedInput: Boolean,
        pdfConfig: PdfConfig
    ): PdfCreationResult {
        // The check runs before any task is built, so an unknown language throws
        // LanguageNotFoundException before any work starts.
        validateLanguages()

        // Each input URI is resolved to a path through FileChooserUtils and wrapped again as a
        // file URI. Each call gets a new Document.
        val task = OcrTask(
            sapManager = sapManager,
            pdfRenderer = pdfRenderer,
            languages = state.languages,
            pdfStore = documentStoreStrategy,
            pdfMaker = simpleComposer,
            ocrSettings = ocrSettings,
            doc = createDocumentInfo(),
            input = UrisInput(
                uris = imageFileUris.map { Uri.fromFile(File(FileChooserUtils.getPath(context, it))) },
                encryptedInput = encryptedInput,
                engineMode = state.ocrEngine,
                pdfConfig = pdfConfig
            )
        )

        return PdfCreationTask(task).run()
    }

    // Languages are only checked against the ones on the device when the engine is not GALLERO_OCR
    fun validateLanguages() {
        // With GALLERO_OCR the stored language list is not consulted at all, so an unknown
        // language passes this check.
        if (state.ocrEngine == GALLERO_OCR) return

        // This is a set difference. For example, requested [eng, deu] with only eng stored leaves
        // [deu], so the call throws. An empty language list always passes.
        val unknownLanguages = state.languages - availableLanguages

        if (unknownLanguages.isNotEmpty()) {
            throw LanguageNotFoundException("$unknownLanguages Provided set of languages was not presented on device")
        }
    }

    /**
     * Each call produces a separate document with a random UUID and PENDING OCR status.
     */
    fun createDocumentInfo(): Document {
        return Document().apply {
            id = UUID.randomUUID().toString()
            // This line depends on id being assigned just before it, so a UUID of x gives the name
            // "x.pdf".
            name = "$id.pdf"
            ocrStatus = OcrStatus.PENDING
        }
    }

    /**
     * This getter is recomputed on every access by asking the blob writer again, so it always
     * reflects what is currently stored.
     */
    val availableLanguages: Set<String>
        get() = blobManager.listStoredTypes()

    /*
     * Data models
     */
    sealed class PdfInput {
        abstract val engineMode: OcrEngine
        abstract val outputFile: File?

        abstract val pageCount: Int
        abstract val pdfConfig: PdfConfig?
    }


    /**
     * By default the engine is GALLERO_OCR with no config and no output file. createPdf sets the
     * engine and config but leaves outputFile null.
     */
    data class UrisInput(
        val uris: List<Uri>,
        val encryptedInput: Boolean = false,
        override val engineMode: OcrEngine = GALLERO_OCR,
        override val pdfConfig: PdfConfig? = null,
        override val outputFile: File? = null
    ) : PdfInput() {

        /**
         * The page count is derived from the URI list, so two images give 2.
         */
        override val pageCount: Int get() = uris.size
    }
}
