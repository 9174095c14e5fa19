/*
 * Turns barcode scan results into polygons and per-barcode item views drawn over a camera preview,
 * without scanning images itself. barcodesResultHandler converts the corner points of each
 * successful result into image-normalized coordinates, stores them as BarcodeElement entries and
 * posts updateBarcodeViews to the UI thread. That method reuses cached child views from
 * barcodeItemViewFactory and sets each element's four paints from polygonStyle. It then builds
 * each closed path, lets the binder and position handler prepare and place each view, and requests
 * a redraw. onDraw then paints every element's path with the fill and stroke paints chosen by its
 * filled flag. imageWidth, imageHeight, orientation and previewBounds must be set before results
 * arrive, and onSizeChanged gives polygonViewHelper the view size.
 */
package io.gallero.sdk.barcode.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import barcode.BarcodeResult
import barcode.BarcodeScanResult
import camera.capture.CaptureResult
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.util.view.PolygonViewHelper
import overlay.BarcodeOverlay
import polygons.PolygonsFrameHandler
import results.BarcodesResultHandler

/**
 * Draws barcode polygons and item views for the barcode results delivered to [barcodesResultHandler].
 * It does not scan images by itself.
 */
class BarcodePolygonsStaticView : FrameLayout, BarcodeOverlay {

    /**
     * At zero, previewBounds left and top are added to x and y; any other value swaps the two
     * offsets. It is also passed to polygonViewHelper.setRotation for each handled result.
     */
    internal var orientation: Int = 0

    /**
     * Divisor that normalizes x. While this or imageHeight is zero, every result is ignored and
     * the drawn elements stay unchanged.
     */
    internal var imageWidth: Int = 0

    internal var imageHeight: Int = 0

    /**
     * Style used until readStyleAttributes replaces it for a view inflated with attributes.
     * updateBarcodeViews copies it onto every element.
     */
    private var polygonStyle: BarcodePolygonStyle = BarcodePolygonStyle(
            drawPolygon = true,
            strokeWidth = 2.0f,
            strokeColor = Color.WHITE,
            strokeDeclinedColor = Color.BLACK,
            fillColor = Color.WHITE,
            fillDeclinedColor = Color.BLACK,
            shouldDrawShadows = true,
            cornerRadius = 0.0f,
            useFillDeclined = true,
            useFill = true
    )

    /**
     * Elements of the latest handled result, replaced as a whole. Both updateBarcodeViews and
     * onDraw read this list.
     */
    private var barcodeElements: List<BarcodeElement> = emptyList()

    /**
     * Item views are cached across updates and reused by index. The list never shrinks, so a view
     * from an earlier result is detached and re-added rather than recreated.
     */
    private var elementViews: MutableList<View?> = arrayListOf()

    private var polygonViewHelper = PolygonViewHelper()

    /**
     * Offset added to every result point before normalizing, so polygons line up with the visible
     * preview area.
     */
    internal var previewBounds: Rect = Rect()

    /**
     * When this is null, no item views are created: elements keep a null view, and binding and
     * positioning are skipped for them.
     */
    var barcodeItemViewFactory: BarcodeItemViewFactory? = DefaultBarcodeItemViewFactory()

    var barcodeItemViewBinder: BarcodeItemViewBinder? = NoOpBarcodeItemViewBinder()

    var barcodeItemViewPositionHandler: BarcodeItemViewPositionHandler? = BottomPositionHandler()

    val frameHandler: FrameHandler = PolygonsFrameHandler(this)

    /**
     * Accepts only successful results while the image size is known. Other results leave the
     * previous elements and views untouched.
     */
    val barcodesResultHandler: BarcodesResultHandler = BarcodesResultHandler { captureResult ->
        if (imageWidth != 0 && imageHeight != 0 && captureResult is CaptureResult.SuccessResult) {

            polygonViewHelper.setRotation(orientation)

            // Either the result value or its item list may be null, and then the element list
            // becomes empty, which clears all polygons.
            val barcodeScanResult: BarcodeScanResult? = captureResult.value
            val barcodeItems: List<BarcodeResult>? = barcodeScanResult?.barcodeItems

            barcodeElements = if (barcodeScanResult != null && barcodeItems != null) {
                barcodeItems
                        .map {
                            BarcodeElement(it, polygonStyle).apply {

                                // Example with orientation 0, previewBounds left 10 and top 20,
                                // and a 200x100 image: the point (100, 50) becomes (110/200,
                                // 70/100) = (0.55, 0.7).
                                points = it.resultPoints.map { point ->

                                    val x = point.x + if (orientation == 0) previewBounds.left else previewBounds.top
                                    val y = point.y + if (orientation == 0) previewBounds.top else previewBounds.left

                                    PointF(x / imageWidth, y / imageHeight)
                                }

                                // The normalized points go to the helper together with the
                                // element's polygonPoints array, which buildElementPath later
                                // reads as x,y pairs.
                                polygonViewHelper.polygonToPoints(points, polygonPoints)
                            }
                        }

            } else {
                emptyList()
            }

            // Adding and removing child views must happen on the UI thread, so the update is
            // queued on this view whatever thread delivers the result.
            post { updateBarcodeViews() }
        }
        // The lambda returns false for every result, handled or not.
        false
    }

