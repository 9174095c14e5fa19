// Stand-in for the scanner SDK's io.gallero.sdk.process.ImageFilterType (the SDK is not in the build):
// only the members the app calls.
package io.gallero.sdk.process

/** The colour filters a page image can be given; [code] is the number the engine reports. */
enum class ImageFilterType(val code: Int, val filterName: String) {
    NONE(0, "none"),
    COLOR_ENHANCED(1, "color_enhanced"),
    GRAYSCALE(2, "grayscale"),
    BINARIZED(3, "binarized"),
    COLOR_DOCUMENT(4, "color_document"),
    PURE_BINARIZED(5, "pure_binarized"),
    OTSU_BINARIZATION(6, "otsu_binarization");

    companion object {
        /** The filters that produce a black-and-white image. */
        @JvmStatic
        val binarizationFilters: List<ImageFilterType>
            get() = listOf(BINARIZED, PURE_BINARIZED, OTSU_BINARIZATION)

        /** The filter with this code, or [NONE] for an unknown code. */
        @JvmStatic
        fun getByCode(code: Int): ImageFilterType = values().firstOrNull { it.code == code } ?: NONE
    }
}
