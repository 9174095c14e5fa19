/*
 * Draws the first part of a text as black text on a white bitmap, for use as a thumbnail. The
 * bitmap size depends on the scaling strategy. The text is laid out with a StaticLayout limited to
 * 25 lines, with side indents and an end ellipsis. It is then drawn inside a band that leaves a
 * margin at the top and bottom. Both paints are created at construction, and the text size is read
 * from resources.
 */
package app.evrimex.move

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy
import com.belnonex.evmelix.core.utils.thumbnails.RawThumbnailSize
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator
import com.belnonex.evmelix.R
import app.lifecycle2.Transformer

class TextThumbnailRenderer(private val thumbnailSize: ThumbnailSize, private val scalingStrategy: ScalingStrategy,
                            private val resources: Resources, private val thumbnailSizeCalculator: ThumbnailSizeCalculator)
    : Transformer<String, Bitmap> {

    override fun transform(from: String): Bitmap {
        val targetSize = computeTargetSize()
        val staticLayout = buildLayout(from, targetSize.width)
        val targetBitmap = Bitmap.createBitmap(targetSize.width, targetSize.height, Bitmap.Config.RGB_565)
        // For a 200 px high target, spacing is 20 px, so the text is clipped to rows 20 through
        // 180.
        val spacing = targetSize.height * PAGE_SPACING_RATIO
        val imagePageRect = RectF(0F, spacing, targetSize.width.toFloat(), targetSize.height - spacing)
        val canvas = Canvas(targetBitmap)
        canvas.drawPaint(backgroundPaint)
        // save and restore scope the clip and the translation to the text drawing.
        canvas.save()
        canvas.clipRect(imagePageRect)
        canvas.translate(0F, spacing)
        staticLayout.draw(canvas)
        canvas.restore()
        return targetBitmap
    }

    /**
     * Under DEFAULT, the width is derived from the height, e.g. 200 gives 200 × 0.7070707 =
     * 141.41, truncated to 141. Under CROPPED, the size comes from the calculator, using the
     * requested width-to-height ratio.
     */
    private fun computeTargetSize(): ThumbnailSize {
        return when (scalingStrategy) {
            ScalingStrategy.DEFAULT -> {
                val desiredHeight = thumbnailSize.height
                val desiredWidth = (desiredHeight * A4_ASPECT_RATIO).toInt()
                RawThumbnailSize(desiredWidth, desiredHeight)
            }
            ScalingStrategy.CROPPED -> {
                val desiredImageRatio = thumbnailSize.width / thumbnailSize.height.toFloat()
                thumbnailSizeCalculator.calcCroppedSize(thumbnailSize.width, thumbnailSize.height, desiredImageRatio)
            }
        }
    }

    private fun buildLayout(s: String, imageTargetSize: Int): StaticLayout {
        return createStaticLayout(s, imageTargetSize)
    }

    private fun createStaticLayout(source: String, targetWidth: Int): StaticLayout {
        val builder = StaticLayout.Builder.obtain(source, 0, source.length, textPaint, targetWidth)
        builder.setMaxLines(MAX_LINES_THUMB)
        // A one-element indent array applies the same indent to every line. For a 141 px width
        // that is 14 px on each side, which narrows the usable text width.
        val ident = arrayOf((targetWidth * 0.1F).toInt()).toIntArray()
        builder.setIndents(ident, ident)
        builder.setEllipsize(TextUtils.TruncateAt.END)
        return builder.build()
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.BLACK
        textSize = resources.getDimension(R.dimen.manage_rename_1)
    }

    companion object {
        private const val MAX_LINES_THUMB: Int = 25
        private const val PAGE_SPACING_RATIO: Float = 0.1f
        private const val A4_ASPECT_RATIO: Float = 0.7070707f
    }
}
