package docpdf

/**
 * Supplies the document composers (PDF, JPEG, OCR) a scan is exported with.
 */
interface ComposerSource
