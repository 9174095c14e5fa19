/*
 * Chooses the output file names for an export. Both PDF formats produce a single name ending in
 * .pdf. JPG and PNG go to the image namer, which returns one name per page.
 */
package app.export.naming

import app.image4.ImageFormat2
import app.save.ExportFormat

class OutputFileNamer(
    private val pdfNamer: PdfFileNamer,
    private val imageNamer: ImageFileNamer
) {

    fun resolveFileNames(baseFileName: String, fileType: ExportFormat, pageCount: Int): List<String> =
        when (fileType) {
            // pageCount is not used for either PDF format, so a multi-page PDF export still yields
            // exactly one file name.
            ExportFormat.PDF_OCR -> listOf(pdfNamer.withPdfExtension(baseFileName))
            ExportFormat.PDF -> listOf(pdfNamer.withPdfExtension(baseFileName))
            ExportFormat.JPG -> imageNamer.buildImageFileNames(
                baseFileName,
                ImageFormat2.JPEG,
                pageCount
            )

            ExportFormat.PNG -> imageNamer.buildImageFileNames(
                baseFileName,
                ImageFormat2.PNG,
                pageCount
            )
        }
}
