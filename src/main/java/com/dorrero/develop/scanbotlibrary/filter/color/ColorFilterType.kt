/*
 * Maps each library color option one-to-one onto an SDK filter type; GRAY maps to GRAYSCALE.
 */
package com.dorrero.develop.scanbotlibrary.filter.color

import io.gallero.sdk.process.ImageFilterType

enum class ColorFilterType(val value: ImageFilterType) {
    NONE(ImageFilterType.NONE),
    BINARIZED(ImageFilterType.BINARIZED),
    COLOR_DOCUMENT(ImageFilterType.COLOR_DOCUMENT),
    COLOR_ENHANCED(ImageFilterType.COLOR_ENHANCED),
    GRAY(ImageFilterType.GRAYSCALE),
}
