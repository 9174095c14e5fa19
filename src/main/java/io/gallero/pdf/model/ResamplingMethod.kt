package io.gallero.pdf.model

/**
 * A list of supported resampling methods.
 *
 */
enum class ResamplingMethod(val index: Int) {
    /**
     * No resampling.
     */
    NONE(0),

    /**
     *  Nearest-neighbor interpolation.
     *
     */
    NEAREST(1),
    /**
     * Bilinear interpolation.
     *
     */
    LINEAR(2),

    /**
     * Bicubic interpolation.
     *
     */
    CUBIC(3),

    /**
     * Lanczos4 resampling.
     */
    LANCZOS4(4),

    /**
     * Area-based (or super) resampling.
     */
    AREA(5),
}
