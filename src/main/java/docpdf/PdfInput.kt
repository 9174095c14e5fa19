/*
 * Common shape of PDF inputs: an optional output file and config.
 */
package docpdf

import io.gallero.pdf.model.PdfConfig
import java.io.File

sealed class PdfInput {
    abstract val outputFile: File?
    abstract val pdfConfig: PdfConfig?
}
