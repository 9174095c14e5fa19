/*
 * Defines the PDF image extractor interface and an enum of its two extractor types.
 */
package io.gallero.sdk.pdf

interface PdfImagesExtractor {

    enum class Type { ANDROID_PDF_WRITER, PDFIUM }

    companion object
}
