/*
 * Backs a ViewPager with one page per picture: each page is a GalleroPictureItemView holding its
 * picture and showing the modified bitmap read from the repository facade when the page is
 * created. setPictures replaces the list and notifies the pager, which then asks getItemPosition
 * to keep pages whose picture is still listed and drop the rest.
 */
package com.belnonex.evmelix.gallero.gallery.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.dorrero.develop.scanbotlibrary.entity.GalleroPicture
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade
import javax.inject.Inject

class GalleroGalleryPagerAdapter @Inject constructor(
    private val repositoryFacade: GalleroRepositoryFacade,
) : PagerAdapter() {

    private var pictureList: MutableList<GalleroPicture> = mutableListOf()

    fun getPictures(): List<GalleroPicture> = pictureList

    fun setPictures(pictures: List<GalleroPicture>) {
        pictureList.clear()
        pictureList.addAll(pictures)
        notifyDataSetChanged()
    }

    fun isNotEmpty() = pictureList.isNotEmpty()

    /**
     * instantiateItem returns the page view itself as its key, so identity with the view is the
     * match.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun getCount(): Int = pictureList.size

    override fun getItemPosition(`object`: Any) =
        if (`object` is GalleroPictureItemView) {
            val index = pictureList.indexOf(`object`.galleroPicture)
            // POSITION_NONE makes the pager remove that page on the next data-set change.
            if (index > -1) index else POSITION_NONE
        } else super.getItemPosition(`object`)

    override fun instantiateItem(container: ViewGroup, position: Int): ImageView {
        val view = GalleroPictureItemView(container.context, pictureList[position])
        view.setImageBitmap(repositoryFacade.readModifiedBitmap(pictureList[position].id))
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Removes the first picture with the given id from the list; unknown ids change nothing.
     */
    fun invalidateItem(id: Int) {
        val indexList: MutableList<Int> = mutableListOf()
        pictureList.forEach { galleroPicture ->
            indexList.add(galleroPicture.id)
        }
        val index = indexList.indexOf(id)
        if (index != -1)
            pictureList.removeAt(index)
    }
}
