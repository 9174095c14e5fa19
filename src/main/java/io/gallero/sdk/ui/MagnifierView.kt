/*
 * Draws a circular, twice-zoomed view of one image around a point given as a fraction of the image
 * size, topped by an overlay frame bitmap. setupMagnifier copies an EditPolygonImageView's
 * drawable into the inner MagnifierDrawer and links that view back to this one. setZoomPoint and
 * clearZoomPoint switch drawing on and off by invalidating. onLayout gives the drawer the content
 * size it uses to map image pixels to view pixels. The overlay is loaded when the view is
 * attached, and it is recycled along with the drawer's bitmap when the view is detached.
 */
package io.gallero.sdk.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import io.gallero.sdk.util.bitmap.BitmapUtils
import kotlin.math.max
import res.Dimens
import res.Drawables
import res.Styleables

class MagnifierView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    @DrawableRes
    private var magnifierResId: Int = 0

    private var radius: Float = 0f
    private var margin: Float = 0f
    private var boundingEnabled: Boolean = false

    private var magnifierBitmap: Bitmap? = null
    val renderer: MagnifierDrawer = MagnifierDrawer()
    private var zoomPoint: PointF? = null

    init {
        // The attribute values fall back to the library's drawable and dimension resources, and
        // bounding is on by default.
        val ta = context.theme.obtainStyledAttributes(attrs, Styleables.MagnifierView, 0, 0)
        try {
            magnifierResId = ta.getResourceId(Styleables.MagnifierView_magnifierDrawable, Drawables.magnifier)
            radius = ta.getDimension(
                Styleables.MagnifierView_magnifierRadius,
                resources.getDimension(Dimens.magnifier_radius)
            )
            margin = ta.getDimension(
                Styleables.MagnifierView_magnifierMargin,
                resources.getDimension(Dimens.magnifier_margin)
            )
            boundingEnabled = ta.getBoolean(Styleables.MagnifierView_enableBounding, true)
        } finally {
            // This sits in finally so the TypedArray is returned even if reading an attribute
            // throws.
            ta.recycle()
        }
    }


    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The magnifier is drawn only while a zoom point is set.
        zoomPoint?.let {
            renderer.drawMagnifier(canvas, it)
        } ?: run {
            // Clear the canvas if we're not drawing the magnifier
            canvas.drawColor(Color.TRANSPARENT)
        }
    }

    fun setZoomPoint(point: PointF) {
        zoomPoint = point
        invalidate()
    }

    fun clearZoomPoint() {
        zoomPoint = null
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888

        // decodeResource returns null for resources it cannot decode as a bitmap, such as vector
        // drawables. In that case the drawable is rendered into a bitmap instead, and an
        // IllegalStateException is thrown if the resource is missing.
        magnifierBitmap = BitmapFactory.decodeResource(resources, magnifierResId, options)
        if (magnifierBitmap == null) {
            val magnifierDrawable = ResourcesCompat.getDrawable(resources, magnifierResId, null)
                ?: error("Magnifier drawable not found")
            magnifierBitmap = BitmapUtils.drawableToBitmap(magnifierDrawable)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        magnifierBitmap?.recycle()
        magnifierBitmap = null
        renderer.release()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Padding is subtracted so the drawer maps points into the content area.
        renderer.setViewSize(
            viewWidth = width - paddingLeft - paddingRight,
            viewHeight = height - paddingTop - paddingBottom,
        )
    }

    fun setEnableBounding(enableBounding: Boolean) {
        boundingEnabled = enableBounding
    }

    fun setImageRotation(rotation: Float) {
        renderer.rotation = rotation
        invalidate()
    }

    /**
     * Renders the view's drawable into a new bitmap and links this magnifier back to the view.
     * While the view has no image yet there is no bitmap, and the magnifier keeps the one it has.
     */
    fun setupMagnifier(view: EditPolygonImageView) {
        renderer.configure(
            view.getDrawable()?.let { BitmapUtils.drawableToBitmap(it) },
            view.rotation,
            Color.BLACK
        )
        view.setMagnifier(this)
    }

    /**
     * The drawer holds the zoom source as a BitmapShader. It stores the fit-center scale and
     * offsets that relate source pixels to view pixels.
     */
    inner class MagnifierDrawer {

        var sourceBitmap: Bitmap? = null
        var shader: BitmapShader? = null
        /**
         * Each source pixel covers 2×2 pixels inside the circle.
         */
        val zoomFactor: Float = 2f
        /**
         * This is source pixels per view pixel. It stays 0 until setViewSize sees both a bitmap
         * and a non-zero size.
         */
        var scaleFactor = 0f
        val shaderMatrix = Matrix()
        var bitmapPaint: Paint? = null
        var backgroundPaint: Paint? = null
        var offsetX = 0f
        var offsetY = 0f
        var viewWidth = 0
        var viewHeight = 0
        var rotation = 0f

        fun drawBorder(bitmap: Bitmap?, color: Int): Bitmap? {
            bitmap?.run {
                val canvas = Canvas(this)
                // The rectangle is drawn onto the bitmap in place and the same object is returned,
                // so Canvas needs a mutable bitmap. It ends at width−1 and height−1 so the edge
                // stays inside the pixel grid.
                canvas.drawRect(
                    /* left = */ 0f,
                    /* top = */ 0f,
                    /* right = */ width - 1f,
                    /* bottom = */ height - 1f,
                    /* paint = */
                    Paint().apply {
                        this.color = color
                        this.style = Paint.Style.STROKE
                        // A width of 0 draws a one-pixel hairline at any scale.
                        this.strokeWidth = 0f
                    }
                )
            }

            return bitmap
        }

        fun release() {
            sourceBitmap?.run {
                recycle()
            }
            sourceBitmap = null
            bitmapPaint = null
            backgroundPaint = null
            shader = null
        }

        fun setViewSize(viewWidth: Int, viewHeight: Int) {
            this.viewWidth = viewWidth
            this.viewHeight = viewHeight
            sourceBitmap?.run {
                // This non-local return leaves setViewSize with the new sizes stored but the
                // previous scale and offsets unchanged.
                if (viewWidth == 0 || viewHeight == 0) return
                val scaleX: Float = width / viewWidth.toFloat()
                val scaleY: Float = height / viewHeight.toFloat()
                // The larger ratio makes the whole bitmap fit, centred. For a 2000×1000 bitmap in
                // a 1000×1000 view: scale 2, scaled size 1000×500, offsetX 0, offsetY 250.
                scaleFactor = max(scaleX, scaleY)
                offsetX = (viewWidth - width / scaleFactor) / 2
                offsetY = (viewHeight - height / scaleFactor) / 2
            }
        }

        fun configure(bitmap: Bitmap?, rotation: Float, borderColor: Int) {
            // If the bitmap is rejected, nothing changes and the previous source stays in use.
            if (BitmapUtils.isBitmapValid(bitmap)) {
                // This recycles the previous source bitmap before replacing it.
                if (shader != null) release()

                sourceBitmap = drawBorder(bitmap, borderColor)
                sourceBitmap?.let {
                    // From Android 12 (S), DECAL leaves the area outside the bitmap transparent,
                    // so the black background circle shows through. Earlier versions use CLAMP,
                    // which repeats the edge pixels instead.
                    shader = BitmapShader(
                        it,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Shader.TileMode.DECAL else Shader.TileMode.CLAMP,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Shader.TileMode.DECAL else Shader.TileMode.CLAMP
                    )
                    bitmapPaint = Paint().apply {
                        // Inside apply, the bare name shader would mean the Paint's own property,
                        // so the drawer's field is qualified.
                        shader = this@MagnifierDrawer.shader
                    }
                }

                backgroundPaint = Paint().apply {
                    color = Color.BLACK
                }.also {
                    it.style = Paint.Style.FILL
                }
                this.rotation = rotation
                // onLayout may have run before any bitmap existed, and setViewSize computes the
                // scale only when one is set, so it is repeated here.
                setViewSize(
                    viewWidth = width - paddingLeft - paddingRight,
                    viewHeight = height - paddingTop - paddingBottom,
                )
            }
        }

        fun drawMagnifier(canvas: Canvas, zoomPointF: PointF) {

            sourceBitmap?.let {
                // The zoom point is a fraction of the bitmap size: (0.5, 0.25) on an 800×600
                // bitmap gives (400, 150).
                val point = PointF(
                    /* x = */ zoomPointF.x * it.width,
                    /* y = */ zoomPointF.y * it.height
                )
                var tempMargin: Float = margin
                var getMargin: Float = margin
                // When bounding moves the circle, its left edge becomes width−2·radius−margin and
                // its right edge sits margin from the view's right edge. With width 1080, radius
                // 50 and margin 10, the circle spans 970 to 1070. The vertical position always
                // uses margin.
                if (boundingEnabled && isInCorner(point)) {
                    getMargin = width - radius * 2 - margin
                }
                shaderMatrix.setScale(zoomFactor, zoomFactor)
                // This places the scaled source point at the circle centre. With x 400, radius 50
                // and margin 10, 400·2 − 800 + 60 = 60, which is the centre.
                shaderMatrix.postTranslate(
                    -point.x * zoomFactor + radius + getMargin,
                    -point.y * zoomFactor + radius + tempMargin,
                )
                shader?.setLocalMatrix(shaderMatrix)
                backgroundPaint?.run {
                    // The unrotated black circle fills any area the shader leaves transparent.
                    canvas.drawCircle(
                        radius + getMargin,
                        radius + tempMargin,
                        radius,
                        this
                    )
                }
                bitmapPaint?.run {
                    canvas.save()
                    // Only the image circle is rotated, about its own centre.
                    canvas.rotate(rotation, radius + getMargin, radius + tempMargin)
                    canvas.drawCircle(
                        radius + getMargin,
                        radius + tempMargin,
                        radius,
                        this
                    )
                    canvas.restore()
                }
                magnifierBitmap?.run {
                    // The overlay is drawn unscaled with its top-left at the circle's bounding-box
                    // corner.
                    canvas.drawBitmap(
                        this,
                        getMargin,
                        tempMargin,
                        null
                    )
                }
            }
        }

        fun isInCorner(point: PointF): Boolean {
            // Quadrants are numbered 1 top-left, 2 top-right, 3 bottom-right and 4 bottom-left,
            // after mapping the point into view pixels through the fit-center scale. With no
            // source bitmap the index is 1.
            var currentQuadrantIndex = sourceBitmap?.let {
                when {
                    point.x / scaleFactor + offsetX < (viewWidth shr 1) -> {
                        if (point.y / scaleFactor + offsetY < (viewHeight shr 1)) 1 else 4
                    }

                    point.y / scaleFactor + offsetY < (viewHeight shr 1) -> {
                        2
                    }

                    else -> {
                        3
                    }
                }
            } ?: 1
            // The angle counts how many quarter turns there are, truncated. Rotation 0 gives 0,
            // rotation 90 gives 270/90 = 3, and rotation 45 gives 3.5, which truncates to 3.
            val angle = ((360 - rotation) % 360 / 90).toInt()
            // The index is not wrapped. With rotation 90, only quadrant 4 becomes 1; the other
            // quadrants go to 0 or below.
            currentQuadrantIndex -= angle
            return currentQuadrantIndex == 1
        }

    }

}
