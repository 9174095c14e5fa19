// Stand-in for the scanner SDK's io.gallero.sdk.ocr.process.OcrResult (the SDK's OCR engine is not in
// the build): the recognised text and, when asked for, the PDF written with it.
package io.gallero.sdk.ocr.process

import java.io.File

data class OcrResult(val recognizedText: String = "", val sandwichedPdfDocumentFile: File? = null)
