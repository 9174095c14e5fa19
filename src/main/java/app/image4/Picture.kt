/*
 * Holds an image's filter set alongside its modified form. Each with-method returns a new Picture
 * whose original FilterSet has one filter replaced, and modified is left untouched.
 */
package app.image4

import app.colorfilter2.ColorFilter
import app.colorfilter2.ColorFilterType
import imagefilter.CropFilter
import ixnetro.IxneTro

data class Picture(
    val id: String,
    val original: FilterSet,
    val modified: ModifiedImage,
) {
    fun withAdjustment(adjustment: Float): Picture {
        // The float goes into the rotate slot, replacing any earlier rotate filter.
        val filters = original.copy(rotate = IxneTro(adjustment))
        return copy(original = filters)
    }

    fun withContour(contour: SelectedContour): Picture {
        val filters = original.copy(crop = CropFilter(contour))
        return copy(original = filters)
    }

    fun withColorFilter(colorFilterType: ColorFilterType): Picture {
        val filters = original.copy(colorFilter = ColorFilter(colorFilterType))
        return copy(original = filters)
    }
}