    var barcodeAcceptanceDelegate: BarcodeAcceptanceDelegate?
        get() = null
        set(value) {}

    var barcodeAppearanceDelegate: BarcodeAppearanceDelegate?
        get() = null
        set(value) {}

    /**
     * Only the XML-inflation constructor is declared, so the view is built from a layout or with
     * an explicit attribute set.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        // A ViewGroup skips onDraw by default; without this call, no polygon would ever be
        // painted.
        setWillNotDraw(false)
        attrs?.let {
            readStyleAttributes(context, it)
        }
    }

    /**
     * Creates a new item view using [barcodeItemViewFactory].
     */
    private fun createItemView(): View? {
        return barcodeItemViewFactory?.createView()
    }

    /**
     * Binds the element's barcode item to its view using [barcodeItemViewBinder].
     */
    private fun bindItem(barcodeElement: BarcodeElement) {
        barcodeItemViewBinder?.bind(barcodeElement.view ?: return, barcodeElement.barcodeItem, barcodeElement.filled)
    }

    /**
     * Positions the given view using [barcodeItemViewPositionHandler].
     */
    private fun positionView(view: View, path: List<PointF>, bounds: RectF) {
        barcodeItemViewPositionHandler?.position(view, path, bounds)
    }

    /**
     * Fill colors keep their RGB but use 20% of their alpha, so fully opaque white (alpha 255) is
     * drawn with alpha 51.
     */
    private fun setFillPaint(paint: Paint, polygonStyle: BarcodePolygonStyle) {
        paint.apply {
            val color = polygonStyle.fillColor
            setColor(Color.argb((Color.alpha(color) * 0.2).toInt(), Color.red(color), Color.green(color), Color.blue(color)))
            pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
            setStyle(Paint.Style.FILL)
        }
    }

    private fun setDeclinedFillPaint(paint: Paint, polygonStyle: BarcodePolygonStyle) {
        paint.apply {
            val color = polygonStyle.fillDeclinedColor
            setColor(Color.argb((Color.alpha(color) * 0.2).toInt(), Color.red(color), Color.green(color), Color.blue(color)))
            pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
            setStyle(Paint.Style.FILL)
        }
    }

    /**
     * Sets strokeDeclinedColor on the paint passed in. updateBarcodeViews passes strokePaint,
     * which onDraw uses for elements whose filled flag is false.
     */
    private fun setStrokePaint(paint: Paint, polygonStyle: BarcodePolygonStyle) {
        paint.apply {
            color = polygonStyle.strokeDeclinedColor
            style = Paint.Style.STROKE
            strokeWidth = polygonStyle.strokeWidth
            isAntiAlias = true
            pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
            strokeCap = Paint.Cap.SQUARE
        }
    }

    /**
     * Sets strokeColor on the paint passed in. updateBarcodeViews passes filledStrokePaint, which
     * onDraw uses for filled elements.
     */
    private fun setDeclinedStrokePaint(paint: Paint, polygonStyle: BarcodePolygonStyle) {
        paint.apply {
            color = polygonStyle.strokeColor
            style = Paint.Style.STROKE
            strokeWidth = polygonStyle.strokeWidth
            isAntiAlias = true
            pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
            strokeCap = Paint.Cap.SQUARE
        }
    }

    /**
     * Shadow layers are only set on API 26 and above. A true third argument, or drawShadows off,
     * clears any earlier shadow, so repeated calls never leave a stale one.
     */
    private fun applyShadow(drawShadows: Boolean, paint: Paint, filled: Boolean) {
        val supportsShadow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        if (!filled && drawShadows && supportsShadow) {
            paint.setShadowLayer(35f, 0f, 0f, Color.BLACK)
        } else {
            paint.clearShadowLayer()
        }
    }

