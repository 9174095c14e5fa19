package io.gallero.pdf.model

/**
 * The way how an image is going to be fit to the specified page size.
 *
 */
enum class PageFit(val index: Int) {
    /**
     * Use maximal possible image dimensions that will fit to PDF page.
     */
    FIT_IN(0),

    /**
     * Use maximal possible image dimensions that will fill the PDF page.
     */
    FILL_IN(1),

    /**
     * Stretch the image to the page size, that may distort the image dimensions.
     */
    STRETCH(2),

    /**
     * No fitting of the image to the page.
     */
    NONE(3),
}
