/*
 * Draws recognized word boxes as translucent rounded rectangles over a camera preview.
 * updateCharacters stores the boxes and invalidates the view. onDraw then maps each box from frame
 * pixels to 0..1 fractions through normalizeRect, using the frame size and orientation fields, and
 * scales those fractions to the view's width and height. Each box's alpha comes from its
 * confidence. Zoom scales the whole view, not the rectangles.
 */
package io.gallero.sdk.generictext.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import io.gallero.sdk.generic_text.R
import io.gallero.sdk.generictext.GenericTextWordBox
import io.gallero.sdk.ui.BasePolygonView
import io.gallero.sdk.ui.camera.UiZoomDelegate

class WordboxPreviewView : View, BasePolygonView, UiZoomDelegate {

    /**
     * Frame geometry the boxes' coordinates refer to; onDraw divides box edges by the frame width
     * and height, so set these before boxes are drawn.
     */
    var frameOrientation: Int = 0
    var frameWidth: Int = 0
    var frameHeight: Int = 0

    /**
     * One paint serves all boxes, and onDraw overwrites its alpha for each box, so any alpha in
     * the colour given to setColor is replaced at draw time.
     */
    private val paint = TextPaint()
    private val drawRect = RectF()
    /**
     * Reused result of normalizeRect; each call overwrites it, so its values hold only until the
     * next box is normalized.
     */
    private val normalizedRect = RectF()
    private var wordBoxes: List<GenericTextWordBox> = listOf()

    private var cornerRadius = 0f

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    private fun initPaint() {
        cornerRadius = resources.getDimension(R.dimen.wordbox_rounded_corner_radius)
        paint.color = Color.CYAN
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
    }

    fun setColor(strokeColor: Int) {
        paint.color = strokeColor
        invalidate()
    }

    override fun setUiZoomLevel(zoomLevel: Float) {
        // Scales the view itself around its pivot, so the drawn boxes zoom together with the
        // preview.
        scaleX = zoomLevel
        scaleY = zoomLevel
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return

        wordBoxes.forEach { wordBox ->
            val normalizedBoundingRect = normalizeRect(
                wordBox.boundingRect, frameWidth, frameHeight, frameOrientation
            )
            paint.alpha = alphaForConfidence(wordBox.confidenceValue)
            // drawRect is a single reused RectF, so no rectangle object is created per box or per
            // draw.
            drawRect.left = normalizedBoundingRect.left * width
            drawRect.top = normalizedBoundingRect.top * height
            drawRect.right = normalizedBoundingRect.right * width
            drawRect.bottom = normalizedBoundingRect.bottom * height
            canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint)
        }
    }

    fun updateCharacters(list: List<GenericTextWordBox>) {
        wordBoxes = list
        invalidate()
    }

    // Scales a frame rect to 0..1; for 0/180 orientations width and height keep their places, otherwise they swap.
    private fun normalizeRect(rect: Rect, frameWidth: Int, frameHeight: Int, frameOrientation: Int): RectF {
        val swap = UPRIGHT_ORIENTATIONS.contains(frameOrientation)
        // Example: a 1280x720 frame at orientation 90 divides x by 720 and y by 1280, so a left
        // edge of 360 becomes 0.5, then half the view width.
        val resultWidth = (if (swap) frameWidth else frameHeight).toFloat()
        val resultHeight = (if (swap) frameHeight else frameWidth).toFloat()
        normalizedRect.left = rect.left / resultWidth
        normalizedRect.top = rect.top / resultHeight
        normalizedRect.right = rect.right / resultWidth
        normalizedRect.bottom = rect.bottom / resultHeight
        return normalizedRect
    }

    private fun alphaForConfidence(confidence: Double): Int {
        // Squares the confidence before scaling, so low values fade fast: 100 gives
        // 100*100/10000*50 = 50, while 50 gives 12.5, truncated to 12.
        return (confidence * confidence / MAX_CONFIDENCE * MAX_ALPHA).toInt()
    }

    companion object {
        private const val MAX_ALPHA = 50
        private const val MAX_CONFIDENCE = 10000
        private val UPRIGHT_ORIENTATIONS = listOf(0, 180)
    }
}
