/*
 * Maps each normalized corner onto the area where the ImageView actually draws the picture. It
 * uses that mapping both to draw the closed polygon with its handles and to find and drag the
 * corner under a touch, so the polygon stays in picture coordinates whatever the view's size. The
 * presenter fills it through setBitmap and setPolygon and reads polygon back.
 */
package com.belnonex.evmelix.gallero.screens.crop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The crop screen's editor: shows the picture and the crop polygon over it, whose corners the user
 * drags. Polygon points are normalized to the picture (0..1 on both axes).
 */
class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val imageView = ImageView(context).also {
        it.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    /**
     * These are the view's own copies: setPolygon and the polygon getter both copy, so dragging
     * never changes a caller's list.
     */
    private val corners = ArrayList<PointF>()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    /**
     * The radius is in pixels. A touch counts as on a corner within twice this radius; for
     * example, density 2 gives a 24 px drawn circle and a 48 px touch radius.
     */
    private val handleRadius = 12 * resources.displayMetrics.density
    private var draggedCorner: PointF? = null

    /** The polygon as the user left it, normalized to the picture. */
    val polygon: List<PointF>
        get() = corners.map { PointF(it.x, it.y) }

    init {
        setWillNotDraw(false)
    }

    fun setBitmap(bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
        invalidate()
    }

    fun setPolygon(polygon: List<PointF>) {
        corners.clear()
        polygon.mapTo(corners) { PointF(it.x, it.y) }
        invalidate()
    }

    /** Where the picture is drawn inside this view. */
    private fun imageBounds(): RectF {
        // Without a picture, the whole view is used as the area.
        val drawable = imageView.drawable ?: return RectF(0f, 0f, width.toFloat(), height.toFloat())
        val bounds = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        // FIT_CENTER letterboxes the picture: a 1000×500 bitmap in a 400×400 view scales by 0.4 to
        // the area 0,100 to 400,300, so the normalized point (0.5, 0.5) lands at (200, 200).
        imageView.imageMatrix.mapRect(bounds)
        bounds.offset(imageView.left.toFloat(), imageView.top.toFloat())
        return bounds
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (corners.size < 2) return
        val bounds = imageBounds()
        for (i in corners.indices) {
            val from = corners[i]
            // The modulo joins the last corner back to the first, which closes the polygon.
            val to = corners[(i + 1) % corners.size]
            canvas.drawLine(
                bounds.left + from.x * bounds.width(), bounds.top + from.y * bounds.height(),
                bounds.left + to.x * bounds.width(), bounds.top + to.y * bounds.height(), linePaint
            )
        }
        for (corner in corners) {
            canvas.drawCircle(bounds.left + corner.x * bounds.width(), bounds.top + corner.y * bounds.height(), handleRadius, linePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bounds = imageBounds()
        // A zero-size area would divide by zero when a move is normalized, so touches are not
        // taken then.
        if (bounds.width() <= 0f || bounds.height() <= 0f) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // When handles overlap, the earliest corner in the list is chosen.
                draggedCorner = corners.firstOrNull {
                    val dx = bounds.left + it.x * bounds.width() - event.x
                    val dy = bounds.top + it.y * bounds.height() - event.y
                    dx * dx + dy * dy <= 4 * handleRadius * handleRadius
                }
                // Consuming the down event is what brings the rest of the gesture to this view.
                return draggedCorner != null
            }
            MotionEvent.ACTION_MOVE -> {
                val corner = draggedCorner ?: return false
                // A corner stays on the picture.
                corner.x = ((event.x - bounds.left) / bounds.width()).coerceIn(0f, 1f)
                corner.y = ((event.y - bounds.top) / bounds.height()).coerceIn(0f, 1f)
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val handled = draggedCorner != null
                draggedCorner = null
                return handled
            }
        }
        return false
    }
}
