/*
 * Hosts a CameraX preview inside a FrameLayout and binds preview, still-capture and frame-analysis
 * use cases to a lifecycle owner, exposing them through the GalleroCameraView2 interface. Startup
 * runs from onAttachedToWindow through onDisplayReady, fetchCameraProvider, startCamera and
 * bindUseCases. Most configuration setters, such as sizes, quality and auto-adjustment, only take
 * effect on the next bind, while setCameraModule rebinds at once when a preview is bound. Analysis
 * frames pass through FrameAnalyzer, which converts them to NV21, mirrors front-camera frames and
 * hands them on frameExecutor to registered FrameHandlers, together with finder and preview
 * rectangles computed from the current layout. Taps drive focus and metering with a drawn ring,
 * pinches and setters drive zoom clamped to both hardware and configured limits, and captured
 * images go through ImageProcessor on ioExecutor to picture callbacks.
 */
package io.gallero.sdk.ui.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.display.DisplayManager
import android.media.ImageReader
import android.os.Build
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.ScaleGestureDetector
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.extensions.ExtensionMode
import androidx.camera.extensions.ExtensionsManager
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import camera.capture.CameraModule
import camera.capture.CameraOpenCallback
import camera.capture.CameraStateCallback
import camera.capture.CaptureCallback
import cameraapi.FinderView
import camera.capture.PictureCallback
import camera.capture.PreviewMode
import camera.capture.TakePictureCallback
import camera.capture.ZoomRange
import camerautils.BitmapYuvConverter
import camera.ThemeAttributes
import camera.ViewScaling
import camera.YuvConverter
import ui.camera.preview.PreviewPointMapper
import ui.camera.preview.GalleroCameraView2
import com.google.common.util.concurrent.ListenableFuture
import sdk.license.SdkFeature
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.SnapFlashView
import io.gallero.sdk.exceptions.camera.CameraConfigurationException
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import io.gallero.sdk.util.view.unwrapLifecycleOwner
import license.FeatureManager
import polygon.PolygonView
import res.R
import java.util.LinkedHashSet
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The lint suppression covers the restricted ImageOutputConfig builder calls, such as
 * setDefaultResolution and the impl-package builder type, plus the opt-in Camera2Interop extender
 * used in disableAutoFocus.
 */
@SuppressLint("RestrictedApi", "UnsafeOptInUsageError")
class GalleroCameraXView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), GalleroCameraView2 {
    /**
     * Parsed from the XML attributes; its only use here is supplying the id that finderView and
     * getFinderViewId look up.
     */
    private val themeAttributes = ThemeAttributes(context, attrs)

    /**
     * Filled by loadCameraSizes from the camera2 stream configuration of the first camera whose
     * facing matches lensFacing. Preview sizes are the SurfaceHolder outputs and picture sizes are
     * the ImageReader outputs. Both stay empty when no camera manager or matching camera exists.
     */
    var supportedPreviewSizes: Array<Size> = emptyArray()
    var supportedPictureSizes: Array<Size> = emptyArray()

    /**
     * Replaced with the CameraX zoom state's min and max ratios when the preview first reaches
     * STREAMING; until then it reports 1x to 1x.
     */
    var supportedZoomRange: ZoomRange =
        ZoomRange(1.0f, 1.0f)

    private val logger: Logger = LoggerProvider.getLogger()
    private var autoFocusOnTouch = true
    /**
     * Read by the preview touch listener and by setupPinchToZoom to decide whether multi-finger
     * touches go to the scale detector.
     */
    private val pinchToZoomEnabled = AtomicBoolean(true)
    /**
     * Configured zoom bounds, validated to 0.2..100 in setPhysicalZoomRange. Every zoom path
     * intersects them with the hardware range, so the default upper bound of 100 is in practice
     * limited by the camera's own maximum.
     */
    private var physicalZoomRange: ZoomRange = ZoomRange(0.5f, 100f)
    /**
     * A value of -1 means no zoom has been requested; any other value is replayed by bindUseCases
     * after each bind. applyZoomRange overwrites it with the camera's current ratio.
     */
    private var physicalZoom = -1f
    private var displayId: Int = -1
    /**
     * setCameraModule keeps lensFacing and cameraModule in step. lensFacing drives the
     * CameraSelector and the camera2 id lookups, while cameraModule drives front-camera mirroring
     * of taps and frames.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    private var cameraModule: CameraModule = CameraModule.BACK
    /**
     * When true, bindUseCases calls disableAutoFocus on the preview builder, which fixes the lens
     * focus instead of using continuous autofocus.
     */
    private val autoFocusRequested = AtomicBoolean(false)
    /**
     * One analyzer instance is reused across every bind, so registered frame handlers survive
     * camera switches and rebinds.
     */
    private val frameAnalyzer = FrameAnalyzer()
    /**
     * LinkedHashSet keeps registration order and ignores duplicates. Each addCameraStateCallback
     * call creates a new observer wrapper compared by identity, so registering the same callback
     * twice yields two observers.
     */
    private val stateCallbacks: MutableSet<CameraStateObserver> = LinkedHashSet()
    private val pictureCallbacks: MutableSet<PictureCallback> = LinkedHashSet()
    private val takePictureCallbacks: MutableSet<TakePictureCallback> = LinkedHashSet()
    /**
     * The EMPTY default lets the stream-state observer call onCameraOpened without a null check;
     * it fires once per transition into STREAMING.
     */
    private var cameraOpenCallback: CameraOpenCallback = CameraOpenCallback.EMPTY
    private var previewMode: PreviewMode = PreviewMode.FILL_IN
    /**
     * Written on frameExecutor by processFrame: the finder's four corners in normalized 0..1
     * coordinates, or an empty list when no finder rectangle is available.
     */
    private var detectedPolygon: List<PointF> = emptyList()

    /**
     * Wait, in milliseconds, between focus completion and the capture that takePicture posts after
     * autofocus.
     */
    override var delayAfterFocusCompleteMs: Long = 20

