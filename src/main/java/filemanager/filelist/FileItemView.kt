/*
 * Grid cell view that inflates its layout into itself and exposes a thumbnail, a file icon and a
 * name label for callers to fill or clear.
 */
package filemanager.filelist

import com.belnonex.evmelix.R

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class FileItemView(context: Context) : FrameLayout(context) {

    val thumbnailImageView: ImageView
    val fileIconImageView: ImageView
    val textView: TextView

    init {
        // The layout is inflated into this frame, so the following findViewById calls find its
        // children.
        View.inflate(context, R.layout.grid_item, this)

        thumbnailImageView = findViewById(R.id.image_view)

        fileIconImageView = findViewById(R.id.file_icon_item_view)

        textView = findViewById(R.id.name)
    }


    fun clearText() {
        textView.text = ""
        textView.visibility = View.GONE
    }


    fun clearImages() {
        thumbnailImageView.setImageDrawable(null)
        fileIconImageView.setImageDrawable(null)
    }

    /**
     * This returns true when no drawable is set or the set drawable reports itself not visible.
     */
    fun hasNoThumbnail(): Boolean {
        val drawable = thumbnailImageView.getDrawable()
        return drawable == null || !drawable.isVisible
    }

    /**
     * The cell is forced square from the height alone, so a height of 120 gives both sides an
     * EXACTLY spec of 120 and the width spec is ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(heightMeasureSpec)
        val size2 = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        super.onMeasure(size2, size2)
        setMeasuredDimension(size, size)
    }
}
