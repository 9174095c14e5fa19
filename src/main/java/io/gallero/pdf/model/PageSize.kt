package io.gallero.pdf.model

/**
 * A list of supported page sizes. ISO standards refer to A4 paper size at 297mm x 210mm.
 *
 */
enum class PageSize(val index: Int) {
    LETTER(0),
    LEGAL(1),
    A3(2),
    A4(3),
    A5(4),
    B4(5),
    B5(6),
    EXECUTIVE(7),
    US4x6(8),
    US4x8(9),
    US5x7(10),
    COMM10(11),
    /**
     * With CUSTOM the page size is not taken from this list; it is the default in
     * PdfConfig.defaultConfig.
     */
    CUSTOM(12),
}