    /**
     * Rebuilds the element's closed path from polygonPoints and collects its corners for the
     * position handler. polygonPoints must hold at least one x,y pair and an even count of floats.
     */
    private fun buildElementPath(barcodeElement: BarcodeElement) {
        val path = barcodeElement.path
        val points = barcodeElement.polygonPoints

        // Rewind clears the old outline but keeps the path's allocated storage for reuse on every
        // update.
        path.rewind()
        path.moveTo(points[0], points[1])

        val centerPoints = arrayListOf<PointF>()

        var i = 2
        while (i < points.size) {
            val x = points[i]
            val y = points[i + 1]

            centerPoints.add(PointF(x, y))

            path.lineTo(x, y)
            i += 2
        }
        // The first corner is put at the front, so the position handler receives every corner
        // once, in order.
        centerPoints.add(0, PointF(points[0], points[1]))

        path.close()

        // With the default unit square, the bounds are (0, 0, 1, 1), with center (0.5, 0.5).
        val bounds = RectF()
        path.computeBounds(bounds, true)

        barcodeElement.view?.let { view ->
            view.post {
                view.x = bounds.centerX() - view.measuredWidth / 2
                view.y = bounds.centerY() - view.measuredHeight / 2

                positionView(view, centerPoints, bounds)
            }
        }
    }

    /**
     * Views are detached and re-attached in element order, so each element's view matches its
     * index in elementViews.
     */
    private fun updateBarcodeViews() {
        elementViews.forEach { view ->
            if (view != null && indexOfChild(view) != -1) {
                removeView(view)
            }
        }

        if (elementViews.size < barcodeElements.size) {
            // Grows the cache to at least one view per element. If the factory returns null,
            // nothing is added, and elements past the cache size keep no view.
            repeat(barcodeElements.size - elementViews.size + 1) {
                createItemView()?.let { view ->
                    elementViews.add(view)
                }
            }
        }

        barcodeElements.forEachIndexed { index, barcodeElement ->
            elementViews.getOrNull(index)?.let { view ->
                addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                barcodeElement.view = view
            }
        }

        barcodeElements.forEachIndexed { index, barcodeElement ->

            barcodeElement.polygonStyle = polygonStyle

            // When drawPolygon is off, paints are left as they were, and onDraw draws nothing for
            // the element anyway.
            if (polygonStyle.drawPolygon) {
                setDeclinedStrokePaint(barcodeElement.filledStrokePaint, barcodeElement.polygonStyle)
                setStrokePaint(barcodeElement.strokePaint, barcodeElement.polygonStyle)
                setFillPaint(barcodeElement.fillPaint, barcodeElement.polygonStyle)
                setDeclinedFillPaint(barcodeElement.fillDeclinedPaint, barcodeElement.polygonStyle)
                // The shadow on filledStrokePaint depends on useFill, and the shadow on
                // strokePaint depends on useFillDeclined.
                applyShadow(barcodeElement.polygonStyle.shouldDrawShadows, barcodeElement.filledStrokePaint, barcodeElement.polygonStyle.useFill)
                applyShadow(barcodeElement.polygonStyle.shouldDrawShadows, barcodeElement.strokePaint, barcodeElement.polygonStyle.useFillDeclined)
            }


            buildElementPath(barcodeElement)
            // Every element is reset to unfilled before binding, so onDraw uses fillDeclinedPaint
            // and strokePaint for it.
            bindItem(barcodeElement.apply { filled = false })
        }

        // A hidden view is not invalidated; its paths are still rebuilt, so they are current when
        // it is shown.
        if (visibility == View.VISIBLE) {
            postInvalidate()
        }
    }

