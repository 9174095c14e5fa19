/*
 * Pairs a PdfComposer with a DocumentWriter as one ComposerSource.
 */
package docpdf

class ComposerPair(val simpleComposer: PdfComposer, val jpegComposer: DocumentWriter): ComposerSource
