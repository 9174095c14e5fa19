/*
 * Draws animated barcode outlines, and optionally one floating item view per barcode, over a
 * camera preview from barcode scan results. A result reaches barcodesResultHandler and goes to
 * handleBarcodesResult. There refreshSeenBarcodes keeps each barcode listed for 700 ms after it
 * was last seen, and the list is posted to setBarcodes on the UI thread. setBarcodes reuses or
 * creates a BarcodeElement per barcode, computes normalized corner points, applies delegate
 * styles, attaches item views and gives each coordinate a spring animation toward its target. A
 * ValueAnimator started on attach rebuilds every element's path from the animated coordinates on
 * each frame and invalidates, and onDraw then strokes and fills those paths.
 */
package io.gallero.sdk.barcode.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import barcode.BarcodeResult
import barcode.BarcodeScanResult
import barcodeoverlay.BackupExecutor
import barcodeoverlay.BarcodeResultComparator
import barcodeoverlay.BarcodeTextFormat
import camera.capture.CaptureResult
import common.R as CommonR
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.util.view.PolygonViewHelper
import kotlinx.coroutines.launch
import overlay.ScannerOverlay
import scanner.BarcodesResultHandler
import scanner.R

/**
 * View which draws polygons and attached item views over detected barcodes
 */
class BarcodePolygonsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs), ScannerOverlay {

    /**
     * Barcode polygon style
     *
     * @param drawPolygon Defines if the polygon should be drawn
     * @param useFill Defines if the polygon fill should be drawn
     * @param useFillHighlighted Defines if the highlighted polygon fill should be drawn
     * @param cornerRadius Corner radius in pixels
     * @param strokeWidth Polygon stroke width in pixels
     * @param strokeColor Polygon stroke color
     * @param strokeHighlightedColor Highlighted polygon stroke color
     * @param fillColor Polygon fill color
     * @param fillHighlightedColor Highlighted polygon fill color
     * @param shouldDrawShadows Defines if polygon shadows should be drawn
     */
    data class BarcodePolygonStyle(
        var drawPolygon: Boolean,
        val useFill: Boolean,
        val useFillHighlighted: Boolean,
        val cornerRadius: Float,
        val strokeWidth: Float,
        @ColorInt val strokeColor: Int,
        @ColorInt val strokeHighlightedColor: Int,
        @ColorInt val fillColor: Int,
        @ColorInt val fillHighlightedColor: Int,
        val shouldDrawShadows: Boolean,
    )

    /**
     * Barcode text view style
     *
     * @param textColor Text color
     * @param textHighlightedColor Highlighted text color
     * @param textContainerColor Text container color
     * @param textContainerHighlightedColor Highlighted text container color
     * @param textFormat Format of the shown text
     */
    data class BarcodeTextViewStyle(
        @ColorInt val textColor: Int,
        @ColorInt val textHighlightedColor: Int,
        @ColorInt val textContainerColor: Int,
        @ColorInt val textContainerHighlightedColor: Int,
        val textFormat: BarcodeTextFormat,
    )

    /**
     * Barcode instance wrapper
     */
    class BarcodeElement(
        val barcodeItem: BarcodeResult,
        /**
         * Barcode polygon style
         */
        var polygonStyle: BarcodePolygonStyle,

        /**
         * Barcode text view style
         */
        var textStyle: BarcodeTextViewStyle,
    ) {
        /**
         * Chooses the highlighted paints in onDraw; setBarcodes resets it to false before each
         * bind.
         */
        var highlighted = false

        /**
         * False until the first updateElementPoints call; onDraw skips the element while it is
         * false, so the initial unit square is never drawn.
         */
        var converted = false

        /**
         * Optional view to represent the attribute text of the barcode
         */
        var view: View? = null

        /**
         * Corner points from computePoints, divided by the width and height fields; recomputed on
         * every setBarcodes call for reused elements too.
         */
        var points: List<PointF> = emptyList()

        /**
         * The produced path which is used for shape rendering
         */
        val path: Path = Path()

        /**
         * Coordinates currently drawn, as flat x,y pairs (8 values for 4 corners); the springs
         * write them through CoordinateAccessor and buildPolygonPath reads them every frame.
         */
        var polygonPoints: FloatArray = floatArrayOf(
            0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f
        )

        /**
         * Spring targets filled by polygonHelper from points; each index is the final position of
         * the spring at the same index in bindings.
         */
        var transformedPoints: FloatArray = floatArrayOf(
            0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f
        )

        /**
         * The four paints are configured in setBarcodes only when the element's polygonStyle has
         * drawPolygon set.
         */
        val fillPaint = Paint()

        val highlightStrokePaint = Paint()

        val highlightFillPaint = Paint()

        val strokePaint = Paint()

        /**
         * One SpringAnimation per coordinate, created once while empty and cancelled when the
         * barcode leaves the list.
         */
        var bindings: List<SpringAnimation> = emptyList()

        /**
         * Hashes the same text-and-format string that toString returns, so elements for the same
         * text with extension and format share a hash code.
         */
        override fun hashCode(): Int {
            return "${barcodeItem.textWithExtension}_${barcodeItem.barcodeFormat.name}".hashCode()
        }

        override fun toString(): String = "${barcodeItem.textWithExtension}_${barcodeItem.barcodeFormat.name}"
    }