    /**
     * Reads the polygon attributes from XML, falling back to the listed defaults and dimension
     * resources, and replaces polygonStyle as a whole.
     */
    private fun readStyleAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BarcodePolygonsView)
        try {
            val strokeColor = typedArray.getColor(R.styleable.BarcodePolygonsView_polygonStrokeColor, Color.TRANSPARENT)
            // A transparent stroke color, which is the default, turns this flag off; the declined
            // stroke flag below follows the same rule.
            val drawPolygon = strokeColor != Color.TRANSPARENT
            val fillColor = typedArray.getColor(R.styleable.BarcodePolygonsView_polygonFillColor, Color.WHITE)
            val cornerRadius = typedArray.getDimension(R.styleable.BarcodePolygonsView_polygonCornerRadius, resources.getDimension(R.dimen.sb_bar_code_camera_view_default_polygon_corner_radius))

            val declinedStrokeColor = typedArray.getColor(R.styleable.BarcodePolygonsView_polygonDeclinedStrokeColor, Color.TRANSPARENT)
            val useDeclinedStroke = declinedStrokeColor != Color.TRANSPARENT

            val declinedFillColor = typedArray.getColor(R.styleable.BarcodePolygonsView_polygonDeclinedFillColor, Color.GREEN)
            val shouldDrawShadows = typedArray.getBoolean(R.styleable.BarcodePolygonsView_shouldDrawPolygonShadows, false)

            val strokeWidth = typedArray.getDimension(R.styleable.BarcodePolygonsView_polygonStrokeWidth, resources.getDimension(R.dimen.sb_bar_code_camera_view_default_polygon_stroke_width))

            polygonStyle = BarcodePolygonStyle(true, drawPolygon, useDeclinedStroke, cornerRadius, strokeWidth, fillColor, declinedFillColor, strokeColor, declinedStrokeColor, shouldDrawShadows)

        } finally {
            // The typed array is recycled in finally, so it is released even if reading an
            // attribute throws.
            typedArray.recycle()
        }
    }

    /**
     * Each element's path is filled first and stroked second, so the outline stays on top of its
     * fill.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        barcodeElements.forEach { barcodeElement ->
            val path = barcodeElement.path

            if (barcodeElement.polygonStyle.drawPolygon) {
                if (!barcodeElement.filled) {
                    if (barcodeElement.polygonStyle.useFillDeclined) {
                        canvas.drawPath(path, barcodeElement.fillDeclinedPaint)
                    }
                    canvas.drawPath(path, barcodeElement.strokePaint)
                } else {
                    if (barcodeElement.polygonStyle.useFill) {
                        canvas.drawPath(path, barcodeElement.fillPaint)
                    }
                    canvas.drawPath(path, barcodeElement.filledStrokePaint)
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The helper gets the view's full size; only onSizeChanged supplies it, so it is unset
        // before the first layout.
        polygonViewHelper.setLayout(0, 0, w, h)
    }

    /**
     * Constructor arguments are positional in this declared order, which readStyleAttributes
     * relies on.
     */
    data class BarcodePolygonStyle(
            var drawPolygon: Boolean,
            val useFill: Boolean,
            val useFillDeclined: Boolean,
            val cornerRadius: Float,
            val strokeWidth: Float,
            val strokeColor: Int,
            val strokeDeclinedColor: Int,
            val fillColor: Int,
            val fillDeclinedColor: Int,
            val shouldDrawShadows: Boolean
    )

    /**
     * Per-barcode drawing state. Its path and paints are reused for the element's lifetime, and a
     * new element is made for every barcode in each handled result.
     */
    internal class BarcodeElement constructor(
            val barcodeItem: BarcodeResult,
            var polygonStyle: BarcodePolygonStyle
    ) {

        /**
         * Chooses the fill and stroke paint pair in onDraw and is passed to the binder.
         */
        var filled: Boolean = false

        var view: View? = null

        var points: List<PointF> = emptyList()

        var path: Path = Path()

        /**
         * Starts as a unit square in x,y pairs, which buildElementPath uses if the array is never
         * filled.
         */
        var polygonPoints: FloatArray = floatArrayOf(
                0.0f, 0.0f,
                1.0f, 0.0f,
                1.0f, 1.0f,
                0.0f, 1.0f
        )

        /**
         * All four paints are configured by updateBarcodeViews; until then they are default
         * paints.
         */
        val fillPaint = Paint()
        val strokePaint = Paint()
        val fillDeclinedPaint = Paint()
        val filledStrokePaint = Paint()

    }

    interface BarcodeAcceptanceDelegate

    interface BarcodeAppearanceDelegate

    /**
     * A null return means no view is cached for that slot.
     */
    interface BarcodeItemViewFactory {
        fun createView(): View?
    }

    interface BarcodeItemViewBinder {
        fun bind(view: View, barcodeItem: BarcodeResult, filled: Boolean)
    }

    /**
     * Receives the corners, starting from the first, and the path's bounding box in this view's
     * coordinates.
     */
    interface BarcodeItemViewPositionHandler {
        fun position(view: View, path: List<PointF>, bounds: RectF)
    }

    companion object

}
