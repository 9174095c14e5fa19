/*
 * Pager adapter that shows one full-size ImageView per Picture. Each page is keyed by a
 * PictureHolder that pairs the picture with its view. isViewFromObject matches on that view, and
 * destroyItem removes it. After setPictures, getItemPosition looks each picture up again, so pages
 * whose picture left the list are dropped and the rest can move.
 */
package app.preview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.di.core.PictureRepository2
import app.image.ImageRequest
import app.image2.ImageViewTarget
import app.image4.Picture
import ui.image.ImageSpecImpl
import ui.image.ScaleType

class PictureAdapter(
    private val imageLoader: ImageRequest,
    private val repositoryFacade: PictureRepository2
) : PagerAdapter() {

    /**
     * Replaced wholesale by setPictures; the position indices refer into this list.
     */
    private val pictures = mutableListOf<Picture>()

    private fun bindPicture(view: ImageView, picture: Picture) {
        val file = repositoryFacade.getImageFile(picture.id)
        // When there is no file for the id, the page stays blank and the load is not retried.
        if (file != null) {
            imageLoader.loadFile(file)
                ?.transform(ImageSpecImpl(ScaleType.CENTER_INSIDE))
                ?.addListener(ImageViewTarget(view))
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): PictureHolder {
        val imageView = ImageView(container.context)
        val holder = PictureHolder(pictures[position], imageView)
        // Each page fills the pager.
        container.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        bindPicture(imageView, pictures[position])
        return holder
    }

    fun setPictures(pictures: List<Picture>) {
        this.pictures.clear()
        this.pictures.addAll(pictures)
        // Makes the pager call getItemPosition for each live page.
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        if (item is PictureHolder) {
            container.removeView(item.imageView)
        }
    }

    override fun getCount() = pictures.size

    override fun getItemPosition(item: Any): Int {
        return if (item is PictureHolder) {
            // Example: if a picture moved from index 3 to index 1, its page reports 1 and is kept.
            val index = pictures.indexOf(item.picture)
            // -2 is PagerAdapter.POSITION_NONE: the picture is no longer in the list
            if (index <= -1) -2 else index
        } else {
            super.getItemPosition(item)
        }
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return item is PictureHolder && item.imageView == view
    }
}
