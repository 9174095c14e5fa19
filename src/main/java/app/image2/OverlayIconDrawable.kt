/*
 * Draws a wrapped drawable, then draws an icon loaded from overlay.resId centred on top of it. The
 * icon's size comes from a SizedOverlay's width and height. Any other OverlaySize gets 0 by 0,
 * which gives an empty rect at the centre.
 */
package app.image2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.image.OverlaySize

class OverlayIconDrawable(
    private val context: Context,
    drawable: Drawable,
    private val overlay: OverlaySize
) : DrawableWrapper(drawable) {

    /**
     * getDrawable can return null, and then draw paints only the wrapped drawable.
     */
    private val overlayDrawable = ContextCompat.getDrawable(context, overlay.resId)

    private fun OverlaySize.SizedOverlay.size(): Pair<Int, Int> {
        return Pair(width, height)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        overlayDrawable?.let {
            val size = if (overlay is OverlaySize.SizedOverlay) overlay.size() else Pair(0, 0)
            val width = size.first
            val height = size.second
            // Centres the icon in the current bounds. For example, bounds of 100 by 80 and an icon
            // of 24 by 24 give Rect(38, 28, 62, 52).
            val bitmapBound = Rect(
                (bounds.width() - width) / 2,
                (bounds.height() - height) / 2,
                (bounds.width() + width) / 2,
                (bounds.height() + height) / 2
            )

            // Bounds are set on every draw so the icon follows the wrapper's current size.
            it.bounds = bitmapBound
            it.draw(canvas)
        }
    }
}
