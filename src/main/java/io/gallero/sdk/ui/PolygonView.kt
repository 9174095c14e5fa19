/*
 * Draws a four-cornered outline over a camera preview. The corners spring toward each newly
 * detected polygon, and a partial stroke traces around the outline while a snap is in progress.
 * Frames reach frameListener, are posted to the UI thread into updateDetection, which picks paints
 * by status and passes the points to animatePolygonTo. Eight spring animators then write into
 * currentPoints through CoordinateProperty. The idle animator runs while the view is attached and
 * rebuilds both paths from currentPoints on every tick, then invalidates, so drawing follows the
 * springs. requestSnap starts snapAnimator, which carries progress up to 900 of 1000, and
 * autoSnapAnimator covers 900 to 1000; both hand this view to their listener objects.
 */
package io.gallero.sdk.ui

import autosnap.PolygonAnimationControl
import scanner.PolygonAutoSnapListener
import scanner.PolygonSnapEndListener
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposePathEffect
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import res.Dimen
import res.Styleable
import app.contour.ContourDetectorFrameHandler
import camera.capture.CaptureResult
import permission.PermissionResult
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import io.gallero.sdk.util.view.PolygonViewHelper
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation

/**
 * Displays a quadrilateral polygon that is to be used as overlay on top of the live camera preview.
 */
open class PolygonView(context: Context, attrs: AttributeSet?) : View(context, attrs), PermissionResult, PolygonAnimationControl {

    /**
     * Interleaved x,y pairs of the four corners as currently drawn; the springs write each slot
     * through CoordinateProperty and buildAutoSnapPath reads them in pair order.
     */
    private var currentPoints = floatArrayOf(0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f)
    /**
     * Spring destinations, filled by polygonHelper; each animator also takes its starting final
     * position from here when it is built.
     */
    private var targetPoints = floatArrayOf(0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f)
    private val strokePaint: Paint = Paint()
    private val fillPaint: Paint = Paint()
    private val strokePaintOK: Paint = Paint()
    private val fillPaintOK: Paint = Paint()
    private val autoSnappingPaint: Paint = Paint()
    /**
     * Assigned only in updateDetection; onDraw reads these two paints only after
     * polygonInitialized is set.
     */
    private lateinit var currentFillPaint: Paint
    private lateinit var currentStrokePaint: Paint
    private var fillEnabled = false
    private var fillOKEnabled = false
    private var showFill = false
    /**
     * Per-mille of the outline perimeter covered by the progress stroke, 0 to 1000; 0 leaves the
     * progress path empty.
     */
    private var autoSnappingProgress = 0
    private var cornerPathEffect = CornerPathEffect(0f)
    private var polygonInitialized = false
    private val polygonPath = Path()
    private val autoSnappingPath = Path()
    private val polygonHelper = PolygonViewHelper()
    protected var polygon: List<PointF> = emptyList()
    /**
     * While true, frameListener drops successful frames; resetAutoSnap clears it.
     */
    internal var detectionPaused = false
    private var detectionStatus: DocumentDetectionStatus = DocumentDetectionStatus.ERROR_NOTHING_DETECTED

    var autoSnapProgressEnabled = true
        set(value) {
            // Turning progress off cancels both animations and zeroes the progress, so the next
            // idle tick rebuilds an empty progress path.
            if (!value) {
                snapAnimator.cancel()
                autoSnapAnimator.cancel()
                autoSnappingProgress = 0
            }
            field = value
        }

    private var drawShadows = false

    /** Animation of idle pulse. */
    private val idleAnimator = ValueAnimator.ofInt(1000).apply {
        // Only the ticks matter, not the animated value: every frame of this endless one-second
        // loop rebuilds the paths and redraws, which is how spring movement becomes visible.
        duration = 1000
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { onIdleUpdate(it) }
    }

