/*
 * Holds the PDF image extractor type to use, as an immutable data class.
 */
package io.gallero.sdk.pdf

data class PdfImagesExtractorSettings(
    val extractorType: PdfImagesExtractor.Type
)
