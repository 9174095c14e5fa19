package io.gallero.pdf.model

/**
 * Direction of the page in the resulting PDFs.
 *
 */
enum class PageDirection(val index: Int) {
    /**
     * Portrait direction of the page in PDF.
     *
     */
    PORTRAIT(0),

    /**
     * Landscape direction of the page in PDF.
     *
     */
    LANDSCAPE(1),

    /**
     * Automatic choice of the direction of the page.
     *
     */
    AUTO(2),
}
