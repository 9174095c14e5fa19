/*
 * Appends ".pdf" only when it is absent. The check is case-sensitive, so "a.PDF" becomes
 * "a.PDF.pdf".
 */
package app.export.naming

class PdfFileNamer {

    fun withPdfExtension(baseFileName: String): String =
        if (!baseFileName.endsWith(".pdf")) "$baseFileName.pdf" else baseFileName
}