    private val displayManager by lazy {
        context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    /**
     * Single-thread executors from createExecutor. They are vars because onDetachedFromWindow
     * shuts them down and onAttachedToWindow replaces any that are shut down. ioExecutor runs
     * capture callbacks, image processing and focus listeners; analysisExecutor runs analyze;
     * frameExecutor runs processFrame.
     */
    private var ioExecutor = createExecutor()
    private var analysisExecutor = createExecutor()
    private var frameExecutor = createExecutor()

    /**
     * Reacts only to changes of the display this view is on. It pushes the new rotation into all
     * three use cases so captured and analyzed images follow the screen. It is registered in
     * onAttachedToWindow and unregistered in onDetachedFromWindow.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(i: Int) {}
        override fun onDisplayRemoved(i: Int) {}
        override fun onDisplayChanged(i: Int) {
            if (this@GalleroCameraXView.display != null && i == this@GalleroCameraXView.display!!.displayId) {
                val rotation = this@GalleroCameraXView.display!!.rotation
                logger.d("GalleroCameraXView", "Rotation changed: $rotation")
                imageCapture?.targetRotation = rotation
                preview?.targetRotation = rotation
                imageAnalysis?.targetRotation = rotation
            }
        }
    }

    /**
     * An explicit capture resolution. When set, configureResolution uses it as the target
     * resolution and skips both the max-size and default-size logic.
     */
    private var pictureSize: Size? = null
    /**
     * Assigned on the main thread in fetchCameraProvider's listener. startCamera, bindUseCases and
     * unbindCamera read it directly, so calling them earlier throws
     * UninitializedPropertyAccessException; runIfPreviewBound checks isInitialized first.
     */
    private lateinit var cameraProvider: ProcessCameraProvider
    /**
     * Focus-ring bounds in view pixels, drawn by dispatchDraw. Once set by a tap it stays set, so
     * the ring is drawn on every redraw, only hidden by alpha. The local finderRect in
     * processFrame is a different value.
     */
    private var finderRect: Rect? = null
    private var capturedAutomatically = false
    /**
     * The raw attachedSurfaceResolution after binding, not swapped for rotation, or null when
     * CameraX reports none.
     */
    private var previewSize: Size? = null
    /**
     * Rebuilt on every bind from the display, camera info, preview size, scale type and the view's
     * size at that moment. It stays null before the first successful bind, in which case tap focus
     * and startAutofocus do nothing.
     */
    private var previewTransformation: PreviewPointMapper? = null
    private var pinchDetector: ScaleGestureDetector? = null
    /**
     * Use cases are null before the first bind and after detach. The rotation listeners use safe
     * calls, so rotation changes in those states are ignored.
     */
    private var imageCapture: ImageCapture? = null
    private var preview: Preview? = null
    private var imageAnalysis: ImageAnalysis? = null
    /**
     * These three flags are read only while building use cases, in bindUseCases,
     * configureResolution and startCamera, so changing them needs a rebind to take effect.
     */
    private var forceMaxSnappingSize = false
    private var forceMaxSnappingQuality = false
    private var snappingAutoAdjustment = false
    private var camera: Camera? = null
    private var captureCallback: CaptureCallback? = null
    /**
     * After a successful bind the orientation listener is enabled only when orientation tracking
     * is requested and not paused.
     */
    private var orientationRequested = false
    private var orientationPaused = false
    /**
     * When true, notifyPictureCallbacksNoParam shows snapFlashView for each successful capture.
     */
    private var snapFlashEnabled = false
    /**
     * Optional explicit sizes for the preview and analysis use cases; null means
     * configureResolution picks sizes itself.
     */
    private var previewFrameSize: Size? = null
    private var analyzerFrameSize: Size? = null

    /**
     * An explicitly assigned owner wins; otherwise the owner is unwrapped from the context on
     * every read. A null result makes bindUseCases return before binding and leaves state
     * observers unattached.
     */
    var lifecycleOwner: LifecycleOwner? = null
        get() = field ?: context.unwrapLifecycleOwner()

    /**
     * True while the preview stream is STREAMING. Every other stream state resets it, so the
     * one-time work in the stream observer runs again after each rebind, for example after a
     * camera switch.
     */
    private var isPreviewResumed = false
        set(value) {
            logger.d(TAG, "'isPreviewResumed' flag changed: $value")
            field = value
        }

    var pinchToZoomListener: PinchToZoomListener?
        get() = null
        set(value) {}

    /**
     * Stroke paint for the focus ring. showFocusRing resets it to white, and onFocusComplete
     * recolors it or drops its alpha to hide the ring.
     */
    private val finderPaint = Paint()
    /**
     * Pixel sizes read once from resources and passed unchanged in every Frame sent to frame
     * handlers.
     */
    private val overlayPadding: Int
    private val overlayMargin: Int
    /**
     * Stays null in edit mode, so every use goes through a safe call.
     */
    private var orientationListener: OrientationListener? = null
    /**
     * Fades out and is cleared once the preview starts streaming, but only if it is visible at
     * that moment.
     */
    private val snapshotView: ImageView

    /**
     * CameraX Preview will be bound to this PreviewView.
     */
    private val previewView: PreviewView
    /**
     * Null in edit mode. loadCameraSizes, disableAutoFocus and isLensFacingMatch all handle the
     * null case.
     */
    private var cameraManager: CameraManager? = null
    /**
     * Hidden at construction, shown after a capture when snapFlashEnabled is true, and hidden
     * again on detach.
     */
    private var snapFlashView: SnapFlashView

    /**
     * Invoked by onFocusCompleteCallback once the focus future finishes, whether focusing
     * succeeded, failed or threw.
     */
    interface AutofocusCallback {
        fun onComplete()
    }

    interface PinchToZoomListener

    init {
        // The layout must be inflated first, because the findViewById calls below need its
        // children.
        View.inflate(context, R.layout.gallero_camera_x_view, this)
        finderPaint.color = ContextCompat.getColor(context, android.R.color.white)
        finderPaint.style = Paint.Style.STROKE
        finderPaint.strokeWidth = resources.getDimension(R.dimen.gallero_camera_finder_view_overlay_stroke_width)
        finderPaint.isAntiAlias = true

        overlayPadding = context.resources.getDimensionPixelSize(R.dimen.gallero_camera_finder_view_overlay_padding)
        overlayMargin = context.resources.getDimensionPixelSize(R.dimen.gallero_camera_finder_view_overlay_margin)
        // Skipped in edit mode, where the layout preview has no sensors. The listener disables
        // itself in its own init and is only enabled after a bind.
        if (!isInEditMode) {
            orientationListener = OrientationListener(context)
        }

        snapshotView = findViewById(R.id.galleroCameraXSnapshotView)

        previewView = findViewById(R.id.previewView)
        // Chosen here, before bindUseCases attaches the surface provider, so the preview surface
        // type is fixed before streaming starts.
        previewView.implementationMode = selectImplementationMode()

        // Observes with the owner taken from the context, not with the lifecycleOwner property.
        // Without such an owner there is no STREAMING handling, so onCameraOpened, the zoom-range
        // refresh and the snapshot fade never run.
        val lifecycleOwner = context.unwrapLifecycleOwner()
        if (lifecycleOwner != null) {
            previewView.previewStreamState.observe(lifecycleOwner) { state ->
                if (state === PreviewView.StreamState.STREAMING) {
                    // Runs once per transition into STREAMING, because any other state resets the
                    // flag.
                    if (!isPreviewResumed) {
                        isPreviewResumed = true
                        // read zoom information after first frame delivered
                        camera?.let { cam ->
                            val zoomState = cam.cameraInfo?.zoomState?.value
                            // The zoom state may have no value yet, and then the previous
                            // supportedZoomRange is kept.
                            if (zoomState != null)
                                supportedZoomRange = ZoomRange(zoomState.minZoomRatio, zoomState.maxZoomRatio)
                        }
                        // Re-applies the configured zoom range now that the camera reports real
                        // zoom limits; skipped when the preview is not bound.
                        runIfPreviewBound { applyZoomRange(physicalZoomRange) }
                        cameraOpenCallback.onCameraOpened()
                        logger.d(TAG, "onCameraOpened called")
                        animateSnapshotOut()
                    }
                } else {
                    isPreviewResumed = false
                }
            }
        }

        if (!isInEditMode) {
            // Taken from the application context so the manager does not hold on to an activity
            // context.
            cameraManager = context.applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            loadCameraSizes()
        }

        snapFlashView = findViewById(R.id.snapFlashView1)
        snapFlashView.visibility = View.GONE
    }

    /**
     * Searches the parent first and then the grandparent for the configured finder id. It yields
     * null when either container is missing, nothing is found, or the view found is not a
     * FinderView.
     */
    private val finderView: FinderView?
        get() {
            val parentGroup = parent as? ViewGroup ?: return null
            val view = parentGroup.findViewById<View>(getFinderViewId())
                ?: (parentGroup.parent as? ViewGroup ?: return null).findViewById<View>(getFinderViewId())
                ?: return null
            return view as? FinderView
        }

    override fun getFinderViewId(): Int = themeAttributes.getFinderViewId()

    /**
     * Matches the handler's exact runtime class through FrameAnalyzer.findFrameHandler, so a
     * subclass of clazz is not found.
     */
    override fun getAttachedFrameHandler(clazz: Class<*>): FrameHandler? {
        logger.logMethod()
        return frameAnalyzer.findFrameHandler(clazz)
    }

    /**
     * Synchronizes on the view here, while FrameAnalyzer.addHandler also locks the handler set,
     * which processFrame copies under that same lock.
     */
    @Synchronized
    override fun addFrameHandler(frameHandler: FrameHandler) {
        frameAnalyzer.addHandler(frameHandler)
    }

    /**
     * These callbacks only receive onPictureFailed, through notifyCaptureFailed.
     */
    override fun addTakePictureCallback(cameraTakePictureCallback: TakePictureCallback) {
        logger.logMethod()
        takePictureCallbacks.add(cameraTakePictureCallback)
    }

    /**
     * Does nothing before the first bind, when camera is null.
     */
    override fun cancelFocus() {
        camera?.cameraControl?.cancelFocusAndMetering()
    }

    /**
     * The ring is drawn after the children so it sits above the preview. Its radius is half the
     * rect width: showFocusRing builds a 150 px square, which gives a 75 px circle around the tap.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        finderRect?.let { rect ->
            val radius = rect.right - rect.centerX()
            canvas.drawCircle(
                rect.centerX().toFloat(),
                rect.centerY().toFloat(),
                radius.toFloat(),
                finderPaint
            )
        }
    }

    /**
     * If the lifecycle is already started, adding the observer replays ON_CREATE and ON_START, so
     * the callback's onResume runs immediately. If lifecycleOwner is null, the observer is stored
     * but never attached.
     */
    override fun addCameraStateCallback(cameraStateCallback: CameraStateCallback) {
        logger.logMethod()
        val obs = CameraStateObserver(cameraStateCallback)
        lifecycleOwner?.lifecycle?.addObserver(obs)
        stateCallbacks.add(obs)
    }

    override fun addPictureCallback(pictureCallback: PictureCallback) {
        logger.logMethod()
        pictureCallbacks.add(pictureCallback)
    }

    /**
     * The checks run in this order: lifecycle state, then the automatic-capture flag is recorded,
     * then the feature check, then either a center autofocus followed by a delayed capture, or an
     * immediate capture.
     */
    override fun takePicture(
        acquireFocus: Boolean,
        isCapturedAutomatically: Boolean
    ) {
        logger.logMethod()
        val state = lifecycleOwner?.lifecycle?.currentState
        // A null state, meaning no owner, passes this check; only a known state below STARTED
        // blocks. This early return does not notify takePictureCallbacks, unlike the feature check
        // below.
        if (state != null && !state.isAtLeast(Lifecycle.State.STARTED)) {
            logger.e(TAG, "Cannot take picture, lifecycle is not started.")
            return
        }
        capturedAutomatically = isCapturedAutomatically

        // When the feature is not enabled, takePictureCallbacks get onPictureFailed and no capture
        // is attempted.
        if (!FeatureManager.getInstance().isFeatureEnabled(SdkFeature.NoSdkFeature)) {
            notifyCaptureFailed()
            logger.e(TAG, "Taking picture cancelled: SDK license is not valid.")
            return
        }

        // The completion callback posts takePictureNow to the main thread after
        // delayAfterFocusCompleteMs. startAutofocus only calls back once a focus action has been
        // started, so without a mapper, a bound camera or a live ioExecutor nothing is captured on
        // this path.
        if (acquireFocus) {
            startAutofocus(object : AutofocusCallback {
                override fun onComplete() {
                    logger.logMethod()
                    postDelayed(
                        this@GalleroCameraXView::takePictureNow,
                        delayAfterFocusCompleteMs
                    )
                }
            })
        } else {
            takePictureNow()
        }
    }

    /**
     * Clamps to the normalized range, for example -0.1 becomes 0 and 1.2 becomes 1.
     */
    fun clampUnitValue(v: Float): Float = v.coerceIn(0f, 1f)

    /**
     * Maps the finder's inner area, its drawing rect minus overlay paddings, into normalized
     * coordinates of the frame as scaled onto the finder's parent. Example in FILL_IN: parent
     * 1080x1920 and frame 1080x1440 give scaleV 1.333 and scaleH 1.0. The frame is scaled to
     * 1440x1920 with offsetX 180, so a finder left edge at 100 px maps to (180+100)/1440, about
     * 0.194. Returns null without a parent or a visible FinderOverlayView.
     */
    fun calculateFinderRect(previewWidth: Int, previewHeight: Int, previewMode: PreviewMode): RectF? {
        if (parent != null) {
            val finder = finderView as? FinderOverlayView

            if (finder != null && finder.visibility == View.VISIBLE) {
                val parentView = finder.parent as ViewGroup
                val parentViewWidth = parentView.measuredWidth
                val parentViewHeight = parentView.measuredHeight
                val finderViewRect = Rect()
                finder.getDrawingRect(finderViewRect)
                // Moves the finder rect into the parent's coordinate space so it can be compared
                // with the parent's measured size used below.
                parentView.offsetDescendantRectToMyCoords(finder, finderViewRect)

                val left = finderViewRect.left + finder.overlayLeftPadding
                val top = finderViewRect.top + finder.overlayTopPadding
                val right = finderViewRect.right - finder.overlayRightPadding
                val bottom = finderViewRect.bottom - finder.overlayBottomPadding

                val finderOverlayRect = Rect(left, top, right, bottom)

                var calculatedFinderWidth = previewWidth
                var calculatedFinderHeight = previewHeight
                val scaleFactorVertical =
                    parentViewHeight / calculatedFinderHeight.toDouble()
                val scaleFactorHorizontal =
                    parentViewWidth / calculatedFinderWidth.toDouble()
                // FILL_IN scales by the larger factor, cropping the frame, and FIT_IN by the
                // smaller one, letterboxing it. fitToWidth records which side then matches the
                // parent exactly.
                val fitToWidth = if (previewMode == PreviewMode.FILL_IN) {
                    !(scaleFactorVertical > scaleFactorHorizontal)
                } else {
                    scaleFactorVertical > scaleFactorHorizontal
                }
                if (fitToWidth) {
                    calculatedFinderWidth = parentViewWidth
                    calculatedFinderHeight =
                        (calculatedFinderHeight * scaleFactorHorizontal).toInt()
                } else {
                    calculatedFinderWidth =
                        (calculatedFinderWidth * scaleFactorVertical).toInt()
                    calculatedFinderHeight = parentViewHeight
                }

                // Offsets are positive when the scaled frame overflows the parent, as with
                // cropping, and negative when it is letterboxed. Adding them converts parent
                // coordinates into scaled-frame coordinates before dividing.
                val offsetX = (calculatedFinderWidth - parentViewWidth) / 2
                val offsetY = (calculatedFinderHeight - parentViewHeight) / 2
                return RectF(
                    clampUnitValue((offsetX + finderOverlayRect.left) / calculatedFinderWidth.toFloat()),
                    clampUnitValue((offsetY + finderOverlayRect.top) / calculatedFinderHeight.toFloat()),
                    clampUnitValue((offsetX + finderOverlayRect.right) / calculatedFinderWidth.toFloat()),
                    clampUnitValue((offsetY + finderOverlayRect.bottom) / calculatedFinderHeight.toFloat())
                )
            }
        }

        return null
    }

    fun toScaleType(previewMode: PreviewMode): PreviewView.ScaleType = when (previewMode) {
        PreviewMode.FIT_IN -> PreviewView.ScaleType.FIT_CENTER
        PreviewMode.FILL_IN -> PreviewView.ScaleType.FILL_CENTER
    }

    /**
     * Argument order is zoom, min, camera, max. coerceIn throws IllegalArgumentException when
     * zoomMin exceeds zoomMax, so callers must pass an ordered pair.
     */
    fun applyZoom(zoom: Float, zoomMin: Float, camera: Camera, zoomMax: Float): ListenableFuture<Void> {
        val zoomTarget = zoom.coerceIn(zoomMin, zoomMax)
        return camera.cameraControl.setZoomRatio(zoomTarget)
    }

    /**
     * Used only for log text; any value other than RATIO_16_9 is reported as "4:3".
     */
    fun aspectRatioName(ratio: Int): String = when (ratio) {
        androidx.camera.core.AspectRatio.RATIO_16_9 -> "16:9"
        else -> "4:3"
    }

    /**
     * For a Preview.Builder the qualified name androidx.camera.core.Preview.Builder is cut before
     * ".Builder" and after the last dot, giving "Preview use case". Anonymous classes have no
     * qualified name and give "Unknown".
     */
    fun describeUseCase(builder: ImageOutputConfig.Builder<*>): String =
        builder.javaClass.kotlin.qualifiedName?.substringBefore(".Builder")
            ?.substringAfterLast(".")?.plus(" use case") ?: "Unknown"

    /**
     * Requires cameraProvider to be set. With snappingAutoAdjustment it asks the ExtensionsManager
     * asynchronously for the AUTO extension and binds the extension selector only if that
     * extension is available for this lens. The listener runs on the main executor because binding
     * touches views.
     */
    fun startCamera() {
        val cameraSelectorLocal = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        if (snappingAutoAdjustment) {
            val future = ExtensionsManager.getInstanceAsync(context.applicationContext, cameraProvider)
            future.addListener({
                val extensionsManager = future.get()
                val cameraSelectorWithExtension =
                    if (extensionsManager.isExtensionAvailable(cameraSelectorLocal, ExtensionMode.AUTO))
                        extensionsManager.getExtensionEnabledCameraSelector(cameraSelectorLocal, ExtensionMode.AUTO)
                    else cameraSelectorLocal
                bindUseCases(cameraSelectorWithExtension)
            }, ContextCompat.getMainExecutor(context))
        } else {
            bindUseCases(cameraSelectorLocal)
        }
    }

    /**
     * Resetting the color to white also restores full alpha, so a ring hidden by onFocusComplete
     * becomes visible again. White is also the state onFocusComplete checks before coloring the
     * ring by result.
     */
    fun showFocusRing(x: Float, y: Float) {
        // Draw a focus circle around the touched point
        finderPaint.color = ContextCompat.getColor(context, android.R.color.white)
        val size = 75
        val rect = Rect(
            (x - size).toInt(),
            (y - size).toInt(),
            (x + size).toInt(),
            (y + size).toInt()
        )
        finderRect = rect
        invalidate()
    }

    /**
     * Returns CameraX's RATIO_16_9 (1) when the snapped view aspect exceeds about 1.667 and
     * RATIO_4_3 (0) otherwise. Example: a 1080x2340 view snaps to 16:9, giving 2340x1316, ratio
     * 1.78, so the result is 1.
     */
    fun targetAspectRatio(): Int {
        val aspectRatioSize = previewAspectSize()
        return if (aspectRatioSize.width.toDouble() / aspectRatioSize.height > 1.6666666666666667) 1 else 0
    }

    /**
     * Executors shut down by a previous detach are replaced so capture, analysis and focus work
     * can be queued again. lastRotation is reset so the first sensor reading after attach is
     * always applied. onDisplayReady is posted so it runs once the view is attached to a display.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Recreate executors if they were shut down in onDetachedFromWindow.
        if (ioExecutor.isShutdown) {
            ioExecutor = createExecutor()
        }
        if (analysisExecutor.isShutdown) {
            analysisExecutor = createExecutor()
        }
        if (frameExecutor.isShutdown) {
            frameExecutor = createExecutor()
        }
        orientationListener?.lastRotation = -1
        displayManager.registerDisplayListener(displayListener, null)
        post { onDisplayReady() }
    }

    /**
     * frameExecutor is shut down while holding the same lock analyze uses around its isShutdown
     * check and submit. Without it a frame could be submitted after shutdown, silently discarded
     * by DiscardPolicy, and leave pendingFrames above zero, which would make analyze drop every
     * later frame.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        snapFlashView.hide()
        ioExecutor.shutdown()
        analysisExecutor.shutdown()
        synchronized(frameAnalyzer.pendingFrames) {
            frameExecutor.shutdown()
        }

        displayManager.unregisterDisplayListener(displayListener)
        orientationListener?.disable()
        preview = null
        imageCapture = null
        imageAnalysis = null
        logger.d(TAG, "GalleroCameraXView detached from window")
    }

    /**
     * Returns early while the preview has no display, because the target rotation comes from that
     * display. Everything is unbound before new use cases are built. Preview and analysis are
     * capped at 1080p and capture is unlimited.
     */
    fun bindUseCases(cameraSelector: CameraSelector) {
        if (previewView.display == null) {
            return
        }
        val displayRotation = previewView.display.rotation
        unbindCamera()
        val previewBuilder = Preview.Builder()
            .setTargetRotation(displayRotation)

        logger.d(TAG, "About to set image sizes for ${this.describeUseCase(previewBuilder)}")
        this.configureResolution(
            previewBuilder,
            previewFrameSize,
            this.supportedPreviewSizes,
            ResolutionLimit.Limit1080p
        )

        // Applies only to the preview builder; camera2 options set this way affect that use case's
        // capture requests.
        if (autoFocusRequested.get()) {
            disableAutoFocus(previewBuilder)
        }

        preview = previewBuilder.build()

        // JPEG quality 100, and the capture's I/O runs on the same single-thread ioExecutor as the
        // callbacks and image processing.
        val imageCaptureBuilder = ImageCapture.Builder()
            .setTargetRotation(displayRotation)
            .setJpegQuality(100)
            .setIoExecutor(ioExecutor)

        // CAPTURE_MODE_MINIMIZE_LATENCY unless max quality is forced.
        imageCaptureBuilder.setCaptureMode(
            if (!forceMaxSnappingQuality) ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY
            else ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY
        )

        logger.d(TAG, "About to set image sizes for ${this.describeUseCase(imageCaptureBuilder)}")
        this.configureResolution(
            imageCaptureBuilder,
            pictureSize,
            supportedPictureSizes,
            ResolutionLimit.Unlimited
        )

        imageCapture = imageCaptureBuilder.build()

        // STRATEGY_KEEP_ONLY_LATEST lets CameraX drop frames that analyze has not taken in time
        // instead of stalling the camera.
        val imageAnalysisBuilder = ImageAnalysis.Builder()
            .setTargetRotation(displayRotation)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setImageQueueDepth(3)

        logger.d(TAG, "About to set image sizes for ${this.describeUseCase(imageAnalysisBuilder)}")
        this.configureResolution(
            imageAnalysisBuilder,
            analyzerFrameSize,
            supportedPreviewSizes,
            ResolutionLimit.Limit1080p
        )

        val analyzer = imageAnalysisBuilder.build()
        // analyze runs on analysisExecutor, while the heavier processFrame work is handed on to
        // frameExecutor.
        analyzer.setAnalyzer(analysisExecutor, frameAnalyzer)
        imageAnalysis = analyzer

        try {
            // Without an owner the method returns after the new use cases are stored but never
            // bound, so runIfPreviewBound will skip its actions.
            val owner = lifecycleOwner ?: return
            // Bind use cases to camera
            camera = cameraProvider.bindToLifecycle(
                owner, cameraSelector, preview, imageCapture, imageAnalysis
            )

            logger.d(TAG, "CameraX useCases bound.")

            // The surface provider is attached after binding, so the preview renders into
            // previewView.
            preview?.setSurfaceProvider(previewView.surfaceProvider)

            // Posted so the stored zoom is replayed on the main thread after this bind has
            // finished.
            if (this.physicalZoom != -1f) {
                post {
                    this.setPhysicalZoom(this.physicalZoom)
                }
            }

            // After binding the attached surface resolution is known
            var previewSizeFinal: Size? = null
            // The resolution is reported in sensor orientation. For portrait rotations 0 and 180 a
            // wider-than-tall size is swapped, for example 1920x1080 becomes 1080x1920, and for 90
            // and 270 a taller-than-wide size is swapped. The finder and polygon views get the
            // swapped size, while previewSize keeps the raw one.
            val rawResolution = preview?.attachedSurfaceResolution
            if (rawResolution != null) {
                val degrees = ViewScaling.rotationToDegrees(displayRotation)
                val correctResolution = if (((degrees == 0 || degrees == 180) && rawResolution.width > rawResolution.height) ||
                    ((degrees == 90 || degrees == 270) && rawResolution.height > rawResolution.width)) {
                    Size(rawResolution.height, rawResolution.width)
                } else {
                    rawResolution
                }

                this.updateFinderView(correctResolution)
                this.updatePolygonView(correctResolution)
                previewSizeFinal = rawResolution
            }
            previewSize = previewSizeFinal

            // The mapper captures the view width and height as they are now; later size changes
            // are not reflected until the next bind.
            previewTransformation = PreviewPointMapper(
                display,
                camera!!.cameraInfo,
                previewSize,
                this.toScaleType(previewMode),
                width,
                height)

            // Orientation tracking starts only after the use cases exist, since the listener
            // writes their target rotation.
            if (orientationRequested && !orientationPaused) {
                orientationListener?.enable()
            }

            // Multi-pointer touches go to the pinch detector when pinch is enabled, and everything
            // else goes to handleTouchFocus, which only reacts to ACTION_DOWN. Returning true
            // consumes every touch on the preview.
            previewView.setOnTouchListener { _, motionEvent ->
                if (pinchToZoomEnabled.get() && motionEvent.pointerCount > 1) {
                    pinchDetector?.onTouchEvent(motionEvent)
                } else {
                    handleTouchFocus(motionEvent)
                }
                true
            }
        } catch (exc: Exception) {
            logger.logException(exc)
        }
    }

    /**
     * Returns the normalized part of the frame visible in this view. FIT_IN shows the whole frame,
     * so it returns the unit rect. Example in FILL_IN: view 1080x1920 and frame 1080x1440 give
     * scaleV 1.333 above scaleH 1.0. The frame is scaled to 1440x1920 with offsetX 180, so the
     * result is left 0.125, top 0, right 0.875, bottom 1.
     */
    fun calculatePreviewRect(previewWidth: Int, previewHeight: Int, previewMode: PreviewMode): RectF {
        if (previewMode == PreviewMode.FIT_IN) {
            return RectF(0f, 0f, 1f, 1f)
        }
        val offsetX: Int
        val offsetY: Int
        val parentViewWidth = this.measuredWidth
        val parentViewHeight = this.measuredHeight

        var calculatedFinderWidth = previewWidth
        var calculatedFinderHeight = previewHeight
        val scaleFactorVertical = parentViewHeight / calculatedFinderHeight.toDouble()
        val scaleFactorHorizontal = parentViewWidth / calculatedFinderWidth.toDouble()

        if (scaleFactorVertical > scaleFactorHorizontal) {
            calculatedFinderWidth = (calculatedFinderWidth * scaleFactorVertical).toInt()
            calculatedFinderHeight = parentViewHeight
        } else {
            calculatedFinderWidth = parentViewWidth
            calculatedFinderHeight = (calculatedFinderHeight * scaleFactorHorizontal).toInt()
        }

        offsetX = (calculatedFinderWidth - parentViewWidth) / 2
        offsetY = (calculatedFinderHeight - parentViewHeight) / 2

        return RectF(
            clampUnitValue(offsetX / calculatedFinderWidth.toFloat()),
            clampUnitValue(offsetY / calculatedFinderHeight.toFloat()),
            clampUnitValue((calculatedFinderWidth - offsetX) / calculatedFinderWidth.toFloat()),
            clampUnitValue((calculatedFinderHeight - offsetY) / calculatedFinderHeight.toFloat()))
    }

    /**
     * Receives the rotation-corrected size from bindUseCases, and the current preview mode is
     * passed along with it.
     */
    fun updateFinderView(previewSize: Size) {
        if (this.parent != null) {
            val finder = finderView

            if (finder != null) {
                finder.onPreviewSizeChanged(previewSize.width, previewSize.height, previewMode)
            }
        }
    }

    /**
     * Looks first among this view's own children and then among the parent's direct children; it
     * does nothing when no PolygonView is found.
     */
    fun updatePolygonView(previewSize: Size) {
        var polygon = children.firstOrNull { it is PolygonView }
        if (polygon == null) {
            // search in parent container
            val parentView = parent as? ViewGroup ?: return
            polygon = parentView.children.firstOrNull { it is PolygonView } ?: return
        }
        layoutPolygonView(this, polygon, previewSize)
    }

    /**
     * For the front camera the ring's x is mirrored, so with a 1080 px wide preview a tap at x=200
     * draws the ring at 880. The metering point is created from the raw, unmirrored touch
     * coordinates.
     */
    fun handleTouchFocus(motionEvent: MotionEvent) {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            if (autoFocusOnTouch) {
                val uiActivity: Pair<Float, Float> =
                    if (cameraModule == CameraModule.FRONT)
                        Pair(previewView.width - motionEvent.x, motionEvent.y)
                    else
                        Pair(motionEvent.x, motionEvent.y)

                showFocusRing(uiActivity.first, uiActivity.second)

                val point = previewTransformation?.createPoint(motionEvent.x, motionEvent.y)
                point?.let {
                    // The same point is used for autofocus and auto-exposure, and CameraX cancels
                    // the action after 5 seconds.
                    val focusAction = FocusMeteringAction.Builder(it, FocusMeteringAction.FLAG_AF)
                        .addPoint(it, FocusMeteringAction.FLAG_AE)
                        .setAutoCancelDuration(5, TimeUnit.SECONDS)
                        .build()

                    // Trigger focus
                    val future = camera?.cameraControl?.startFocusAndMetering(focusAction)

                    // Register for results
                    if (!ioExecutor.isShutdown && future != null) {
                        // The listener runs on ioExecutor, and deliverFocusResult then posts to
                        // the preview's thread before touching the paint.
                        future.addListener({
                            this.deliverFocusResult(future)
                        }, ioExecutor)
                    }
                }
            }
        }
    }