    /**
     * Callback which is used to customize the barcode polygon and text styles
     */
    interface BarcodeAppearanceDelegate {
        /**
         * Each method gets the view's current default style and returns a replacement for this
         * barcode, or null to keep the element's existing style; both run on every update.
         */
        fun stylePolygon(polygonStyle: BarcodePolygonStyle, barcode: BarcodeResult): BarcodePolygonStyle?
        fun styleText(textStyle: BarcodeTextViewStyle, barcode: BarcodeResult): BarcodeTextViewStyle?
    }

    /**
     * Property accessor for a single coordinate of the barcode element polygon
     */
    class CoordinateAccessor(val coordinateIndex: Int) : FloatPropertyCompat<BarcodeElement>("coordinate$coordinateIndex") {
        /**
         * Even indexes address x values and odd indexes y values of polygonPoints.
         */
        override fun getValue(barcodeElement: BarcodeElement): Float {
            return barcodeElement.polygonPoints[coordinateIndex]
        }

        override fun setValue(barcodeElement: BarcodeElement, value: Float) {
            barcodeElement.polygonPoints[coordinateIndex] = value
        }
    }

    /**
     * Factory which creates view which is attached to a barcode item
     */
    interface BarcodeItemViewFactory {
        /**
         * Returning null leaves the barcode without an item view; the null is still stored in the
         * view pool.
         */
        fun createView(): View?
    }

    /**
     * Binder which is used to bind the data from barcode element instance to the view
     */
    interface BarcodeItemViewBinder {
        /**
         * Called only after the element has a view, with highlighted already reset to false.
         */
        fun bindItem(item: BarcodeElement)
    }

    /**
     * Barcode item view position handler - used to position the item barcode view arbitrary
     */
    interface BarcodeItemPositionHandler {
        /**
         * Runs after the view was centred on the polygon, with the corners in path order and the
         * path's bounding box, so it can override that default placement.
         */
        fun positionView(view: View, coordinates: List<PointF>, interpolatedRect: RectF)
    }

    interface BarcodeHighlightDelegate

    interface PolygonValueClickListener

    /**
     * Frame rotation in degrees: 180 mirrors bounds in computePoints, and any value other than 0
     * or 180 swaps the offset axes.
     */
    internal var orientation = 0

    /**
     * Together with height, this is the divisor that normalizes points; scan results are ignored
     * while either is 0.
     */
    internal var width = 0

    internal var height = 0

    /**
     * Drives per-frame path rebuilding; created in onAttachedToWindow and cancelled in
     * onDetachedFromWindow.
     */
    private var animator: ValueAnimator? = null

    /**
     * Elements currently shown, read by frame ticks, drawing and touch handling; setBarcodes
     * replaces the whole list.
     */
    private var barcodeElements: List<BarcodeElement> = emptyList()

    /**
     * Item views pooled by element position and reused across updates; the list only grows and may
     * hold nulls.
     */
    private var itemViews: MutableList<View?> = mutableListOf()

    /**
     * Recently seen barcodes mapped to the time in milliseconds at which they expire, ordered by
     * BarcodeResultComparator.
     */
    private var timestamps: MutableMap<BarcodeResult, Long> =
        sortedMapOf<BarcodeResult, Long>(Comparator(BarcodeResultComparator))

