/*
 * Holds an OCR outcome: an optional searchable PDF and the pages.
 */
package app.ocr

import app.model4.Document
import java.io.File

data class OcrResult(
    @JvmField val sandwichedPdfDocument: Document?,
    @JvmField val sandwichedPdfDocumentFile: File?,
    @JvmField val ocrPages: List<*>
)
