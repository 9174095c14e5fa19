package app.image4

import app.colorfilter2.ColorFilter
import imagefilter.CropFilter
import ixnetro.IxneTro

/**
 * The edits of a scanned page's original bitmap (kept under [originalBitmapRepoId]): its crop,
 * its colour filter and its rotation.
 */
data class FilterSet(
    val originalBitmapRepoId: String,
    val crop: CropFilter,
    val colorFilter: ColorFilter,
    val rotate: IxneTro,
)
