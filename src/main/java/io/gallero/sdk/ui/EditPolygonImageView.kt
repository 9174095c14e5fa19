/*
 * Shows an image in a child view and draws an editable four-corner polygon over it. The user can
 * drag single corners or whole edges, edges can snap to candidate lines, and a magnifier follows a
 * dragged corner. updateImageLayout works out the fitted image size and centering offsets. The
 * contour detector object links the stored polygon with the corner points drawn in view pixels.
 * Touch handling changes the shared corners list and the Edge objects that reference it, then
 * re-sorts corners and relinks edges, while rotation scales the whole view and handles are drawn
 * counter-scaled.
 */
package io.gallero.sdk.ui

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import animation.SimpleAnimatorListener
import io.gallero.sdk.Initializable
import io.gallero.sdk.core.contourdetector.Line2D
import io.gallero.sdk.util.PolygonHelper
import io.gallero.sdk.util.bitmap.BitmapUtils
import io.gallero.sdk.util.view.PolygonViewHelper
import io.gallero.sdk.util.view.PolygonViewHelper.Edge
import java.util.PriorityQueue
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.min
import polygon.CoreComponent
import resources.Dimens
import resources.Drawables
import resources.Styleable

class EditPolygonImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val contourDetector = CoreComponent()
    /**
     * Last drawable size seen by checkDrawableSize; -1 means no drawable has been laid out yet, so
     * the first drawable always triggers a layout pass.
     */
    private var drawableWidth: Int = -1
    private var drawableHeight: Int = -1

    private var cornerHandleDrawable: Drawable? = null
    private var edgeHandleDrawable: Drawable? = null
    /**
     * Largest distance, in image-area pixels, at which a dragged edge handle snaps onto a
     * candidate line.
     */
    internal var snapDistance: Float = 0.toFloat()
    private var lineWidth: Float = 0.toFloat()
    /**
     * Side of the square touch target around each handle, and of each gesture exclusion rect.
     */
    internal var handleSize: Int = 0

    /**
     * Private copy of the last polygon given to setPolygon; while empty, nothing is drawn and the
     * polygon getter skips conversion.
     */
    private var currentPolygon: List<PointF> = emptyList()

    /**
     * apply returns currentPolygon itself, so the getter hands the detector the corners and the
     * stored list, then returns that stored list.
     */
    val polygon: List<PointF>
        get() = currentPolygon.apply {
            // Convert drawing polygon to polygon
            if (corners.isNotEmpty() && currentPolygon.isNotEmpty()) {
                contourDetector.getPolygonFromDrawingPolygon(corners, currentPolygon)
            }
        }

    private val linePaint = Paint()
    private val detectedLinePaint = Paint()
    private val handlePaint = Paint()

    private var pointsDraggable = true

    /**
     * Always four points in view pixels relative to offsetX/offsetY. sortCornersByAngle swaps
     * entries, but the PointF objects stay the same, which edges rely on because they hold
     * references to them.
     */
    private val corners = ArrayList<PointF>()
    private val edges = ArrayList<PolygonViewHelper.Edge>()
    /**
     * horizontalEdges and horizontalLines (and the vertical pair) are parallel lists:
     * findNearestLine measures against the Line entry and returns the Line2D at the same index, so
     * each pair needs matching order and length.
     */
    private val horizontalEdges = ArrayList<Line2D>()
    private val verticalEdges = ArrayList<Line2D>()
    private val horizontalLines = ArrayList<PolygonViewHelper.Line>()
    private val verticalLines = ArrayList<PolygonViewHelper.Line>()
    /**
     * Virtual position of the dragged edge handle; it follows the finger's summed motion even
     * while the edge is snapped, so the edge can leave a line again.
     */
    private val touchOffset = PointF()
    private val savedPointA = PointF()
    private val savedPointB = PointF()

    // Orders the corners by their angle around the polygon center
    private val sortedCorners = PriorityQueue<PointF>(4) { first, second ->
        atan2(first.y.toDouble() - centerY, first.x.toDouble() - centerX)
            .compareTo(atan2(second.y.toDouble() - centerY, second.x.toDouble() - centerX))
    }
    private val matrixValues = FloatArray(9)

    /**
     * Gets the same attributes and becomes the first child, so dispatchDraw draws it before the
     * overlay.
     */
    private val imageView = AppCompatImageView(context, attrs).also {
        addView(it)
    }

    private var cornerHandleBitmap: Bitmap? = null
    private var edgeHandleBitmap: Bitmap? = null

    private var selectedCorner: PointF? = null
    private var selectedEdge: Edge? = null
    private var centerX: Float = 0.toFloat()
    private var centerY: Float = 0.toFloat()

    private var magnifier: MagnifierView? = null

    /**
     * True when the polygon matches PolygonHelper.getFullPolygon() point for point; recomputed on
     * setPolygon and each move, or forced by setFullPolygonSelected.
     */
    private var fullPolygonSelected: Boolean = false

    private var rotationAnimator: ViewPropertyAnimator? = null

    private var rotationDegrees: Float = rotation

    init {

        // Construction fails unless the SDK reports itself initialized; layout previews in edit
        // mode skip the check.
        if (!isInEditMode && !Initializable.locator.get().isInitialized()) {
            throw IllegalStateException("Gallero SDK is not initialized. Please use GalleroSDKInitializer for the first SDK initialization.")
        }

        var edgeColor: Int
        var anchorPointsColor: Int?
        var edgeColorOnLine: Int

        context.theme.obtainStyledAttributes(attrs, Styleable.attrs, 0, 0).apply {
            try {
                edgeColor = getColor(Styleable.edgeColor, 0)
                // Null when the attribute is absent, which leaves handle bitmaps untinted.
                anchorPointsColor = if (hasValue(Styleable.anchorPointsColor))
                    getColor(Styleable.anchorPointsColor, 0) else null

                edgeColorOnLine = getColor(Styleable.edgeColorOnLine, edgeColor)

                cornerHandleDrawable = ResourcesCompat.getDrawable(resources,
                    getResourceId(Styleable.cornerHandle,
                        Drawables.defaultCornerHandle),
                    null)

                edgeHandleDrawable = ResourcesCompat.getDrawable(resources,
                    getResourceId(Styleable.edgeHandle,
                        Drawables.defaultEdgeHandle),
                    null)

                snapDistance = getDimension(Styleable.snapDistance,
                    resources.getDimension(Dimens.defaultSnapDistance))
                lineWidth = getDimension(Styleable.edgeWidth,
                    resources.getDimension(Dimens.defaultEdgeWidth))
                handleSize = getDimensionPixelSize(Styleable.handleSize,
                    resources.getDimensionPixelSize(Dimens.defaultHandleSize))

            } finally {
                recycle()
            }
        }

        linePaint.apply {
            color = edgeColor
            style = Paint.Style.STROKE
            strokeWidth = lineWidth
            isAntiAlias = true
            strokeCap = Paint.Cap.SQUARE
        }

        detectedLinePaint.apply {
            color = edgeColorOnLine
            style = Paint.Style.STROKE
            strokeWidth = lineWidth
            isAntiAlias = true
            strokeCap = Paint.Cap.SQUARE
        }

        handlePaint.apply {
            isAntiAlias = true
            isFilterBitmap = true

            anchorPointsColor?.let {
                colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.MULTIPLY)
            }
        }

        for (i in 0 until 4) {
            corners.add(PointF())
        }

        rebuildEdges()

        // Remove any padding of the inner image view
        imageView.setPadding(0, 0, 0, 0)
    }

    /**
     * Links edge i to corners i and i + 1, with the two opposite corners as far points. For i = 3:
     * pointA is corner 3, pointB corner 0, pointFarA corner 2, pointFarB corner 1. The far points
     * define the neighbouring sides along which the edge's ends slide during a drag.
     */
    fun rebuildEdges() {
        edges.clear()

        for (i in corners.indices) {
            val edge = Edge()
            edge.pointA = corners[i]
            edge.pointB = corners[(i + 1) % 4]
            edge.pointFarA = corners[(i + 3) % 4]
            edge.pointFarB = corners[(i + 2) % 4]
            edges.add(edge)
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Handle bitmaps are made on each attach and recycled on detach; while they are null,
        // drawHandle draws nothing.
        cornerHandleDrawable?.let {
            cornerHandleBitmap = BitmapUtils.drawableToBitmap(it)
        }
        edgeHandleDrawable?.let {
            edgeHandleBitmap = BitmapUtils.drawableToBitmap(it)
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cornerHandleBitmap?.recycle()
        edgeHandleBitmap?.recycle()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateImageLayout()
    }

    private var offsetX: Float = 0.toFloat()
    private var offsetY: Float = 0.toFloat()
    private var horizontalScale = 1f
    private var verticalScale = 1f

    /**
     * Defers the update through post, so it runs later on the view's message queue.
     */
    fun setPolygon(newPolygon: List<PointF>) {
        post {
            setPolygonSync(newPolygon)
        }
    }

    private fun setPolygonSync(newPolygon: List<PointF>) {
        if (newPolygon.isNotEmpty()) {
            val clonedPolygon = ArrayList<PointF>(newPolygon.size)
            for (point in newPolygon) {
                clonedPolygon.add(PointF(point.x, point.y))
            }
            this.currentPolygon = clonedPolygon

            // Convert polygon to drawing polygon if available
            if(corners.isNotEmpty()) {
                contourDetector.getDrawingPolygon(newPolygon, corners)
            }

            updateFullPolygonSelected()

            // Snap flags are only recomputed when candidate lines exist; otherwise each edge keeps
            // its isDetectedLine value.
            if (verticalLines.isNotEmpty() || horizontalLines.isNotEmpty()) {
                rebuildEdges()
                updateDetectedLines()
            }

            updateGestureExclusion()
            invalidate()
        }
    }

    /**
     * Picks the scale for the angle reached after turning by rotateBy. For 90 + 90 = 180, 180 / 90
     * % 2 = 0, so horizontalScale. 270 gives 3 % 2 = 1, and -90 becomes abs 90; both give
     * verticalScale. A non-multiple such as 45 gives 0.5, also verticalScale.
     */
    fun scaleForRotation(currentRotation: Float, rotateBy: Float): Float {
        val adjustedRotation = abs((currentRotation + rotateBy) % 360)

        // For 0* and 180* the horizontal scale applies, for 90* and 270* the vertical one
        val isOdd = adjustedRotation / 90 % 2 == 0f

        return if (isOdd) horizontalScale else verticalScale
    }

    /**
     * Returns the largest uniform scale at which the rotated bounds fit the view's padded content
     * area. FILL yields separate x and y factors, and the smaller is kept. For 400x200 bounds in a
     * 300x300 view, rotation 0 gives 0.75 and 1.5, so 0.75. At 90 the bounds become 200x400, again
     * giving 0.75. A zero width before layout falls back to measuredWidth.
     */
    fun calculateFitScale(view: View, rotation: Float, imageBounds: RectF): Float {
        val viewWidth = if (view.width != 0) view.width else view.measuredWidth
        val viewHeight = if (view.height != 0) view.height else view.measuredHeight
        val viewBounds = RectF(
            0f,
            0f,
            (viewWidth - view.paddingLeft - view.paddingRight).toFloat(),
            (viewHeight - view.paddingBottom - view.paddingTop).toFloat()
        )
        val matrix = Matrix()
        // Rotates the given bounds in place before fitting them into the view
        matrix.setRotate(rotation, imageBounds.centerX(), imageBounds.centerY())
        matrix.mapRect(imageBounds)
        matrix.reset()
        matrix.setRectToRect(imageBounds, viewBounds, Matrix.ScaleToFit.FILL)
        val values = FloatArray(9)
        matrix.getValues(values)
        return min(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y])
    }

    /**
     * Square of handleSize around an image-area point, shifted into view coordinates and clamped
     * to the view. For handleSize 48, point (100, 50), offsetX 10 and offsetY 0, this gives
     * Rect(86, 26, 134, 74).
     */
    fun handleExclusionRect(point: PointF): Rect {
        val rectSize = (handleSize / 2).toFloat()
        return Rect(
            (point.x - rectSize + offsetX).toInt().coerceIn(0, width),
            (point.y - rectSize + offsetY).toInt().coerceIn(0, height),
            (point.x + rectSize + offsetX).toInt().coerceIn(0, width),
            (point.y + rectSize + offsetY).toInt().coerceIn(0, height)
        )
    }

    fun updateGestureExclusion() {
        // Set exclusion rects for the handles so the back gesture won't interfere.
        if (Build.VERSION.SDK_INT >= 29) {
            // Only corners and handles of non-horizontal edges get exclusion rects.
            val edgeRects = edges.filter { !it.isHorizontal }
                .map { handleExclusionRect(it.handle) }
            setSystemGestureExclusionRects(
                corners.map { handleExclusionRect(it) } + edgeRects
            )
        }
    }

    /**
     * Reduces the target with % 360, takes the fitting scale, then animates rotation and scale
     * together or applies them at once. Any running animation is cancelled first, so two never
     * drive the same properties.
     */
    fun rotateTo(degrees: Float, animate: Boolean) {
        val newRotation = degrees % 360f
        val finalScale = scaleForRotation(rotation, newRotation - rotation)
        rotationDegrees = newRotation

        rotationAnimator?.cancel()

        if (animate) {
            // When animating to larger degrees, i.e., from 0 to 270, the view animates all the way down instead of
            // flipping over 0/360. To get around this we offset the beginning if rotation degrees is above 360.
            if (degrees >= 360) {
                // super is used because the overridden setRotation would call rotateTo again.
                super.setRotation(rotation - 360f)
            }
            if (degrees <= -360) {
                super.setRotation(rotation + 360f)
            }
            rotationAnimator = animate()
                .rotation(newRotation)
                .scaleX(finalScale)
                .scaleY(finalScale)
                .setListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        rotationAnimator = null
                        magnifier?.setImageRotation(rotation)
                        invalidate()
                    }
                })
                .also {
                    it.start()
                }
        } else {
            magnifier?.setImageRotation(newRotation)
            scaleX = finalScale
            scaleY = finalScale
            invalidate()
            super.setRotation(newRotation)
        }
    }

    /**
     * Sends every rotation change, including framework calls, through rotateTo, so scale always
     * follows rotation.
     */
    override fun setRotation(degrees: Float) {
        rotateTo(degrees, false)
    }

    fun setRotationAnimated(degrees: Float) {
        rotateTo(degrees, true)
    }

    /**
     * Recomputes offsets and scales from the drawable's intrinsic size. Multiplying the rect by
     * scaleX and the fit back by scaleX cancels out while scaleX equals scaleY. In a 1080x1920
     * view, a 2000x1500 image gives horizontalScale 0.54 and a fitted size of 1080x810. That
     * leaves offsetX 0 and offsetY (1920 - 810) >> 1 = 555, and the detector gets 1080x810.
     */
    fun updateImageLayout() {
        imageView.drawable?.let {
            offsetX = 0f
            offsetY = 0f

            imageView.imageMatrix.getValues(matrixValues)

            val intrinsicWidth = it.intrinsicWidth
            val intrinsicHeight = it.intrinsicHeight
            val drawableRect = RectF(
                0f,
                0f,
                intrinsicWidth.toFloat() * scaleX,
                intrinsicHeight.toFloat() * scaleY
            )
            val scaleFitRotation0 = calculateFitScale(this, 0f, drawableRect)
            horizontalScale = scaleFitRotation0 * scaleX

            val scaleFitRotation90 = calculateFitScale(this, 90f, drawableRect)
            verticalScale = scaleFitRotation90 * scaleY

            if (horizontalScale * intrinsicWidth < width) {
                offsetX = ((width - (intrinsicWidth * horizontalScale).toInt()) shr 1).toFloat()
            }
            if (horizontalScale * intrinsicHeight < height) {
                offsetY = ((height - (intrinsicHeight * horizontalScale).toInt()) shr 1).toFloat()
            }

            contourDetector.setImageSize(ceil(intrinsicWidth.toDouble() * horizontalScale).toInt(),
                                         ceil(intrinsicHeight.toDouble() * horizontalScale).toInt())
            // Afterwards horizontalScale is 1 and verticalScale is the ratio of the 90-degree fit
            // to the 0-degree fit, the view scale used by rotateTo and drawHandle.
            verticalScale /= horizontalScale
            horizontalScale = 1f
            // True for rotation 90 (1) or 270 (3 % 2 = 1); the view then takes the vertical ratio
            // as its scale.
            val isOdd = (rotation / 90) % 2 == 1f
            if (isOdd) {
                scaleX = verticalScale
                scaleY = verticalScale
            }
            // Re-derives corners from the stored polygon so they match the new size and offsets.
            if (currentPolygon.isNotEmpty()) {
                contourDetector.getDrawingPolygon(currentPolygon, corners)
            }
        }
    }

    /**
     * Runs on every draw, so a drawable with new dimensions triggers layout without an explicit
     * call.
     */
    fun checkDrawableSize() {
        val drawable = imageView.drawable ?: return
        if (drawable.intrinsicWidth != drawableWidth || drawable.intrinsicHeight != drawableHeight) {
            drawableWidth = drawable.intrinsicWidth
            drawableHeight = drawable.intrinsicHeight
            updateImageLayout()
        }
    }

    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        checkDrawableSize()

        if (currentPolygon.isNotEmpty()) {
            canvas.save()
            // Corners are relative to the fitted image, so the whole overlay is shifted by the
            // centering offsets.
            canvas.translate(offsetX, offsetY)

            edges.forEach {
                canvas.drawLine(it.pointA.x, it.pointA.y, it.pointB.x, it.pointB.y,
                                if (it.isDetectedLine) detectedLinePaint else linePaint)
            }

            var drawn = false
            // While a corner is dragged, only its handle is drawn. The magnifier gets the corner's
            // position as a fraction of the image area, so width 1080, offsetX 0 and x 540 give
            // 0.5.
            selectedCorner?.let {
                val rotation = 0f
                drawHandle(canvas, it, cornerHandleBitmap, rotation)

                canvas.save()
                canvas.translate(-offsetX, -offsetY)

                // Invoke magnifier with new coordinates
                magnifier?.setZoomPoint(PointF(it.x / (width.toFloat() - 2f * offsetX),
                                               it.y / (height.toFloat() - 2f * offsetY)))
                canvas.restore()
                drawn = true
            }

            // A selected edge shows only its handle; with nothing selected, each edge handle is
            // drawn turned to its edge angle, then each corner handle.
            if (!drawn) {
                val edge = selectedEdge
                if (edge != null) {
                    drawHandle(canvas, edge.handle, edgeHandleBitmap, edge.angleInDegrees)
                } else {
                    edges.onEach { edge ->
                        drawHandle(canvas, edge.handle, edgeHandleBitmap, edge.angleInDegrees)
                    }
                    corners.onEach {
                        drawHandle(canvas, it, cornerHandleBitmap, 0f)
                    }
                }
            }

            canvas.restore()
        }
    }

    /**
     * Centers the bitmap on the point (shr 1 halves its size). The inverse of the view's scale is
     * applied around the point so handles keep their on-screen size: at a ratio of 0.5, the handle
     * is drawn at 2x.
     */
    fun drawHandle(canvas: Canvas, point: PointF, handle: Bitmap?, degrees: Float) {
        handle?.let {
            canvas.save()
            if (degrees != 0f) {
                canvas.rotate(degrees, point.x, point.y)
            }
            val scale = 1 / scaleForRotation(rotation, 0f)
            canvas.scale(scale, scale, point.x, point.y)
            canvas.drawBitmap(it,
                              point.x - (it.width shr 1),
                              point.y - (it.height shr 1),
                              handlePaint)
            canvas.restore()
        }
    }

    /**
     * Averages the four corners; sortCornersByAngle depends on it because the queue comparator
     * reads centerX and centerY.
     */
    fun computeCenter() {
        centerX = 0f
        centerY = 0f

        for (i in 0..3) {
            val point = corners[i]
            centerX += point.x
            centerY += point.y
        }
        centerX /= 4f
        centerY /= 4f
    }

    /**
     * Limits a point to the fitted image area; with width 1080 and offsetX 40, x stays within
     * 0..1000.
     */
    fun clampPoint(point: PointF) {
        point.set(point.x.coerceIn(0f, width.toFloat() - 2 * offsetX),
                  point.y.coerceIn(0f, height.toFloat() - 2 * offsetY))
    }

    /**
     * An empty full polygon makes all return true; otherwise each of its points needs a match
     * within 0.01 on both axes.
     */
    fun updateFullPolygonSelected() {
        fullPolygonSelected =
            PolygonHelper.getFullPolygon().all { point1 ->
                polygon.any { point2 ->
                    abs(point1.x - point2.x) < 0.01 && abs(point1.y - point2.y) < 0.01
                }
            }
    }

    private val touchRect = RectF()

    /**
     * With dragging disabled, every event is consumed and nothing moves.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!pointsDraggable) {
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val touchSize = handleSize shr 1
                touchRect.set(event.x - offsetX - touchSize,
                              event.y - offsetY - touchSize,
                              event.x - offsetX + touchSize,
                              event.y - offsetY + touchSize)
                // Corners are tested before edge handles, so a corner wins when both are in reach.
                // Returning false at the end of DOWN tells the framework this view does not want
                // the rest of the gesture.
                for (pf in corners) {
                    if (touchRect.contains(pf.x, pf.y)) {
                        selectedCorner = pf
                        invalidate()
                        return true
                    }
                }

                for (edge in edges) {
                    if (touchRect.contains(edge.handle.x, edge.handle.y)) {

                        selectedEdge = edge
                        edge.prevX = event.x
                        edge.prevY = event.y
                        // The lines from each end to its far corner are the neighbouring sides;
                        // the dragged edge's ends are later placed where it crosses them.
                        edge.lineA.calculateLine(edge.pointA, edge.pointFarA)
                        edge.lineB.calculateLine(edge.pointB, edge.pointFarB)
                        touchOffset.set(edge.handle)
                        invalidate()
                        return true
                    }
                }
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                // let returns the Unit from invalidate, which is not null, so the edge branch
                // after ?: only runs when no corner is selected.
                selectedCorner?.let {
                    it.set(event.x - offsetX, event.y - offsetY)
                    clampPoint(it)
                    updateCornersAndEdges()
                    invalidate()
                } ?: selectedEdge?.let { edge ->
                    val offsetDeltaX = event.x - edge.prevX
                    val offsetDeltaY = event.y - edge.prevY

                    // Distances to candidate lines are measured from where the handle would be
                    // without snapping.
                    touchOffset.offset(offsetDeltaX, offsetDeltaY)
                    savedPointA.set(edge.pointA)
                    savedPointB.set(edge.pointB)
                    val (line, distance) = findNearestLine(edge, touchOffset)

                    // Snapping copies the line's ends into the edge; otherwise the edge is shifted
                    // by the gap between the virtual and current handle.
                    if (line != null && distance < snapDistance) {
                        edge.pointA.set(line.start)
                        edge.pointB.set(line.end)
                        edge.isDetectedLine = true
                    } else {
                        edge.isDetectedLine = false
                        val handle = edge.handle
                        val handleDeltaX = touchOffset.x - handle.x
                        val handleDeltaY = touchOffset.y - handle.y
                        edge.pointA.offset(handleDeltaX, handleDeltaY)
                        edge.pointB.offset(handleDeltaX, handleDeltaY)
                    }

                    edge.edgeLine.calculateLine(edge.pointA, edge.pointB)

                    // A NaN intersection means the sides do not cross, e.g. they became parallel.
                    // The step is then undone, including its share of touchOffset, and the event
                    // is reported unhandled.
                    val intersectionA = edge.edgeLine.getIntersectionPoint(edge.lineA)
                    if (intersectionA.x.isNaN() || intersectionA.y.isNaN()) {
                        restoreEdgeSnapshot()
                        touchOffset.offset(-offsetDeltaX, -offsetDeltaY)
                        return false
                    }

                    edge.pointA.set(intersectionA)

                    val intersectionB = edge.edgeLine.getIntersectionPoint(edge.lineB)
                    if (intersectionB.x.isNaN() || intersectionB.y.isNaN()) {
                        restoreEdgeSnapshot()
                        touchOffset.offset(-offsetDeltaX, -offsetDeltaY)
                        return false
                    }

                    edge.pointB.set(intersectionB)

                    clampPoint(edge.pointA)
                    clampPoint(edge.pointB)

                    edge.prevX = event.x
                    edge.prevY = event.y

                    invalidate()
                }

                updateFullPolygonSelected()
                return true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                selectedCorner = null
                selectedEdge = null

                magnifier?.clearZoomPoint()

                updateGestureExclusion()

                invalidate()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Depends on savedPointA and savedPointB having been set earlier in the same move step.
     */
    fun restoreEdgeSnapshot() {
        selectedEdge?.let { edge ->
            edge.pointA.set(savedPointA)
            edge.pointB.set(savedPointB)
            edge.edgeLine.calculateLine(edge.pointA, edge.pointB)
        }
    }

    /**
     * Flags each edge whose handle lies within snapDistance of a candidate line of its
     * orientation; with no lines, every flag becomes false.
     */
    fun updateDetectedLines() {
        edges.onEach { edge ->
            val (line, distance) = findNearestLine(edge,
                                                   edge.handle)
            edge.isDetectedLine = line != null && distance < snapDistance
        }
    }

    /**
     * The center must be computed before sorting; edges are relinked only if the order changed.
     */
    fun updateCornersAndEdges() {
        computeCenter()
        if (sortCornersByAngle()) {
            updateEdgesFromCorners()
        }
    }

    /**
     * Reuses the Edge objects and sets the same links as rebuildEdges, two per pass: i = 0 sets
     * edges 0 and 1, i = 2 sets edges 2 and 3. For example, edge 1 gets corners 1 and 2 with far
     * points 0 and 3.
     */
    fun updateEdgesFromCorners() {
        for (i in 0..3 step 2) {
            edges[i].apply {
                pointA = corners[i % 4]
                pointB = corners[(i + 1) % 4]
                pointFarA = corners[(i + 3) % 4]
                pointFarB = corners[(i + 2) % 4]
            }
            edges[(i + 1) % 4].apply {
                pointA = corners[(i + 1) % 4]
                pointB = corners[(i + 2) % 4]
                pointFarA = corners[i % 4]
                pointFarB = corners[(i + 3) % 4]
            }
        }
    }

    /**
     * Refills corners in ascending atan2 angle around the center; each call adds four and removes
     * four, so the queue is empty between calls. With y growing downward, top-left (-1, -1) is
     * -135 degrees, top-right -45, bottom-right 45 and bottom-left 135. Identity comparison
     * reports whether any slot changed.
     */
    fun sortCornersByAngle(): Boolean {
        sortedCorners.addAll(corners)

        var changed = false
        for (i in 0..3) {
            val pt = sortedCorners.remove()
            if (pt !== corners[i]) {
                changed = true
            }
            corners[i] = pt
        }

        return changed
    }

    /**
     * Returns the paired Line2D at the smallest distance among lines of the edge's orientation;
     * strict < keeps the first on ties. With no candidates, the result is (null,
     * Double.MAX_VALUE), which never passes the snap test.
     */
    fun findNearestLine(edge: Edge, finger: PointF): Pair<Line2D?, Double> {
        var result: Line2D? = null
        var distance = Double.MAX_VALUE

        if (edge.isHorizontal) {
            horizontalLines.forEachIndexed { idx, line ->
                val lineDistance = line.getDistanceToPoint(finger)
                if (lineDistance < distance) {
                    result = horizontalEdges[idx]
                    distance = lineDistance
                }
            }
        } else {
            verticalLines.forEachIndexed { idx, line ->
                val lineDistance = line.getDistanceToPoint(finger)
                if (lineDistance < distance) {
                    result = verticalEdges[idx]
                    distance = lineDistance
                }
            }
        }
        return Pair(result, distance)
    }

    fun getFullPolygonSelected() = fullPolygonSelected

    fun setAnchorPointsColor(@ColorInt color: Int) {
        // MULTIPLY tints the handle bitmaps: white pixels take the color, transparent ones stay
        // transparent.
        handlePaint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    fun setEdgeColor(@ColorInt color: Int) {
        linePaint.color = color
    }

    fun setEdgeColorOnLine(@ColorInt color: Int) {
        detectedLinePaint.color = color
    }

    fun setEdgeWidth(width: Float) {
        lineWidth = width
        linePaint.strokeWidth = lineWidth
        detectedLinePaint.strokeWidth = lineWidth
    }

    fun setFullPolygonSelected(fullPolygonSelected: Boolean) {
        this.fullPolygonSelected = fullPolygonSelected
    }

    fun getDrawable(): Drawable? {
        return imageView.drawable
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        imageView.setImageBitmap(bitmap)
    }

    fun setMagnifier(magnifier: MagnifierView?) {
        this.magnifier = magnifier
        invalidate()
    }


    fun setPointsDraggable(draggable: Boolean) {
        pointsDraggable = draggable
    }

    // The listeners are accepted but not used by this view.
    fun setEditPolygonAnimationEndListener(editPolygonAnimationEndListener: EditPolygonAnimationEndListener?) {
    }

    fun setEditPolygonDragListener(editPolygonDragListener: EditPolygonDragListener?) {
    }

    fun setEditPolygonDragStateListener(editPolygonDragStateListener: EditPolygonDragStateListener?) {
    }

    companion object

    interface EditPolygonAnimationEndListener

    interface EditPolygonDragListener

    interface EditPolygonDragStateListener
}