    /**
     * The scale pair from ViewScaling is used as fractions of the container size. For example
     * (1.0, 0.75) in a 1080x1920 container gives a 1080x1440 polygon view shifted down by 240 px
     * to center it. The polygon's layout params must be FrameLayout.LayoutParams for the cast to
     * succeed.
     */
    fun layoutPolygonView(container: View, polygonView: View, previewSize: Size) {
        val scale = when (previewMode) {
            PreviewMode.FIT_IN -> ViewScaling.fitScale(container, previewSize)
            PreviewMode.FILL_IN -> ViewScaling.centerCropScale(container, previewSize)
        }
        val widthScale = scale.first
        val heightScale = scale.second

        val containerWidth = container.measuredWidth.toFloat()
        val containerHeight = container.measuredHeight.toFloat()

        val polygonWidth = widthScale * containerWidth
        val polygonHeight = heightScale * containerHeight

        val layoutParams = polygonView.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = polygonWidth.toInt()
        layoutParams.height = polygonHeight.toInt()
        polygonView.layoutParams = layoutParams

        polygonView.translationX = (containerWidth - polygonWidth) / 2
        polygonView.translationY = (containerHeight - polygonHeight) / 2
    }

    /**
     * Uses the COMPATIBLE, TextureView-based mode when Build.MANUFACTURER matches one fixed name
     * ignoring case, and PERFORMANCE everywhere else.
     */
    fun selectImplementationMode(): PreviewView.ImplementationMode {
        return if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
            PreviewView.ImplementationMode.COMPATIBLE
        } else {
            PreviewView.ImplementationMode.PERFORMANCE
        }
    }

    /**
     * Takes effect on the next bind, as do setCameraFrameSize, setPictureSize and
     * setPreviewFrameSize.
     */
    fun setAnalyzerFrameSize(frameSize: Size) {
        analyzerFrameSize = frameSize
    }

    override fun setAutoFocusOnTouch(autoFocusOnTouch: Boolean) {
        this.autoFocusOnTouch = autoFocusOnTouch
    }

    fun setCameraFrameSize(frameSize: Size) {
        previewFrameSize = frameSize
        analyzerFrameSize = frameSize
    }

    /**
     * Sizes are reloaded for the new lens before any rebind, so configureResolution sees that
     * lens's sizes. The rebind happens only when a preview is currently bound; otherwise the new
     * lens is used the next time the camera starts.
     */
    override fun setCameraModule(module: CameraModule) {
        cameraModule = module
        lensFacing = when (module) {
            CameraModule.BACK -> CameraSelector.LENS_FACING_BACK
            CameraModule.FRONT -> CameraSelector.LENS_FACING_FRONT
        }
        loadCameraSizes()
        runIfPreviewBound {
            unbindCamera()
            startCamera()
        }
    }

    override fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback) {
        this.cameraOpenCallback = cameraOpenCallback
    }

    override fun setCaptureCallback(callback: CaptureCallback?) {
        captureCallback = callback
    }

    /**
     * Both snapping flags are read in bindUseCases and configureResolution, so they apply on the
     * next bind.
     */
    override fun setForceMaxSnappingQuality(forceMaxSnappingQuality: Boolean) {
        this.forceMaxSnappingQuality = forceMaxSnappingQuality
    }

    override fun setForceMaxSnappingSize(forceMaxSnappingSize: Boolean) {
        this.forceMaxSnappingSize = forceMaxSnappingSize
    }

    /**
     * The request is stored even without a camera, so bindUseCases can replay it. Example with
     * hardware 0.6..10 and range 0.5..100: the upper bound is min(10, max(100, 0.6)) = 10 and the
     * lower bound is max(0.6, min(0.5, 10)) = 0.6, so a request of 20 becomes 10. Missing zoom
     * state falls back to 1.0 for both hardware limits.
     */
    override fun setPhysicalZoom(zoomRatio: Float) {
        // 1. Store the desired zoom
        this.physicalZoom = zoomRatio
        val cam = camera ?: return
        // 2. Enforce the max
        val hardwareMax = cam.cameraInfo.zoomState.value?.maxZoomRatio ?: 1.0f
        val maxRatio    = physicalZoomRange.maxZoomRatio

        val zoomTarget = min(
            hardwareMax,
            max(
                maxRatio,
                cam.cameraInfo.zoomState.value?.minZoomRatio ?: 1.0f
            )
        )

        // 3. Enforce the min
        val hardwareMin = cam.cameraInfo.zoomState.value?.minZoomRatio ?: 1.0f
        val minRatio    = physicalZoomRange.minZoomRatio

        val zoomMin = max(
            hardwareMin,
            min(
                minRatio,
                zoomTarget
            )
        )

        applyZoom(zoomRatio, zoomMin, cam, zoomTarget)
    }

    /**
     * Both ends must lie in 0.2..100 inclusive and min must not exceed max, otherwise
     * CameraConfigurationException is thrown and the old range is kept. The new range is stored
     * before being applied, so it is also used later when no camera is bound yet.
     */
    override fun setPhysicalZoomRange(range: ZoomRange) {
        if (range.minZoomRatio !in 0.2f..100f ||
            range.maxZoomRatio !in 0.2f..100f ||
            range.minZoomRatio > range.maxZoomRatio
        ) {
            throw CameraConfigurationException("Invalid zoom range value!")
        }
        this.physicalZoomRange = range
        applyZoomRange(range)
    }

    /**
     * Keeps the camera's current ratio but clamps it into the intersection of the hardware and
     * configured ranges, and records it as physicalZoom. Example: current 3.0, hardware 1..8 and
     * range 0.5..5 give bounds 1..5, so 3.0 is kept.
     */
    fun applyZoomRange(range: ZoomRange) {
        val cam = camera ?: return

        val zoomTarget = cam.cameraInfo.zoomState.value?.zoomRatio ?: 0.0f

        val zoomMax = min(
            cam.cameraInfo.zoomState.value?.maxZoomRatio ?: 1.0f,
            range.maxZoomRatio
        )

        val zoomMin = max(
            cam.cameraInfo.zoomState.value?.minZoomRatio ?: 1.0f,
            range.minZoomRatio
        )

        physicalZoom = zoomTarget
        applyZoom(zoomTarget, zoomMin, cam, zoomMax)
    }

    fun setPictureSize(pictureSize: Size) {
        this.pictureSize = pictureSize
    }

    fun setPreviewFrameSize(frameSize: Size) {
        previewFrameSize = frameSize
    }

    /**
     * The scale type is applied to the preview immediately; frame rectangles and polygon layout
     * use the new mode from the next frame or bind onward.
     */
    override fun setPreviewMode(previewMode: PreviewMode) {
        this.previewMode = previewMode
        applyScaleType()
    }

    fun applyScaleType() {
        previewView.scaleType = toScaleType(previewMode)
    }

    /**
     * Read in startCamera, so it affects the next camera start only.
     */
    override fun setSnappingAutoAdjustment(snappingAutoAdjustment: Boolean) {
        this.snappingAutoAdjustment = snappingAutoAdjustment
    }

    /**
     * The UI level is passed straight through as a zoom ratio.
     */
    override fun setUiZoomLevel(level: Float) {
        setPhysicalZoom(level)
    }

    override fun setShutterSound(enabled: Boolean) {
        // no-op
    }

    /**
     * Uses the first camera id whose facing matches lensFacing. Autofocus is turned off and the
     * lens is driven to its minimum focus distance, the closest focus, given in diopters. A value
     * of 0 diopters means infinity, which is also what the fallback gives when the key is missing.
     */
    fun disableAutoFocus(useCaseBuilder: Preview.Builder) {
        val manager = cameraManager ?: return
        val id = manager.cameraIdList.firstOrNull { id -> isLensFacingMatch(id) } ?: return
        val chMap = manager.getCameraCharacteristics(id)
        // minimum focus distance in diopters (reciprocal meters)
        val min = chMap.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE) ?: 0.0f

        // extend the preview builder to override focus
        val ex = Camera2Interop.Extender(useCaseBuilder)
        // disable continuous auto-focus
        ex.setCaptureRequestOption(
            CaptureRequest.CONTROL_AF_MODE,
            CameraMetadata.CONTROL_AF_MODE_OFF
        )
        // focus at the minimum focus distance
        ex.setCaptureRequestOption(
            CaptureRequest.LENS_FOCUS_DISTANCE,
            min
        )
    }

    /**
     * Snaps the view's long-to-short ratio to the nearest of 4:3, 16:9 or 1:1 and returns long x
     * long/ratio. Example: 1080x2340 has ratio 2.17, nearest 16:9, giving 2340x1316. Before layout
     * both sides are 0, the ratio is NaN, no comparison wins, and the result is 0x0.
     */
    fun previewAspectSize(): Size {
        val width = this.measuredWidth
        val height = this.measuredHeight
        val long = max(width, height)
        val short = min(width, height)
        val aspect = long.toDouble() / short.toDouble()

        val allowed = listOf(
            4.0 / 3.0,
            16.0 / 9.0,
            1.0
        )

        var bestRatio = 1.0
        for (ratio in allowed) {
            if (abs(ratio - aspect) < abs(bestRatio - aspect)) {
                bestRatio = ratio
            }
        }

        val correctedHeight = (long / bestRatio).toInt()

        return Size(long, correctedHeight)
    }

    /**
     * Precedence is an explicit size first, then the largest supported size when max size is
     * forced, then configureDefaultResolution. In the forced case an empty size list leaves the
     * builder untouched. Example: 4032x3024 has ratio 1.33, which is not above about 1.667, so
     * RATIO_4_3 is set along with a 4032x3024 default resolution.
     */
    fun configureResolution(
        builder: ImageOutputConfig.Builder<*>,
        customSize: Size?,
        sizes: Array<Size>,
        openMode: ResolutionLimit
    ) {
        if (customSize != null) {
            builder.setTargetResolution(customSize)
            logger.d(TAG, "setTargetResolution called: $customSize")
        } else {
            if (forceMaxSnappingSize) {

                val targetSize = sizes.maxByOrNull { it.width * it.height }

                targetSize?.let {
                    val wide = (it.width.toDouble() / it.height.toDouble()) > 1.6666666666666667
                    val aspect = if (wide) 1 else 0
                    builder.setTargetAspectRatio(aspect)
                    logger.d(TAG, "setTargetAspectRatio called: ${aspectRatioName(aspect)}")
                    builder.setDefaultResolution(it)
                    logger.d(TAG, "setDefaultResolution called: $it")
                }
            } else {
                configureDefaultResolution(builder, sizes, openMode)
            }
        }
    }

    /**
     * One core and one max thread with an unbounded queue. DiscardPolicy makes tasks submitted
     * after shutdown be dropped silently instead of throwing RejectedExecutionException.
     */
    fun createExecutor(): ThreadPoolExecutor =
        ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue(),
            ThreadPoolExecutor.DiscardPolicy())

    /**
     * Example with a 1080x2340 view and Limit1080p: the preview aspect is 2340x1316 with
     * RATIO_16_9, so the landscape cap 1920x1080 is chosen. It is not at least 2340x1316 on both
     * sides, so it is kept, set as default, and RATIO_16_9 is targeted. With Unlimited, the
     * largest supported size whose ratio is within 0.05 of 1.78 is used, falling back to 2340x1316
     * itself.
     */
    fun configureDefaultResolution(
        builder: ImageOutputConfig.Builder<*>,
        sizes: Array<Size>,
        openMode: ResolutionLimit
    ) {
        // 1. Compute ideal aspect-ratio mode
        val previewAspect = previewAspectSize()
        val ratioIndex = targetAspectRatio()

        // 2. Determine capacity based on the resolution limit
        var capacity: Size? = when {
            // A square view, width equal to height after snapping, selects the square cap;
            // RATIO_4_3 selects the cap stored as portraitSize (1440x1080); anything else selects
            // the landscape cap.
            previewAspect.width == previewAspect.height -> openMode.squareSize
            ratioIndex == androidx.camera.core.AspectRatio.RATIO_4_3 -> openMode.portraitSize
            else                                -> openMode.landscapeSize
        }

        if (openMode == ResolutionLimit.Unlimited) {
            // Largest supported size with the preview's aspect ratio
            val limit = previewAspect
            val matching = sizes.filter {
                abs((1f * it.width / it.height) - (1f * limit.width / limit.height)) < 0.05
            }

            capacity = matching.maxByOrNull { it.width * it.height }
                ?: Size(limit.width, limit.height)
        } else if (capacity == null ||
            capacity.width >= previewAspect.width && capacity.height >= previewAspect.height) {
            capacity = previewAspect
        }

        builder.setDefaultResolution(capacity)
        logger.d(TAG, "setDefaultResolution called: $capacity")

        // 3. Apply target size or aspect ratio
        if (previewAspect.width == previewAspect.height) {
            val targetSize = Size(capacity.width, capacity.height)
            builder.setTargetResolution(targetSize)
            logger.d(TAG, "setTargetResolution called: $targetSize")
        } else {
            val aspect = targetAspectRatio()
            builder.setTargetAspectRatio(aspect)
            logger.d(TAG, "setTargetAspectRatio called: ${aspectRatioName(aspect)}")
        }
    }

    /**
     * Fades over 250 ms, then clearSnapshot hides the view, restores opacity and frees its bitmap.
     */
    fun animateSnapshotOut() {
        if (snapshotView.visibility != View.VISIBLE) return
        snapshotView.animate()
            .setDuration(250L)
            .alpha(0f)
            .withEndAction { clearSnapshot(snapshotView) }
            .start()
    }

    /**
     * Does nothing in edit mode or when no camera id matches lensFacing, leaving the previous size
     * arrays in place.
     */
    fun loadCameraSizes() {
        val manager = cameraManager ?: return

        val id = manager.cameraIdList.firstOrNull { isLensFacingMatch(it) } ?: return
        val characteristics = manager.getCameraCharacteristics(id)
        val streamMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)

        supportedPreviewSizes = streamMap?.getOutputSizes(SurfaceHolder::class.java) ?: emptyArray()
        supportedPictureSizes = streamMap?.getOutputSizes(ImageReader::class.java) ?: emptyArray()
    }

    /**
     * Unbinds every use case from the provider and clears the preview and capture references;
     * cameraProvider must already be set.
     */
    fun unbindCamera() {
        cameraProvider.unbindAll()
        preview = null
        imageCapture = null
    }

    /**
     * The provider future completes on the main executor and startCamera runs right after, so
     * every call, including each reattach through onDisplayReady, rebinds the camera.
     */
    fun fetchCameraProvider() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            startCamera()
        }, ContextCompat.getMainExecutor(context))
    }

    /** Runs [action] only when the preview use case is bound to the camera. */
    fun runIfPreviewBound(action: () -> Unit) {
        // Skips the action before the provider exists, after detach clears preview, and when
        // bindUseCases returned before binding.
        if (::cameraProvider.isInitialized) {
            val currentPreview = preview
            if (currentPreview != null && cameraProvider.isBound(currentPreview)) {
                action()
            }
        }
    }

    /**
     * Does nothing without a capture use case or with a shut-down ioExecutor. CameraX delivers the
     * in-memory image on ioExecutor.
     */
    fun takePictureNow() {
        val capture = imageCapture ?: return
        if (ioExecutor.isShutdown) return

        capture.takePicture(
            ioExecutor,
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    // After a detach the image is closed at once so CameraX gets its buffer back
                    // and no work is queued.
                    if (ioExecutor.isShutdown) {
                        image.close()
                        return
                    }
                    // UI-facing notifications are posted to the main thread, while the image
                    // itself stays on ioExecutor.
                    post { this@GalleroCameraXView.notifyPictureCallbacksNoParam() }
                    // Queued on the same single-thread executor, so processing starts after this
                    // callback returns. Picture callbacks are called from inside the
                    // ImageProcessor lambda without being posted to the main thread.
                    ioExecutor.execute(ImageProcessor(image, ioExecutor) { picture ->
                        pictureCallbacks.forEach { it.onPictureTaken(picture) }
                    })
                }

                override fun onError(exception: ImageCaptureException) {
                    logger.e(TAG, "Photo capture failed: ${exception.message}")
                    logger.logException(exception)
                    // Each capture error is reported to takePictureCallbacks as onPictureFailed.
                    notifyCaptureFailed()
                }
            }
        )
    }

    private fun notifyCaptureFailed() {
        takePictureCallbacks.forEach { it.onPictureFailed() }
    }

    private fun notifyPictureCallbacksNoParam() {
        // Runs on the main thread through the post in onCaptureSuccess; the flash view is shown
        // only when enabled, and the external capture callback is optional.
        if (snapFlashEnabled) {
            snapFlashView.show()
        }
        captureCallback?.onImageCaptured()
        logger.d(TAG, "External CaptureCallback (no-param notifier-method) called.")
    }

    /**
     * When the preview has no display yet, nothing starts and the camera waits for the next
     * attach.
     */
    private fun onDisplayReady() {
        if (previewView.display != null) {
            displayId = previewView.display.displayId
            // Apply current scale type
            applyScaleType()
            fetchCameraProvider()
            setupPinchToZoom()
        }
    }

    /**
     * The detector is created once and reused; disabling pinch clears it, and the touch listener's
     * safe call then ignores multi-finger gestures.
     */
    fun setupPinchToZoom() {
        if (!pinchToZoomEnabled.get()) {
            pinchDetector = null
            return
        }
        if (pinchDetector == null) {
            val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                // Always returns true, so the detector measures each scale factor from the
                // previous event. Example: current 2.0 and delta 1.1 give 2.2, inside bounds
                // max(1, 0.5)..min(8, 5) = 1..5 for hardware 1..8, so 2.2 is set. At 5.0 any
                // outward pinch returns early, and a delta of exactly 1 does nothing.
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val cam = camera ?: return true
                    val current = cam.cameraInfo.zoomState.value?.zoomRatio ?: 1f
                    val delta = detector.scaleFactor

                    // On abandonne le zoom si on est déjà aux bornes, ou si delta=1
                    if ((current <= physicalZoomRange.minZoomRatio && delta < 1f) ||
                        (current >= physicalZoomRange.maxZoomRatio && delta > 1f) ||
                        delta == 1f
                    ) {
                        return true
                    }

                    val newLevel = current * delta

                    // Récupère les limites du matériel
                    val hardwareMin = cam.cameraInfo.zoomState.value?.minZoomRatio ?: 1f
                    val hardwareMax = cam.cameraInfo.zoomState.value?.maxZoomRatio ?: 1f

                    // Restreint la cible aux bornes du matériel et de la plage configurée
                    val zoomMin = max(hardwareMin, physicalZoomRange.minZoomRatio)
                    val zoomMax = min(hardwareMax, physicalZoomRange.maxZoomRatio)

                    when {
                        newLevel < zoomMin -> cam.cameraControl.setZoomRatio(zoomMin)
                        newLevel > zoomMax -> cam.cameraControl.setZoomRatio(zoomMax)
                        else -> cam.cameraControl.setZoomRatio(newLevel)
                    }

                    pinchToZoomListener
                    return true
                }
            }

            pinchDetector = ScaleGestureDetector(context, scaleListener)
        }
    }

    /**
     * The future has already completed when this listener runs, so get() returns at once. An
     * exception, including cancellation when a newer focus action replaces this one, is reported
     * as a failed focus.
     */
    private fun deliverFocusResult(future: ListenableFuture<FocusMeteringResult>) {
        previewView.post {
            try {
                val result = future.get()
                onFocusComplete(result.isFocusSuccessful)
            } catch (e: Exception) {
                logger.logException(e)
                onFocusComplete(false)
            }
        }
    }

    /**
     * Acts only once a ring has been drawn. If the ring already carries a result color, it is
     * hidden instead of recolored. Otherwise it turns green or red and is hidden 1 second later,
     * unless a newer tap has reset it to white, which keeps the newer ring visible. Hiding only
     * zeroes alpha, so the circle is still drawn, just invisibly.
     */
    fun onFocusComplete(success: Boolean) {
        if (finderRect != null) {
            if (finderPaint.color != Color.WHITE) {
                finderPaint.alpha = 0
                invalidate()
                return
            }

            val color = if (success) android.R.color.holo_green_light else android.R.color.holo_red_light
            finderPaint.color = ContextCompat.getColor(context, color)
            invalidate()
            postDelayed({
                if (finderPaint.color != Color.WHITE) {
                    finderPaint.alpha = 0
                    invalidate()
                }
            }, 1000)
        }
    }

    /**
     * Focuses and meters at the center of the preview. The callback only runs when a mapper and a
     * camera exist and ioExecutor is live; otherwise takePicture's autofocus path never captures.
     */
    fun startAutofocus(autofocusCallback: AutofocusCallback?) {
        val pt = previewTransformation?.createPoint(
            (previewView.measuredWidth / 2).toFloat(),
            (previewView.measuredHeight / 2).toFloat())
        pt?.let {
            val focusAction = FocusMeteringAction.Builder(it, FocusMeteringAction.FLAG_AF)
                .addPoint(it, FocusMeteringAction.FLAG_AE)
                .setAutoCancelDuration(5, TimeUnit.SECONDS)
                .build()

            // Trigger focus
            val future = camera?.cameraControl?.startFocusAndMetering(focusAction)

            // Register for results
            if (!ioExecutor.isShutdown && future != null) {
                future.addListener({
                    onFocusCompleteCallback(future, autofocusCallback)
                }, ioExecutor)
            }
        }
    }

    /**
     * The callback runs in finally, so capture continues after success, failure or cancellation of
     * the focus. It runs on ioExecutor, which is why the callback in takePicture posts back to the
     * view.
     */
    private fun onFocusCompleteCallback(future: ListenableFuture<FocusMeteringResult>, autofocusCallback: AutofocusCallback?) {
        try {
            val result = future.get()
        } catch (e: Exception) {
            logger.logException(e)
        } finally {
            autofocusCallback?.onComplete()
        }
    }

    /**
     * Reports device angles at the fastest sensor rate; it starts disabled and is enabled only by
     * bindUseCases.
     */
    inner class OrientationListener constructor(context: Context?) :
        OrientationEventListener(context, SensorManager.SENSOR_DELAY_FASTEST) {
        var enabled: Boolean = false
        var lastRotation = -1

        init {
            this.disable()
        }

        /**
         * Returns the right angle within less than 45 degrees of the reading, otherwise 0. For
         * example 100 gives 90, 300 gives 270, and 340 falls through to 0.
         */
        fun snapToRightAngle(angle: Int): Int {
            for (angleR in ROTATION_ANGLES) {
                if (abs(angle - angleR) < SNAP_ANGLE) return angleR
            }
            return ORIENTATION_OFFSET
        }

        override fun disable() {
            enabled = false
            super.disable()
        }

        override fun enable() {
            enabled = true
            super.enable()
        }

        /**
         * Applies a rotation only when the snapped angle changes, and only while a camera is
         * bound. Device angles map to display rotation constants in the opposite direction: 90
         * becomes 3 (ROTATION_270) and 270 becomes 1 (ROTATION_90). Only capture and analysis are
         * updated here; the preview's rotation is updated by displayListener.
         */
        override fun onOrientationChanged(orientation: Int) {
            if (camera != null && canDetectOrientation() && orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
                val rotation: Int = snapToRightAngle(orientation)
                if (rotation != lastRotation) {

                    val displayRotation = when (rotation) {
                        90   -> 3
                        180  -> 2
                        270  -> 1
                        else -> 0
                    }
                    logger.d("GalleroCameraXView", "Rotation changed: $displayRotation")
                    imageCapture?.targetRotation = displayRotation
                    imageAnalysis?.targetRotation = displayRotation
                    lastRotation = rotation
                }
            }
        }
    }

    /**
     * Alpha is restored to 1 after the fade so the next snapshot appears opaque. The bitmap is
     * recycled before the view drops its reference.
     */
    private fun clearSnapshot(imageView: ImageView) {
        imageView.visibility = View.GONE
        imageView.alpha = 1f
        (imageView.drawable as BitmapDrawable?)?.bitmap?.recycle()
        imageView.setImageBitmap(null)
    }

    fun isLensFacingMatch(id: String): Boolean {
        // Without a camera manager every id matches. CameraX and camera2 use the same numbers for
        // front and back lenses, so the facing value can be compared with lensFacing directly.
        val manager = cameraManager ?: return true
        val characteristics = manager.getCameraCharacteristics(id)
        val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
        return facing != null && facing.toInt() == lensFacing
    }

    companion object {
        private const val TAG = "GalleroCameraXView"

        private const val ORIENTATION_OFFSET = 0
        private const val SNAP_ANGLE = 45
        private val ROTATION_ANGLES = intArrayOf(0, 90, 180, 270)
    }

    /**
     * Caps for configureDefaultResolution. Limit1080p gives a 16:9 cap of 1920x1080, a 4:3 cap of
     * 1440x1080 and a square cap of 1080x1080. Unlimited has no caps, so the largest supported
     * size matching the view's aspect is used.
     */
    sealed class ResolutionLimit(
        val landscapeSize: Size?,
        val portraitSize: Size?,
        val squareSize: Size?
    ) {
        object Limit1080p : ResolutionLimit(
            Size(1920, 1080),
            Size(1440, 1080),
            Size(1080, 1080)
        )
        object Unlimited : ResolutionLimit(
            null,
            null,
            null
        )
    }

    /** Image analyzer delivering preview frames to the frame handlers. */
    inner class FrameAnalyzer : ImageAnalysis.Analyzer {
        /**
         * Written through addHandler under the set's own lock and copied under that lock in
         * processFrame; findFrameHandler reads it without locking.
         */
        val frameHandlers: MutableSet<FrameHandler> = LinkedHashSet()
        /**
         * Counts frames between acceptance in analyze and the end of processFrame. It also serves
         * as the lock shared with onDetachedFromWindow around frameExecutor shutdown.
         */
        val pendingFrames = AtomicInteger(0)

        /**
         * Lets at most one frame be in flight, and frames arriving meanwhile are closed and
         * dropped. For the front camera the rotation is turned by 180 degrees, so 270 becomes 90.
         * Every early exit after the increment must decrement, or all later frames are dropped.
         */
        override fun analyze(image: ImageProxy) {
            // Skip if still waiting for previous processing to finish or no handlers
            if (hasPendingFrames() || frameHandlers.isEmpty()) {
                image.close()
                return
            }

            pendingFrames.incrementAndGet()

            // Prepare orientation
            val rotation = if (cameraModule == CameraModule.FRONT)
                (image.imageInfo.rotationDegrees + 180) % 360
            else
                image.imageInfo.rotationDegrees
            val width = image.width
            val height = image.height

            // Convert ImageProxy to NV21 ByteArray
            val data = YuvConverter.imageToNv21(image)
            // The image is closed right after conversion, so CameraX gets its buffer back before
            // the slow mirroring and processing.
            image.close()

            // Handle front-camera mirroring
            val processed = if (cameraModule == CameraModule.FRONT)
                mirrorFrame(data, width, height, rotation)
            else
                data

            // This lock keeps the isShutdown check and the submit together against the shutdown in
            // onDetachedFromWindow.
            synchronized(pendingFrames) {
                if (frameExecutor.isShutdown) {
                    pendingFrames.decrementAndGet()
                    return
                }

                // Dispatch processing off the main thread
                frameExecutor.execute {
                    processFrame(rotation, width, height, processed)
                }
            }
        }

        /**
         * Mirror the NV21 frame horizontally or vertically based on frame rotation.
         */
        fun mirrorFrame(data: ByteArray,
                        width: Int,
                        height: Int,
                        rotation: Int
        ): ByteArray {
            // Create a software bitmap from NV21
            val bitmap = YuvConverter.nv21ToBitmap(data, width, height, 0)
            // Sideways frames at 90 and 270 degrees are flipped on the x axis; all other rotations
            // are flipped on the y axis.
            val matrix = Matrix().apply {
                when (rotation) {
                    90, 270 -> preScale(-1f, 1f)
                    180     -> preScale(1f, -1f)
                    else    -> preScale(1f, -1f)
                }
            }
            // The bitmap is flipped at full size with filtering, then converted back to NV21 at
            // the original width and height. Both bitmaps are recycled to release their pixel
            // memory at once.
            val flipped = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
            val result = BitmapYuvConverter.convert(flipped, width, height)
            bitmap.recycle()
            flipped.recycle()
            return result
        }

        /**
         * Perform actual image processing: compute overlay rectangles and notify handlers.
         */
        private fun processFrame(rotation: Int,
                                 width: Int,
                                 height: Int,
                                 data: ByteArray) {
            // Determine logical frame dimensions based on rotation
            val frameW = if (rotation == 0 || rotation == 180) {
                // frameW and frameH are the frame's size as displayed. At 0 or 180 the longer side
                // is the width; at 90 or 270 it is the height. Example: a 1920x1080 frame at 90
                // degrees gives 1080x1920.
                if (width < height) height else width
            } else {
                if (width > height) height else width
            }
            val frameH = if (rotation == 0 || rotation == 180) {
                if (width < height) width else height
            } else {
                if (width > height) width else height
            }

            // Compute finder and preview rectangles
            val finderRect = calculateFinderRect(frameW, frameH, previewMode)
            // Both rectangles are computed on frameExecutor from the current view measurements and
            // preview mode, so a layout change is reflected from the next frame.
            val previewRect = calculatePreviewRect(frameW, frameH, previewMode)

            // Compute absolute finder rectangle in pixels if present
            val computedFinder = if (finderRect != null) {
                // Normalized values are scaled back to displayed-frame pixels, for example 0.194
                // of 1080 is about 209.
                val left   = (finderRect.left   * frameW).toInt()
                val top    = (finderRect.top    * frameH).toInt()
                val right  = (finderRect.right  * frameW).toInt()
                val bottom = (finderRect.bottom * frameH).toInt()
                val rect   = Rect(left, top, right, bottom)

                // Validate bounds
                if (left < 0 || left > frameW || top < 0 || top > frameH ||
                    right < 0 || right > frameW || bottom < 0 || bottom > frameH ||
                    rect.width() <= 0 || rect.height() <= 0
                ) {
                    // A finder that falls outside the frame, or has no area, drops the frame for
                    // every handler; the counter is released so the next frame is accepted.
                    logger.e("Camera", "Finder overlay layout does not fit to the Camera preview frame.")
                    pendingFrames.decrementAndGet()
                    return
                }
                // The corners are stored clockwise from top-left in normalized coordinates.
                detectedPolygon = listOf(
                    PointF(finderRect.left, finderRect.top),
                    PointF(finderRect.right, finderRect.top),
                    PointF(finderRect.right, finderRect.bottom),
                    PointF(finderRect.left, finderRect.bottom),
                )
                rect
            } else {
                detectedPolygon = listOf()
                null
            }

            // Dispatch the frame to the attached FrameHandlers until one accepts it
            var accepted = false
            // A copy is taken under the set's lock, so a handler added during delivery cannot
            // break the iteration.
            val handlersSnapshot = synchronized(frameHandlers) { frameHandlers.toList() }
            // Handlers are tried in registration order, and the first one returning true stops
            // delivery to the rest. Each Frame carries the unrotated width, height and rotation,
            // while the finder rect is in displayed-frame pixels.
            handlersSnapshot.forEach { handler ->
                if (!accepted) {
                    accepted = handler.process(
                        FrameHandler.Frame(
                            data,
                            width,
                            height,
                            rotation,
                            computedFinder,
                            previewRect,
                            overlayPadding,
                            overlayMargin
                        )
                    )
                }
            }

            // Mark processing complete
            pendingFrames.decrementAndGet()
        }

        /**
         * Compares runtime classes exactly and returns the first match in registration order.
         */
        fun findFrameHandler(clazz: Class<*>): FrameHandler? {
            return frameHandlers.firstOrNull { it.javaClass == clazz }
        }

        fun addHandler(frameHandler: FrameHandler) {
            // Locks on the set itself. processFrame copies it under this lock before iterating.
            synchronized(frameHandlers) {
                frameHandlers.add(frameHandler)
            }
        }

        /**
         * With only one frame allowed in flight, this is true while the single accepted frame is
         * still being processed.
         */
        fun hasPendingFrames(): Boolean {
            return pendingFrames.get() >= 1
        }
    }

    /**
     * Forwards ON_START as onResume and ON_STOP as onPause. It removes itself from the lifecycle
     * on ON_DESTROY but stays in stateCallbacks.
     */
    inner class CameraStateObserver(
        val stateCallback: CameraStateCallback
    ) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> stateCallback.onResume()
                Lifecycle.Event.ON_STOP -> stateCallback.onPause()
                Lifecycle.Event.ON_DESTROY -> {
                    source.lifecycle.removeObserver(this)
                }
                else -> Unit
            }
        }
    }
}
