/*
 * Runs OCR over the pages of a PdfInput and writes the resulting PDF to the document's file, one
 * page per call. createRecognizer chooses between two recognizers by the input's engine mode: one
 * feeds Tesseract and its PDF renderer, the other uses TldrPdfRenderer. A caller calls
 * processNextPage until it returns false, reads the text, paragraphs, lines and words of the page
 * just handled after each true result, and finally calls release. Both recognizers reset their
 * results at the start of every call, so the results must be read before the next call.
 */
package ocr.recognizer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.text.TextUtils
import app.model4.Document
import app.model4.Language
import app.soltenix.PageImageRepository
import app.pdf.DocumentManager.OcrEngine
import app.pdf.PdfGeneratorImpl.PdfInput
import app.pdf.PdfGeneratorImpl.UrisInput
import galtatec.FileIOProcessor
import com.googlecode.leptonica.android.Pix
import com.googlecode.leptonica.android.ReadFile
import com.googlecode.tesseract.android.ResultIterator
import com.googlecode.tesseract.android.TessBaseAPI
import com.googlecode.tesseract.android.TessBaseAPI.PageSegMode
import com.googlecode.tesseract.android.TessPdfRenderer
import docpdf.CacheStorage
import docstore.DocumentStoreStrategy
import io.gallero.ocr.model.OcrResultBlock
import io.gallero.ocr.model.OcrResultBlock.OcrResultBlockType
import io.gallero.ocr.pdf.TldrPdfRenderer
import io.gallero.pdf.model.PdfConfig
import io.gallero.sdk.exceptions.imageprocessing.BitmapAccessException
import io.gallero.sdk.util.pathWithoutExtension
import sdk.binaries.BinaryFiles
import java.io.File
import java.io.OutputStream
import java.util.UUID