    /**
     * Barcode polygon style
     */
    private var polygonStyle = BarcodePolygonStyle(
        drawPolygon = true,
        useFill = true,
        useFillHighlighted = true,
        cornerRadius = 0f,
        strokeWidth = 2f,
        strokeColor = Color.WHITE,
        fillColor = Color.WHITE,
        fillHighlightedColor = Color.BLACK,
        strokeHighlightedColor = Color.BLACK,
        shouldDrawShadows = true,
    )

    /**
     * Default text style, replaced when the view is inflated with attributes.
     */
    private var textStyle = BarcodeTextViewStyle(
        textColor = Color.WHITE,
        textHighlightedColor = Color.BLACK,
        textContainerColor = Color.BLACK,
        textContainerHighlightedColor = Color.WHITE,
        textFormat = BarcodeTextFormat.CODE_AND_TYPE,
    )

    /**
     * Receives the layout size in onSizeChanged and the rotation before conversions, and fills
     * flat coordinate arrays from element points in updateElementPoints.
     */
    private var polygonHelper = PolygonViewHelper()

    /**
     * Offset added to every result point in computePoints, mirrored first when orientation is 180.
     */
    internal var bounds = Rect()

    /**
     * Barcode appearance delegate
     */
    var barcodeAppearanceDelegate: BarcodeAppearanceDelegate = DefaultStyleProvider()

    /**
     * Factory which is used to create the item view attached to every barcode
     */
    var barcodeItemViewFactory: BarcodeItemViewFactory? = DefaultBarcodeItemViewFactory(this)

    /**
     * Binder which is used to bind the item view
     */
    var barcodeItemViewBinder: BarcodeItemViewBinder? = TextElementViewBinder()

    /**
     * Handler which is used to position the view
     */
    var barcodeItemPositionHandler: BarcodeItemPositionHandler? = CenteredPositionHandler()

    /**
     * Frame handler of this view
     */
    val frameHandler: FrameHandler = BackupExecutor(this)

    /**
     * Handler which receives the barcode scanning results
     */
    val barcodesResultHandler: BarcodesResultHandler = BarcodesResultHandler { result ->
        handleBarcodesResult(result)
    }

    /**
     * Indicates enabled state of frame processing handler
     */
    var processingEnabled: Boolean
        get() = frameHandler.enabled
        set(value) {
            // Stored only in frameHandler; the getter reads it back from there.
            frameHandler.enabled = value
        }

    /**
     * Barcode highlight delegate; it is not retained and always reads as null
     */
    var barcodeHighlightDelegate: BarcodeHighlightDelegate?
        get() = null
        set(value) {}

    /**
     * Polygon value click listener; it is not retained and always reads as null
     */
    var polygonValueClickListener: PolygonValueClickListener?
        get() = null
        set(value) {}

    /**
     * Runs after the property initializers above, so XML values overwrite the default styles.
     */
    init {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        // FrameLayout skips onDraw by default; without this call no polygon would be painted.
        setWillNotDraw(false)
        // A view created without attributes keeps the code defaults, including shadows turned on.
        attrs?.let { readStyleAttributes(context, it) }
    }