    /** Animation of auto snapping. */
    private var snapAnimator = ValueAnimator.ofInt(900).apply {
        // The duration is not fixed here; startSnapAnimation sets it from the requested value
        // before each start, and the value ends at 900, that is 90% of the outline.
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener { onSnapUpdate(it) }
        addListener(PolygonAutoSnapListener(this@PolygonView))
    }

    /** Animation of the progress during auto snapping. */
    internal var autoSnapAnimator = ValueAnimator.ofInt(900, 1000).apply {
        // Covers the last tenth of the outline, 900 to 1000, over three seconds, slowing toward
        // the end.
        interpolator = DecelerateInterpolator()
        duration = 3000
        addUpdateListener { onAutoSnapUpdate(it) }
        addListener(PolygonSnapEndListener(this@PolygonView))
    }

    /**
     * Frames may arrive off the UI thread, so the detection is posted before it touches paints and
     * animators; non-success results are ignored and the handler returns false in every case.
     */
    internal var frameListener: ContourDetectorFrameHandler.FrameHandler = ContourDetectorFrameHandler.FrameHandler {
        when (it) {
            is CaptureResult.SuccessResult -> {
                if (detectionPaused) return@FrameHandler false
                // The success value is treated as a DetectedFrame, whose status, rotation and
                // polygon feed updateDetection.
                with(it.value as ContourDetectorFrameHandler.DetectedFrame) {
                    post {
                        with(this) {
                            updateDetection(status, rotation, polygon)
                        }
                    }
                }
            }
            else -> {}
        }
        false
    }

    companion object {
        /**
         * Used as the spring stiffness, not as a time span.
         */
        const val UPDATE_MILLIS = 300L

        /**
         * Used as the spring damping ratio; below 1, a corner overshoots slightly before settling.
         */
        const val FRICTION = 0.9f
    }

    /**
     * One spring per array slot, eight in all; the index ties each spring to its x or y coordinate
     * in currentPoints.
     */
    var animators: List<SpringAnimation> = currentPoints.mapIndexed { index, point ->
        SpringAnimation(this, CoordinateProperty(index), targetPoints[index])
            .apply {
                spring.apply {
                    setStiffness(UPDATE_MILLIS.toFloat())
                    setDampingRatio(FRICTION)
                }
            }
    }

    /**
     * Lets SpringAnimation read and write one slot of currentPoints directly; it does not
     * invalidate, since redraw comes from the idle animator.
     */
    class CoordinateProperty(val index: Int) : FloatPropertyCompat<PolygonView>("coordinate$index") {
        override fun getValue(view: PolygonView) = view.currentPoints[index]
        override fun setValue(view: PolygonView, value: Float) {
            view.currentPoints[index] = value
        }
    }

    init {
        initPaints(context, attrs)
    }

    /**
     * Clears the pause, stops both animations and drops the progress stroke; it runs on the UI
     * thread through resetAutoSnapAsync.
     */
    private fun resetAutoSnap() {
        detectionPaused = false
        snapAnimator.cancel()
        autoSnapAnimator.cancel()
        autoSnappingProgress = 0
        invalidate()
    }

    private fun startSnapAnimation(duration: Long) {
        // A request while either animation runs, or while progress is disabled, is ignored, so
        // repeated requests do not restart the stroke.
        if (!snapAnimator.isRunning && !autoSnapAnimator.isRunning && autoSnapProgressEnabled) {
            with(snapAnimator) {
                this.duration = duration
                start()
            }
        }
    }

    /**
     * Stores the progress and rebuilds the path without invalidating; the next idle tick draws it.
     * Hidden views skip the update.
     */
    private fun onAutoSnapUpdate(animation: ValueAnimator) {
        if (visibility == View.VISIBLE && autoSnapProgressEnabled) {
            autoSnappingProgress = animation.animatedValue as Int
            buildAutoSnapPath(currentPoints, autoSnappingProgress)
        }
    }

    private fun onSnapUpdate(animation: ValueAnimator) {
        if (visibility == View.VISIBLE && autoSnapProgressEnabled) {
            autoSnappingProgress = animation.animatedValue as Int
            buildAutoSnapPath(currentPoints, autoSnappingProgress)
        }
    }

