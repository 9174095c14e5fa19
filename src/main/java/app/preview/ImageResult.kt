package app.preview

import android.graphics.Bitmap

/**
 * A loaded thumbnail and the item it belongs to.
 */
data class ImageResult(
    val item: Any?,
    val bitmap: Bitmap,
)