    private fun readStyleAttributes(context: Context, attrs: AttributeSet) {
        val style =
                context.obtainStyledAttributes(attrs, R.styleable.BarcodePolygonsView)
        // The try/finally returns the TypedArray even when a read throws.
        try {
            var fillColor = style.getColor(R.styleable.BarcodePolygonsView_fillColor, Color.WHITE)
            // A fill color of 0, fully transparent, turns the fill off, which also lets
            // applyShadowLayer give the stroke a shadow.
            val useFill = fillColor != 0
            val strokeColor = style.getColor(R.styleable.BarcodePolygonsView_strokeColor, Color.WHITE)
            val cornerRadius = style.getDimension(R.styleable.BarcodePolygonsView_cornerRadius, resources.getDimension(CommonR.dimen.default_corner_radius))
            var fillHighlightedColor = style.getColor(R.styleable.BarcodePolygonsView_fillHighlightedColor, Color.BLACK)
            val useFillHighlighted = fillHighlightedColor != 0
            val strokeHighlightColor = style.getColor(R.styleable.BarcodePolygonsView_strokeHighlightedColor, Color.BLACK)
            val strokeWidth = style.getDimension(R.styleable.BarcodePolygonsView_strokeWidth, resources.getDimension(CommonR.dimen.default_stroke_width))
            val textColor = style.getColor(R.styleable.BarcodePolygonsView_textColor, Color.WHITE)
            val textHighlightColor = style.getColor(R.styleable.BarcodePolygonsView_textHighlightedColor, Color.BLACK)
            val textContainerBackground = style.getColor(R.styleable.BarcodePolygonsView_textContainerColor, Color.BLACK)
            val textContainerHighlightedColor = style.getColor(R.styleable.BarcodePolygonsView_textContainerHighlightedColor, Color.WHITE)
            // Shadows default to off from XML, unlike the code default of on.
            val shouldDrawShadows = style.getBoolean(R.styleable.BarcodePolygonsView_shouldDrawShadows, false)

            // drawPolygon is always true and textFormat is always CODE_AND_TYPE here; neither is
            // read from attributes.
            polygonStyle = BarcodePolygonStyle(
                    drawPolygon = true,
                    useFill = useFill,
                    useFillHighlighted = useFillHighlighted,
                    cornerRadius = cornerRadius,
                    strokeWidth = strokeWidth,
                    strokeColor = strokeColor,
                    strokeHighlightedColor = strokeHighlightColor,
                    fillColor = fillColor,
                    fillHighlightedColor = fillHighlightedColor,
                    shouldDrawShadows = shouldDrawShadows
            )
            textStyle = BarcodeTextViewStyle(
                    textColor = textColor,
                    textHighlightedColor = textHighlightColor,
                    textContainerColor = textContainerBackground,
                    textContainerHighlightedColor = textContainerHighlightedColor,
                    textFormat = BarcodeTextFormat.CODE_AND_TYPE
            )
        } finally {
            style.recycle()
        }
    }

    /**
     * Configures the paint for the polygon fill, using the fill color at 20% of its alpha
     */
    private fun Paint.applyFillStyle(polygonStyle: BarcodePolygonStyle) {
        val fillColor = polygonStyle.fillColor
        // The alpha is scaled to a fifth and truncated: 255 becomes 51, and 128 becomes 25 (25.6
        // cut down).
        color = Color.argb(
            (Color.alpha(fillColor) * 0.2).toInt(),
            Color.red(fillColor),
            Color.green(fillColor),
            Color.blue(fillColor)
        )
        // Rounds the path's corners by cornerRadius; a radius of 0 leaves them sharp.
        pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
        style = Paint.Style.FILL
    }

    /**
     * Configures the paint for the highlighted polygon fill, using the color at 20% of its alpha
     */
    private fun Paint.applyHighlightFillStyle(polygonStyle: BarcodePolygonStyle) {
        val fillColor = polygonStyle.fillHighlightedColor
        color = Color.argb(
            (Color.alpha(fillColor) * 0.2).toInt(),
            Color.red(fillColor),
            Color.green(fillColor),
            Color.blue(fillColor)
        )
        pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
        style = Paint.Style.FILL
    }

    /**
     * Same setup as applyStrokeStyle, but with the highlighted stroke color.
     */
    private fun Paint.applyHighlightStrokeStyle(polygonStyle: BarcodePolygonStyle) {
        color = polygonStyle.strokeHighlightedColor
        style = Paint.Style.STROKE
        strokeWidth = polygonStyle.strokeWidth
        isAntiAlias = true
        pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
        strokeCap = Paint.Cap.SQUARE
    }

    private fun applyShadowLayer(drawShadows: Boolean, paint: Paint, useFill: Boolean) {
        val supportsShadowLayer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        // A shadow is set only when the matching fill is off, shadows are requested and the SDK is
        // O or newer; every other case clears any earlier shadow.
        if (useFill || !drawShadows || !supportsShadowLayer) {
            paint.clearShadowLayer()
        } else {
            // 35 px blur with no offset, so the black shadow spreads evenly around the stroke.
            paint.setShadowLayer(35f, 0f, 0f, Color.BLACK)
        }
    }