    private fun onIdleUpdate(animation: ValueAnimator) {
        if (visibility == View.VISIBLE) {
            buildAutoSnapPath(currentPoints, autoSnappingProgress)
            invalidate()
        }
    }

    /**
     * Posted so the animator is started on the view's UI thread whatever thread asks for the snap.
     */
    override fun requestSnap(duration: Long) {
        post { startSnapAnimation(duration) }
    }

    fun resetAutoSnapAsync() {
        post { resetAutoSnap() }
    }

    /**
     * Granting or denying the permission both clear any pending snap state.
     */
    override fun onGranted() {
        resetAutoSnapAsync()
    }

    override fun onDenied() {
        resetAutoSnapAsync()
    }

    private fun initPaints(context: Context, attrs: AttributeSet?) {

        // Default radius for the paints; readAttributes replaces every paint's effect when
        // attributes are given.
        val defaultCornerPathEffect = CornerPathEffect(resources.getDimension(Dimen.cornerRadius))
        cornerPathEffect = CornerPathEffect(resources.getDimension(Dimen.cornerRadius))

        with(strokePaint) {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(Dimen.strokeWidth)
            isAntiAlias = true
            pathEffect = defaultCornerPathEffect
            strokeCap = Paint.Cap.SQUARE
        }
        with(fillPaint) {
            color = Color.GREEN
            style = Paint.Style.FILL
        }
        with(strokePaintOK) {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(Dimen.strokeWidth)
            isAntiAlias = true
            strokeCap = Paint.Cap.SQUARE
            pathEffect = defaultCornerPathEffect
        }
        with(fillPaintOK) {
            color = Color.GREEN
            style = Paint.Style.FILL
            pathEffect = defaultCornerPathEffect
        }
        with(autoSnappingPaint) {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(Dimen.autoSnappingProgressStrokeWidth)
            isAntiAlias = true
            strokeCap = Paint.Cap.SQUARE
        }
        polygon = emptyList()
        attrs?.let { readAttributes(context, it) }
    }

    fun animatePolygonTo(polygonToAnimate: List<PointF>) {
        // The first polygon is copied straight into the current points, so it appears in place
        // instead of springing out of the default unit square; springs still running are stopped
        // and lose their speed, so they restart from the copied points.
        if (!polygonInitialized) {
            animators.forEach { it.cancel(); it.setStartVelocity(0f) }
            polygonHelper.polygonToPoints(polygonToAnimate, currentPoints)
        }
        polygonInitialized = true
        // Every call sets new targets, and animateToFinalPosition retargets a running spring or
        // starts an idle one, so corners move smoothly between detections.
        polygonHelper.polygonToPoints(polygonToAnimate, targetPoints)

        animators.forEachIndexed { i, animator -> animator.animateToFinalPosition(targetPoints[i]) }
    }

    private fun updateShadows(drawShadows: Boolean) {
        val elevationSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        // A shadow is added only when the polygon is not filled, shadows are requested and the
        // device runs API 26 or later; otherwise any earlier shadow is removed.
        if (!fillEnabled && drawShadows && elevationSupported) {
            strokePaint.setShadowLayer(35f, 0f, 0f, Color.BLACK)
        } else {
            strokePaint.clearShadowLayer()
        }
        if (!fillOKEnabled && drawShadows && elevationSupported) {
            strokePaintOK.setShadowLayer(35f, 0f, 0f, Color.BLACK)
        } else {
            strokePaintOK.clearShadowLayer()
        }
    }

