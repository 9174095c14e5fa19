/*
 * PDF input built from image URIs, with a flag to decode them.
 */
package docpdf

import android.net.Uri
import io.gallero.pdf.model.PdfConfig
import java.io.File

data class UrisInput(val uris: List<Uri>, val inputEncrypted: Boolean,
                     override val pdfConfig: PdfConfig?, override val outputFile: File?) : PdfInput()