    /**
     * Compares format and plain text, while hashCode uses textWithExtension; this match decides
     * element reuse and timestamp replacement.
     */
    private fun isSameBarcode(key: BarcodeResult, match: BarcodeResult): Boolean = key.barcodeFormat == match.barcodeFormat && key.text == match.text

    /**
     * Configures the paint for the polygon stroke
     */
    private fun Paint.applyStrokeStyle(polygonStyle: BarcodePolygonStyle) {
        color = polygonStyle.strokeColor
        style = Paint.Style.STROKE
        strokeWidth = polygonStyle.strokeWidth
        isAntiAlias = true
        pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
        strokeCap = Paint.Cap.SQUARE
    }

    /**
     * Returns null when no factory is set or the factory gives no view.
     */
    private fun createAndBindItemView(): View? {
        return barcodeItemViewFactory?.createView()?.also { view ->
            view.setOnClickListener {
                barcodeElements.find { it.view == view }
            }
        }
    }

    /**
     * Maps each result point to view-relative 0..1 coordinates by adding the bounds offset and
     * dividing by width and height. Example: orientation 0, bounds left 10 and top 20, size
     * 100x200, point (40,80) gives (0.5, 0.5).
     */
    private fun computePoints(barcode: BarcodeResult): List<PointF> {
        return barcode.resultPoints.map { point ->
            val matrix = Matrix()
            if (orientation == 180) {
                // mirror the bounds around the center for a 180 degree frame orientation
                matrix.setScale(-1f, -1f, width / 2f, height / 2f)
            }

            val xOffset: Float
            val yOffset: Float

            val rect = RectF()

            // With no rotation the matrix is identity and rect is a copy of bounds. At 180,
            // scaling by -1 around the centre turns the left edge into width minus right: width
            // 100 with bounds 10..90 stays 10..90.
            matrix.mapRect(rect, RectF(bounds))

            // can be 0,90,180,270 rotation enum is not provided, skip checking 90, 270
            when (orientation) {
                0, 180 -> {
                    xOffset = rect.left
                    yOffset = rect.top
                }

                else -> {
                    // For 90 and 270 the offsets are taken crosswise: x gets the top edge and y
                    // gets the left edge.
                    xOffset = rect.top
                    yOffset = rect.left
                }
            }

            val x = (point.x + xOffset) / width
            val y = (point.y + yOffset) / height

            PointF(x, y)
        }
    }