    private fun buildAutoSnapPath(points: FloatArray, progress: Int) {
        // The outline is rebuilt from the current points on each call, so the polygon drawn in
        // onDraw also follows the springs.
        polygonPath.rewind()
        polygonPath.moveTo(points[0], points[1])
        var dx = 2
        while (dx < points.size) {
            polygonPath.lineTo(points[dx], points[dx + 1])
            dx += 2
        }
        polygonPath.close()

        // Example: a 100 by 100 square has length 400; progress 450 gives factor 0.45 and the dash
        // pattern on 180, off 400, so only the first 180 pixels from the first corner are stroked.
        // The off interval equals the full length, so the dash never repeats.
        val pathMeasure = PathMeasure(polygonPath, false)
        val length = pathMeasure.length
        autoSnappingPath.rewind()

        val factor = progress / 1000f
        // At progress 0 the path stays empty and the progress stroke draws nothing.
        if (progress > 0) {
            autoSnappingPath.addPath(polygonPath)
            // This replaces the plain corner effect set by the setters and readAttributes while
            // progress is above 0; the corner rounding is kept by composing it with the dash.
            autoSnappingPaint.pathEffect = ComposePathEffect(
                DashPathEffect(floatArrayOf(length * factor, length), 0f),
                cornerPathEffect
            )
            autoSnappingPath.rLineTo(0f, 0f)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The redraw loop runs only while the view is attached to a window.
        idleAnimator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        idleAnimator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn before the first polygon arrives or after an empty detection.
        if (polygonInitialized) {
            if (showFill) {
                canvas.drawPath(polygonPath, currentFillPaint)
            }
            canvas.drawPath(polygonPath, currentStrokePaint)
            canvas.drawPath(autoSnappingPath, autoSnappingPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Keeps the helper's layout matching the view's current size.
        polygonHelper.setLayout(0, 0, w, h)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, Styleable.polygonView)

        try {
            val fillColor = typedArray.getColor(Styleable.fillColor, Color.TRANSPARENT)
            // Any non-zero color enables the fill, even a fully transparent one such as
            // 0x00FF0000; the transparent default is 0, so no fill.
            fillEnabled = fillColor != 0
            fillPaint.color = fillColor
            val strokeColor = typedArray.getColor(Styleable.strokeColor, Color.WHITE)
            strokePaint.color = strokeColor

            // The OK colors fall back to the normal fill and stroke colors when not given.
            val fillColorOK = typedArray.getColor(Styleable.fillColorOK, fillColor)
            fillOKEnabled = fillColorOK != 0
            fillPaintOK.color = fillColorOK
            val strokeColorOK = typedArray.getColor(Styleable.strokeColorOK, strokeColor)
            strokePaintOK.color = strokeColorOK

            // The attribute radius replaces the default effect on every paint.
            cornerPathEffect = CornerPathEffect(
                typedArray.getDimension(
                    Styleable.cornerRadius,
                    resources.getDimension(Dimen.cornerRadius)
                )
            )

            strokePaintOK.pathEffect = cornerPathEffect
            fillPaintOK.pathEffect = cornerPathEffect
            fillPaint.pathEffect = cornerPathEffect
            strokePaint.pathEffect = cornerPathEffect
            autoSnappingPaint.pathEffect = cornerPathEffect

            val strokeWidth = typedArray.getDimension(
                Styleable.strokeWidth,
                resources.getDimension(Dimen.strokeWidth)
            )
            val autoSnappingProgressStrokeWidth = typedArray.getDimension(
                Styleable.autoSnappingProgressStrokeWidth,
                resources.getDimension(Dimen.autoSnappingProgressStrokeWidth)
            )
            val autoSnappingProgressStrokeColor = typedArray.getColor(
                Styleable.autoSnappingProgressStrokeColor,
                autoSnappingPaint.color
            )

            with(autoSnappingPaint) {
                this.strokeWidth = autoSnappingProgressStrokeWidth
                color = autoSnappingProgressStrokeColor
            }

            strokePaint.strokeWidth = strokeWidth
            strokePaintOK.strokeWidth = strokeWidth

            // Shadows are applied after the fill flags are read, because updateShadows depends on
            // them.
            drawShadows = typedArray.getBoolean(Styleable.drawShadows, false)
            updateShadows(drawShadows)
        } finally {
            // The typed array is recycled even when reading an attribute throws.
            typedArray.recycle()
        }
    }

    /** Sets the stroke color of the auto snapping progress view. */
    fun setAutoSnappingProgressStrokeColor(@ColorInt color: Int) {
        autoSnappingPaint.color = color
        postInvalidate()
    }

    /** Sets the stroke width of the auto snapping progress view. */
    fun setAutoSnappingProgressStrokeWidth(width: Int) {
        autoSnappingPaint.strokeWidth = width.toFloat()
        postInvalidate()
    }

    /** Sets the corner radius of the lines. */
    fun setCornerRadius(cornerRadius: Int) {
        CornerPathEffect(cornerRadius.toFloat()).apply {
            strokePaintOK.pathEffect = this
            fillPaintOK.pathEffect = this
            fillPaint.pathEffect = this
            strokePaint.pathEffect = this
            cornerPathEffect = this
            autoSnappingPaint.pathEffect = this
        }

        postInvalidate()
    }

    /** Sets whether shadows are drawn for the polygon lines. */
    fun setDrawShadows(drawShadows: Boolean) {
        this.drawShadows = drawShadows
        updateShadows(drawShadows)
        postInvalidate()
    }

    /** Sets the fill color of the polygon. */
    fun setFillColor(@ColorInt color: Int) {
        // Unlike colors read from attributes, this alpha is scaled to a fifth: 0xFF00FF00 gives
        // alpha 51 with the same RGB. The enabled check uses the unscaled color.
        fillEnabled = color != 0
        fillPaint.color = Color.argb(
            (0.2 * (color shr 24 and 0xff)).toInt(),
            color shr 16 and 0xff,
            color shr 8 and 0xff, color and 0xff
        )
        // Reapplied because enabling or disabling the fill changes whether the stroke gets a
        // shadow.
        updateShadows(drawShadows)
        postInvalidate()
    }

    /** Sets the special fill color of the polygon. */
    fun setFillColorOK(@ColorInt color: Int) {
        fillOKEnabled = color != 0
        fillPaintOK.color = Color.argb(
            (0.2 * (color shr 24 and 0xff)).toInt(),
            color shr 16 and 0xff,
            color shr 8 and 0xff, color and 0xff
        )
        updateShadows(drawShadows)
        postInvalidate()
    }

    /** Sets the tsroke color of the polygon. */
    fun setStrokeColor(@ColorInt color: Int) {
        strokePaint.color = color
        postInvalidate()
    }

    /** Sets the special stroke color of the polygon. */
    fun setStrokeColorOK(@ColorInt color: Int) {
        strokePaintOK.color = color
        postInvalidate()
    }

    /** Sets the stroke width of the polygon. */
    fun setStrokeWidth(width: Int) {
        strokePaint.strokeWidth = width.toFloat()
        strokePaintOK.strokeWidth = width.toFloat()
        postInvalidate()
    }

    /**
     * Update the polygon for the given detection result.
     * Need to provide the camera frame orientation.
     */
    fun updateDetection(
        detectionStatus: DocumentDetectionStatus,
        frameOrientation: Int,
        polygon: List<PointF>
    ) {
        this.detectionStatus = detectionStatus
        // An OK status switches to the OK paints and the OK fill flag; every other status uses the
        // normal ones.
        currentFillPaint = if (detectionStatus == DocumentDetectionStatus.OK) fillPaintOK else fillPaint
        currentStrokePaint =
            if (detectionStatus == DocumentDetectionStatus.OK) strokePaintOK else strokePaint
        showFill = if (detectionStatus == DocumentDetectionStatus.OK) fillOKEnabled else fillEnabled
        // The rotation is set before animatePolygonTo passes the polygon to the same helper.
        polygonHelper.setRotation(frameOrientation)
        this.polygon = polygon
        // An empty polygon hides the drawing, and the next non-empty polygon is placed directly
        // instead of springing in.
        if (polygon.isEmpty()) {
            polygonInitialized = false
            return
        }

        animatePolygonTo(polygon)
    }
}
