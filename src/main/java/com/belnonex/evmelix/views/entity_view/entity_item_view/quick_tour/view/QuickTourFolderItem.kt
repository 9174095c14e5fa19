/*
 * Square FrameLayout cell inflated from item_folder_quick_tour. It exposes a thumbnail, a file
 * icon and a remaining-amount label, with helpers to reset them and to test whether a thumbnail is
 * shown.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.belnonex.evmelix.R

class QuickTourFolderItem(context: Context): FrameLayout(context) {
    init {
        inflate(context, R.layout.item_folder_quick_tour, this)
    }

    val thumbnailImageView: ImageView = findViewById(R.id.iv_thumbnail)

    val fileIconImageView: ImageView = findViewById(R.id.iv_file_icon)

    val textView: TextView = findViewById(R.id.tv_remaining_amount)

    fun clearThumbnails() {
        thumbnailImageView.setImageDrawable(null)
        fileIconImageView.setImageDrawable(null)
    }

    /**
     * Also hides the label, so it takes no space until text is set and it is shown again.
     */
    fun clearRemainingAmount() {
        textView.text = ""
        textView.visibility = View.GONE
    }

    /**
     * True when there is no drawable or the drawable is not visible.
     */
    fun hasNoBitmap(): Boolean =
            thumbnailImageView.drawable?.isVisible != true

    /**
     * Both sides use the parent's height and ignore the width spec, so the cell is always square
     * at the offered height.
     */
    override fun onMeasure(parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        val targetSize = MeasureSpec.getSize(parentHeightMeasureSpec)
        val measureSpec = MeasureSpec.makeMeasureSpec(targetSize, MeasureSpec.EXACTLY)
        super.onMeasure(measureSpec, measureSpec)
        setMeasuredDimension(targetSize, targetSize)
    }
}
