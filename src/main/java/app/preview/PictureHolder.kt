/*
 * Pairs a picture with the view showing it, serving as one pager page's key.
 */
package app.preview

import android.widget.ImageView
import app.image4.Picture

class PictureHolder(
    val picture: Picture,
    val imageView: ImageView
)
