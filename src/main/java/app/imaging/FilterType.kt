package app.imaging

import io.gallero.sdk.process.ImageFilterType

/**
 * The colour filters a scanned page can be shown with, each tied to the scanner SDK's filter that
 * draws it (the two black-and-white ones to the SDK's plain and Otsu binarization).
 */
enum class FilterType(private val imageFilterType: ImageFilterType) {
    NONE(ImageFilterType.NONE),
    COLOR_ENHANCED(ImageFilterType.COLOR_ENHANCED),
    GRAYSCALE(ImageFilterType.GRAYSCALE),
    BLACK_AND_WHITE(ImageFilterType.BINARIZED),
    DEEP_BINARIZATION(ImageFilterType.OTSU_BINARIZATION),
    COLOR_DOCUMENT(ImageFilterType.COLOR_DOCUMENT);

    /** The SDK's code of the filter, as its LegacyFilter takes it. */
    fun toLegacyFilterType(): Int = imageFilterType.code
}
