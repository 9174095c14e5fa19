/*
 * Turns a ColorFilterType's three 0..100 settings into signed strengths and runs a bitmap through
 * a fixed chain of image filters, returning the processed copy.
 */
package app.colorfilter2

import android.graphics.Bitmap
import app.imaging.ImageProcessorBuilder
import io.gallero.sdk.imagefilters.BrightnessFilter
import io.gallero.sdk.imagefilters.ContrastFilter
import io.gallero.sdk.imagefilters.LegacyFilter
import io.gallero.sdk.imagefilters.WhiteBlackPointFilter

data class ColorFilter(
    val colorFilterType: ColorFilterType
) {
    // Maps a 0..100 setting to the -1.0..1.0 range the filters expect.
    private fun toFilterRange(value: Int): Double {
        // The multiplication stays in Int and only the division by 100.0 yields a Double, so 60
        // gives 20 / 100.0 = 0.2; nothing clamps the input, so 120 would give 1.4.
        return (value - 50) * 2 / 100.0
    }

    fun apply(bitmap: Bitmap): Bitmap {
        val brightness = toFilterRange(colorFilterType.brightness)
        val contrast = toFilterRange(colorFilterType.contrast)
        val sharpness = toFilterRange(colorFilterType.sharpness)

        // Order is fixed: the legacy preset from the type's FilterType first, then brightness,
        // contrast, and a white/black point filter fed the sharpness value; the `!!` throws
        // NullPointerException if the builder produces no bitmap.
        return ImageProcessorBuilder(bitmap)
            .applyFilter(LegacyFilter(colorFilterType.type.toLegacyFilterType()))
            .applyFilter(BrightnessFilter(brightness))
            .applyFilter(ContrastFilter(contrast))
            .applyFilter(WhiteBlackPointFilter(sharpness))
            .processedBitmap!!
    }
}