internal class OcrProcessor(
	private val documentStoreStrategy: DocumentStoreStrategy,
	private val pageFileStorage: PageImageRepository,
	private val blobStoreStrategy: BinaryFiles,
	private val bitmapBinarizer: BitmapBinarizer,
	private val fileIOProcessor: FileIOProcessor,
	private val composerCache: CacheStorage,
) {

	/**
	 * processNextPage handles one page and returns false once every page is done. In both
	 * implementations, the getters return only the results of the most recent call.
	 */
	interface OcrRecognizer {
		fun processNextPage(): Boolean
		fun getLines(): List<OcrResultBlock>
		fun release()
		fun getText(): String
		fun getParagraphs(): List<OcrResultBlock>
		fun getWords(): List<OcrResultBlock>
	}

	/**
	 * TesseractRecognizer always passes false for isFastMode and recycles the returned bitmap
	 * itself once it has been read into a pix.
	 */
	interface BitmapBinarizer {
		fun binarize(bitmap: Bitmap, isFastMode: Boolean): Bitmap
	}

	/**
	 * Adds each page image to a Tesseract PDF document that is begun on the first call and ended
	 * on the last, and copies the page's full text and its paragraph, line and word blocks out of
	 * the API.
	 */
	private inner class TesseractRecognizer(
		document: Document,
		private val recognizerInput: PdfInput,
		languages: Collection<String>,
		private val ocrSettings: OcrSettings,
	) : OcrRecognizer {

		private val outputFile: File
		private val tessApi: TessBaseAPI
		private val pdfRenderer: TessPdfRenderer
		/**
		 * Index of the next page to add; it also decides when the document is begun (0) and when
		 * it is ended (pageCount - 1).
		 */
		private var pageIndex = 0
		private var text = StringBuilder()
		private var paragraphs = mutableListOf<OcrResultBlock>()
		private var lines = mutableListOf<OcrResultBlock>()
		private var words = mutableListOf<OcrResultBlock>()

		init {
			// outputUri points directly to file where we will store generated pdf/text.
			documentStoreStrategy.getDocumentDir(document.id).mkdirs()
			// An explicit output file in the input takes precedence; otherwise the document's
			// stored file, named after the document, is used.
			outputFile = recognizerInput.outputFile
						 ?: documentStoreStrategy.getDocumentFile(documentId = document.id, documentName = document.name)

			tessApi = createTessApi(Language.toLanguageList(languages))
			// In PDF-only mode the renderer gets no output path, and the bytes are fetched with
			// getOutputBuffer after endDocument; otherwise the renderer writes to outputFile's
			// path without its extension.
			pdfRenderer = if (fileIOProcessor.isPdfOnly()) {
				TessPdfRenderer(tessApi)
			} else {
				TessPdfRenderer(tessApi, outputFile.pathWithoutExtension())
			}
		}

		private fun createTessApi(languages: List<String>): TessBaseAPI {
			val tessApi = TessBaseAPI()
			// Languages are joined with '+', Tesseract's multi-language form, so a list like eng
			// and deu becomes "eng+deu".
			tessApi.init(blobStoreStrategy.tessdataDir.toString(), TextUtils.join("+", languages))
			// Automatic page segmentation with orientation and script detection.
			tessApi.pageSegMode = PageSegMode.PSM_AUTO_OSD
			return tessApi
		}

		// region OcrRecognizer

		override fun getLines(): List<OcrResultBlock> {
			return lines
		}

		override fun processNextPage(): Boolean {
			reset()
			if (pageIndex == 0) {
				tessApi.beginDocument(pdfRenderer)
			}

			if (pageIndex >= recognizerInput.pageCount) {
				return false
			}

			// Only UrisInput supplies page images; for any other input the index still advances
			// and the document is still ended on the last index, but no page is added.
			if (recognizerInput is UrisInput) {
				processUri(recognizerInput.uris[pageIndex], recognizerInput.isEncrypted)
			}

			// With pageCount 3, the document is ended on the call where pageIndex is 2, right
			// after the last page is added; the next call then returns false.
			if (pageIndex == recognizerInput.pageCount - 1) {
				tessApi.endDocument(pdfRenderer)
				if (fileIOProcessor.isPdfOnly()) {
					val pdfBytes = tessApi.getOutputBuffer(pdfRenderer)
					fileIOProcessor.writeBytes(pdfBytes, outputFile)
				}
			}

			pageIndex++
			return true
		}

		/**
		 * Assigns fresh collections rather than clearing the old ones, so lists already returned
		 * by the getters keep the previous page's blocks.
		 */
		private fun reset() {
			text = StringBuilder()
			paragraphs = mutableListOf()
			lines = mutableListOf()
			words = mutableListOf()
		}

		override fun getText(): String {
			return text.toString()
		}

		override fun getParagraphs(): List<OcrResultBlock> {
			return paragraphs
		}

		override fun getWords(): List<OcrResultBlock> {
			return words
		}

		/**
		 * Clears the shared composer cache, then shuts down the Tesseract API and recycles the
		 * renderer, so pages cannot be processed afterwards.
		 */
		override fun release() {
			composerCache.clear()
			tessApi.end()
			pdfRenderer.recycle()
		}

		// endregion OcrRecognizer

		private fun createBlock(iterator: ResultIterator, level: Int, pix: Pix?, type: OcrResultBlockType): OcrResultBlock {
			val text = iterator.getUTF8Text(level) ?: ""
			val rect = iterator.getBoundingBox(level)
			var bBoxRect = Rect()
			var relativeRect = RectF()
			if (rect.size == 4) {
				bBoxRect = Rect(rect[0], rect[1], rect[2], rect[3])
				if (pix != null) {
					relativeRect = RectF(
						rect[0].toFloat() / pix.width,
						rect[1].toFloat() / pix.height,
						rect[2].toFloat() / pix.width,
						rect[3].toFloat() / pix.height
					)
				}
			}
			return OcrResultBlock(
				text,
				relativeRect,
				bBoxRect,
				iterator.confidence(level),
				type
			)
		}

		/**
		 * Copies the page image under a unique temp name in the cache dir, creating the dir if
		 * needed; s only becomes part of the name's suffix, and the caller deletes the copy after
		 * the page is added.
		 */
		private fun createTempImageFile(s: String, file: File): File {
			val cacheDir = composerCache.cacheDir
			if (!cacheDir.exists()) {
				cacheDir.mkdirs()
			}
			val prepareImagePath = File.createTempFile("gallero_", "${s}_pdf_image", cacheDir)
			file.copyTo(prepareImagePath, true)
			return prepareImagePath
		}

		/**
		 * Returns one block for each element at the given iterator level that has text.
		 * processFile calls it with levels 1, 2 and 3 for paragraphs, lines and words. The
		 * thresholded image supplies the size for relative boxes and is recycled on both return
		 * paths.
		 */
		private fun collectBlocks(api: TessBaseAPI, level: Int, type: OcrResultBlockType): List<OcrResultBlock> {
			val blocks = mutableListOf<OcrResultBlock>()
			val image = api.thresholdedImage

			val it = api.resultIterator
			if (it == null) {
				image?.recycle()
				return blocks
			}
			// The iterator starts on the first element; elements without text are skipped, so a
			// page with no text yields no blocks.
			it.begin()

			do {
				if (it.getUTF8Text(level) != null) {
					blocks.add(createBlock(it, level, image, type))
				}
			} while (it.next(level))
			// Frees the native iterator once the walk is done.
			it.delete()
			image?.recycle()
			return blocks
		}

		private fun processUri(uri: Uri, encrypted: Boolean) {
			val file = File(uri.path)
			// The random UUID becomes part of the temporary copy's name.
			val fileName = UUID.randomUUID().toString()
			processFile(file, encrypted, fileName)
		}

		/**
		 * A missing file adds nothing, so that page yields no text or blocks. Encrypted sources
		 * are decoded through fileIOProcessor and throw BitmapAccessException when that returns
		 * null; plain files go through BitmapFactory.
		 */
		private fun processFile(file: File, decodeFile: Boolean, fileName: String) {
			if (!file.exists()) return
			val originalBitmap = if (decodeFile) {
				fileIOProcessor.decodeBitmap(file)
					?: throw BitmapAccessException("Cannot decode an image for PDF page.")
			} else {
				BitmapFactory.decodeFile(file.path)
			}
			// When binarizing, the binarized pix is what Tesseract reads, while the original image
			// is handed to addPageToDocument beside it, either as a second pix or as a temp copy
			// of the file.
			val pix = if (ocrSettings.binarize) {
				val bitmap = bitmapBinarizer.binarize(originalBitmap, false)
				val pix = ReadFile.readBitmap(bitmap)
				// Not needed anymore
				bitmap.recycle()
				// decoded source with in-memory PDF output: the original image goes in as a second pix
				if (decodeFile && fileIOProcessor.isPdfOnly()) {
					val firstPagePixforPdfOnlyRegion = ReadFile.readBitmap(originalBitmap)
					tessApi.addPageToDocument(pix, firstPagePixforPdfOnlyRegion, pdfRenderer)
					firstPagePixforPdfOnlyRegion.recycle()
				} else {
					val prepareImageFile = createTempImageFile(fileName, file)
					val success = tessApi.addPageToDocument(pix, prepareImageFile.path, pdfRenderer)
					if (!success) throw Error("Failed to render document.")
					prepareImageFile.delete()
				}
				originalBitmap.recycle()
				pix
			} else {
				val pix = ReadFile.readBitmap(originalBitmap)
				originalBitmap.recycle()

				if (decodeFile && fileIOProcessor.isPdfOnly()) {
					tessApi.addPageToDocument(pix, "", pdfRenderer)
				} else {
					tessApi.addPageToDocument(pix, file.path, pdfRenderer)
				}
				pix
			}

			// Text and blocks come from the page just added, and the pix is recycled only after
			// all three collectBlocks passes.
			text.append(tessApi.getUTF8Text())

			paragraphs.addAll(collectBlocks(tessApi, 1, OcrResultBlockType.PARAGRAPH))
			lines.addAll(collectBlocks(tessApi, 2, OcrResultBlockType.LINE))
			words.addAll(collectBlocks(tessApi, 3, OcrResultBlockType.WORD))
			pix.recycle()
		}
	}

	/**
	 * Follows the same page-by-page contract, but TldrPdfRenderer writes the PDF into a stream on
	 * outputFile that is opened on the first call, and each added page returns its own text and
	 * blocks.
	 */
	private inner class GalleroRecognizer(
		private val document: Document,
		private val recognizerInput: PdfInput,
	) : OcrRecognizer {

		private val outputFile: File
		private val renderer: TldrPdfRenderer
		private var outputStream: OutputStream? = null
		private var pageIndex = 0

		private var text = StringBuilder()
		private var paragraphs = mutableListOf<OcrResultBlock>()
		private var lines = mutableListOf<OcrResultBlock>()
		private var words = mutableListOf<OcrResultBlock>()

		init {
			documentStoreStrategy.getDocumentDir(document.id).mkdirs()
			outputFile = recognizerInput.outputFile
						 ?: documentStoreStrategy.getDocumentFile(documentId = document.id, documentName = document.name)

			renderer = TldrPdfRenderer()
		}

		private fun reset() {
			text = StringBuilder()
			paragraphs = mutableListOf()
			lines = mutableListOf()
			words = mutableListOf()
		}

		override fun processNextPage(): Boolean {
			reset()

			if (pageIndex == 0) {
				// If no stream is returned, beginRender is skipped. A missing pdfConfig falls back
				// to the default config.
				outputStream = fileIOProcessor.openOutputStream(outputFile)
				outputStream?.also { stream ->
					renderer.beginRender(stream, recognizerInput.pdfConfig ?: PdfConfig.defaultConfig())
				}
			}

			if (pageIndex >= recognizerInput.pageCount) {
				return false
			}

			if (recognizerInput is UrisInput) {
				val uri = recognizerInput.uris[pageIndex]
				val encrypted = recognizerInput.isEncrypted
				processFile(File(uri.path), encrypted)
			}

			// The renderer is ended and the stream closed on the last page; if stopped early, the
			// stream is closed in release.
			if (pageIndex == recognizerInput.pageCount - 1) {
				renderer.endRender()
				outputStream?.close()
			}
			pageIndex++
			return true
		}

		override fun getLines(): List<OcrResultBlock> {
			return lines
		}

		/**
		 * Clears the cache and closes the stream if it is still open.
		 */
		override fun release() {
			composerCache.clear()
			outputStream?.close()
			// Nulling the field makes a later close in release a no-op.
			outputStream = null
		}

		override fun getText(): String {
			return text.toString()
		}

		override fun getParagraphs(): List<OcrResultBlock> {
			return paragraphs
		}

		override fun getWords(): List<OcrResultBlock> {
			return words
		}

		/**
		 * Encrypted files are decoded through fileIOProcessor and added as a bitmap, which is
		 * recycled as soon as addPageBitmap returns; plain files are passed to the renderer by
		 * path.
		 */
		private fun processFile(file: File, decodeFile: Boolean) {
			if (!file.exists()) return

			val page = if (decodeFile) {
				val bitmap = fileIOProcessor.decodeBitmap(file)
					?: throw BitmapAccessException("Cannot decode an image for PDF page.")
				val page = renderer.addPageBitmap(bitmap, 0)
				bitmap.recycle()
				page
			} else {
				renderer.addPageImagePath(file.path)
			}

			// A null page appends no text.
			page?.text?.let { text.append(it) }
			page?.paragraphs?.let { paragraphs.addAll(it) }
			page?.lines?.let { lines.addAll(it) }
			page?.words?.let { words.addAll(it) }
		}
	}

	// returns proper ocr recognizer for engine type
	fun createRecognizer(document: Document, recognizerInput: PdfInput, languages: Collection<String>, ocrSettings: OcrSettings): OcrRecognizer {
		// The when has no else branch, so every OcrEngine value must be handled here. The
		// languages and ocrSettings arguments only reach the Tesseract recognizer.
		return when (recognizerInput.engineMode) {
			OcrEngine.TESSERACT -> TesseractRecognizer(document, recognizerInput, languages, ocrSettings)
			OcrEngine.GALLERO_OCR -> GalleroRecognizer(document, recognizerInput)
		}
	}
}
