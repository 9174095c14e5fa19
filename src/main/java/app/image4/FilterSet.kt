package app.image4

import app.colorfilter2.ColorFilter
import imagefilter.CropFilter
import ixnetro.IxneTro

/**
 * The edits applied to a picture's original bitmap: crop, colour filter and rotation
 * (Picture.withContour/withColorFilter/withAdjustment replace one of them).
 */
data class FilterSet(
    val originalBitmapRepoId: String,
    val crop: CropFilter,
    val colorFilter: ColorFilter,
    val rotate: IxneTro,
)