    /**
     * Rebuilds the element list for one update; it runs on the UI thread through post in
     * handleBarcodesResult.
     */
    private fun setBarcodes(rotation: Int, barcodes: List<BarcodeResult>?) {
        polygonHelper.setRotation(rotation)
        // Reusing a matching element keeps its springs and current coordinates, so the outline
        // glides to the new spot instead of jumping; new elements start from the view's default
        // styles.
        val newBarcodeElements = barcodes?.map { barcode ->
            (barcodeElements.find {
                this.isSameBarcode(it.barcodeItem, barcode)
            } ?: BarcodeElement(
                barcodeItem = barcode,
                polygonStyle = polygonStyle,
                textStyle = textStyle
            ))
                .apply {
                    points = computePoints(barcode)
                }
        } ?: emptyList()

        // Unbind previous
        val oldBarcodes = barcodeElements.filter { !newBarcodeElements.contains(it) }

        // The old elements are only released when a lifecycle owner is found in the view tree;
        // otherwise their springs keep running.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            oldBarcodes.forEach {
                it.view = null
                it.bindings.forEach { binding ->
                    binding.cancel()
                }
            }
        }

        // Remove previously rendered items
        itemViews.forEach { view ->
            view?.takeIf { indexOfChild(it) != -1 }?.let { removeView(it) }
        }

        // Each element gets two coroutines: one for the text style and item view, one for the
        // polygon style and springs.
        newBarcodeElements.forEachIndexed { index, barcodeElement ->
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                // A null style keeps the element's previous text style.
                val style = barcodeAppearanceDelegate.styleText(textStyle, barcodeElement.barcodeItem)

                style?.let {
                    barcodeElement.textStyle = it
                }

                // Views are taken from the pool by position, so the same slot may show a different
                // barcode after an update; new slots are created and appended.
                val itemView = if (index < itemViews.size) itemViews[index]
                    else createAndBindItemView().also { itemViews.add(it) }

                itemView?.let {
                    // Every pooled view was removed just above, so it is re-added here with
                    // wrap-content size.
                    addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                    barcodeElement.view = it
                }

                val itemViewBinder = barcodeItemViewBinder

                // Binding needs both a binder and a view; elements without a view are drawn only
                // as polygons.
                if (itemViewBinder != null && barcodeElement.view != null) {
                    barcodeElement.highlighted = false

                    barcodeHighlightDelegate?.let {
                        barcodeElement.highlighted = false
                    }
                    itemViewBinder.bindItem(barcodeElement)
                }
            }

            findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                // The delegate always gets the view-wide polygonStyle, not the element's current
                // one; null keeps the element's style.
                val style = barcodeAppearanceDelegate.stylePolygon(
                    polygonStyle = polygonStyle,
                    barcode = barcodeElement.barcodeItem
                )

                style?.let {
                    barcodeElement.polygonStyle = it
                }

                with(barcodeElement) {
                    if (polygonStyle.drawPolygon) {
                        strokePaint.applyStrokeStyle(polygonStyle)
                        highlightStrokePaint.applyHighlightStrokeStyle(polygonStyle)
                        fillPaint.applyFillStyle(polygonStyle)
                        highlightFillPaint.applyHighlightFillStyle(polygonStyle)

                        // Each stroke's shadow depends on its own fill flag, so normal and
                        // highlighted strokes can differ.
                        applyShadowLayer(polygonStyle.shouldDrawShadows, strokePaint, polygonStyle.useFill)
                        applyShadowLayer(polygonStyle.shouldDrawShadows, highlightStrokePaint, polygonStyle.useFillHighlighted)
                    }
                }

                // Springs are made once per element, targeting the current transformedPoints. A
                // stiffness of 300 and a damping ratio of 0.9, just under critical, give a smooth
                // move with little overshoot.
                if (barcodeElement.bindings.isEmpty()) {
                    val points = barcodeElement.transformedPoints

                    barcodeElement.bindings = points.indices.map { index ->
                        val spring = SpringAnimation(barcodeElement, CoordinateAccessor(index), points[index])
                        spring.spring.apply {
                            setStiffness(300f)
                            setDampingRatio(0.9f)
                        }

                        spring
                    }
                }

                // Sets the springs' new targets, and on the first call also places the polygon
                // directly.
                updateElementPoints(barcodeElement)
            }
        }

        // Frame ticks and onDraw use the new list from here on; elements that are no longer
        // matched drop out of drawing immediately.
        barcodeElements = newBarcodeElements
    }

    /**
     * Gives each barcode in the frame a new expiry 700 ms ahead, then drops expired ones. Example:
     * seen at t=1000 it expires at 1700, survives a frame at 1500 without it, and is dropped by a
     * result at 1700 (<= now).
     */
    private fun refreshSeenBarcodes(barcodes: List<BarcodeResult>) {
        val now = System.currentTimeMillis()

        // Old entries for the same barcode are removed first, so the newest BarcodeResult object
        // becomes the key.
        timestamps.entries.removeAll { entry -> barcodes.any { isSameBarcode(entry.key, it) } }

        for (barcode in barcodes) {
            timestamps[barcode] = now + 700
        }

        timestamps.entries.removeAll { it.value <= now }
    }

    /**
     * Always returns false. Results other than SuccessResult, or results that arrive while width
     * or height is 0, change nothing.
     */
    private fun handleBarcodesResult(captureResult: CaptureResult): Boolean {
        if (width != 0 && height != 0 && captureResult is CaptureResult.SuccessResult) {
            polygonHelper.setRotation(orientation)
            // A missing scan value counts as an empty frame: expired barcodes are still pruned and
            // recent ones stay shown.
            val items = (captureResult.value as BarcodeScanResult?)?.barcodeItems ?: emptyList()

            refreshSeenBarcodes(items)

            // The keys are copied before posting, so later frames cannot change the list that
            // setBarcodes receives.
            val codes = timestamps.keys.toList()

            post {
                setBarcodes(orientation, codes)
            }
        }

        return false
    }

    /**
     * Moves the polygon to the latest corner positions: placed directly the first time, animated
     * by the springs afterwards.
     */
    private fun updateElementPoints(barcodeElement: BarcodeElement) {
        if (!barcodeElement.converted) {
            // On the first call the coordinates are copied straight into polygonPoints, so a new
            // polygon appears in place instead of springing out of the unit square.
            polygonHelper.polygonToPoints(barcodeElement.points,
                    barcodeElement.polygonPoints)
        }

        barcodeElement.converted = true
        polygonHelper.polygonToPoints(barcodeElement.points, barcodeElement.transformedPoints)

        // animateToFinalPosition changes a running spring's target or starts the spring from the
        // current polygonPoints value.
        barcodeElement.bindings.forEachIndexed { index, animation ->
            animation.animateToFinalPosition(barcodeElement.transformedPoints[index])
        }
    }

    /**
     * Turns the animated coordinates into a closed path, then places the element's view on the
     * path's bounding box.
     */
    private fun buildPolygonPath(barcodeElement: BarcodeElement) {
        val path = barcodeElement.path
        val coordinates = barcodeElement.polygonPoints

        // rewind clears the path but keeps its storage, since this runs for every element on every
        // frame.
        path.rewind()
        // Start point
        path.moveTo(coordinates[0], coordinates[1])

        val points = arrayListOf<PointF>()

        // The loop starts at the second x,y pair because the first one was consumed by moveTo.
        var i = 2

        while (i < coordinates.size) {
            points.add(PointF(coordinates[i], coordinates[i + 1]))
            path.lineTo(coordinates[i], coordinates[i + 1])
            i += 2;
        }

        // This puts the first corner at the front, so the position handler receives every corner
        // once, in order.
        points.add(0, PointF(coordinates[0], coordinates[1]))

        path.close()

        val rect = RectF()
        // The bounding box sets the view's centre and is passed to the position handler.
        path.computeBounds(rect, true)

        barcodeElement.view?.let { view ->
            view.post {
                // Runs after layout via post so measured sizes are known. Example: box centre
                // (200,300) and view 100x40 give x=150 and y=280; the halves use integer division.
                view.x = rect.centerX() - view.measuredWidth / 2
                view.y = rect.centerY() - view.measuredHeight / 2

                barcodeItemPositionHandler?.positionView(view, points, rect)
            }
        }
    }

    companion object

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The animated value is never read; a one-second animation repeated without end only makes
        // the update listener fire on every frame while the view is attached.
        animator = ValueAnimator.ofInt(display.refreshRate.toInt()).apply {
            duration = 1000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                onAnimationTick()
            }
            start()
        }
    }

    private fun onAnimationTick() {
        // Paths are rebuilt and the view redrawn only while it is VISIBLE, so spring motion goes
        // undrawn while hidden.
        if (visibility == VISIBLE) {
            barcodeElements.forEach { barcodeElement ->
                buildPolygonPath(barcodeElement)
            }

            invalidate()
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This stops only the frame ticks; springs already running are not cancelled here.
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        barcodeElements.forEach { barcodeElement ->
            val path = barcodeElement.path

            with(barcodeElement) {
                // Elements are skipped until converted. Fill is drawn before stroke so the outline
                // stays on top, and the highlight flag chooses which pair of paints is used.
                if (polygonStyle.drawPolygon && converted) {

                    if (highlighted) {

                        if (polygonStyle.useFillHighlighted) {
                            canvas.drawPath(path, highlightFillPaint)
                        }

                        canvas.drawPath(path, highlightStrokePaint)
                    } else {
                        if (polygonStyle.useFill) {
                            canvas.drawPath(path, fillPaint)
                        }

                        canvas.drawPath(path, strokePaint)
                    }
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // polygonHelper gets the full view rectangle, which it uses when converting points to
        // coordinates.
        polygonHelper.setLayout(0, 0, w, h)
    }

    /**
     * A press counts as a hit when it falls inside the bounding box of any element's path, not the
     * exact polygon. Returning true then keeps the rest of the gesture, which goes to the default
     * handling; a miss returns false and the rest of the gesture is not delivered here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val x = event.x
            val y = event.y

            val clicked = barcodeElements.find {
                val rect = RectF()
                it.path.computeBounds(rect, true)

                rect.contains(x, y)
            }

            return clicked != null
        }
        return super.onTouchEvent(event)
    }
}
