/*
 * Runs a legacy android.hardware.Camera preview and feeds its NV21 frames to registered
 * FrameHandlers, while also handling touch focus, pinch zoom and programmatic zoom. The camera
 * calls PreviewFrameDispatcher.onPreviewFrame, which queues work on a single background thread.
 * processFrame works out the finder and visible-preview rectangles, mirrors front-camera frames,
 * and offers the frame to each handler in turn until one claims it. finishFrame then returns the
 * buffer. The framesInProcessing counter is shared state: while any frame is counted, new frames
 * are refused. configureCamera runs only while the preview is running; it re-applies the stored
 * focus and zoom settings and re-registers preview buffers for the current size.
 */
package io.gallero.sdk.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.Camera
import android.os.Handler
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.children

import camera.capture.CameraModule
import camera.capture.CameraOpenCallback
import camera.capture.CaptureCallback
import capture.DefaultSearchNavigator
import camera.capture.PictureCallback
import camera.capture.PictureCaptureController
import capture.PreviewBuffer
import camera.capture.PreviewMode
import camera.capture.ZoomRange

import core.AutoFocusTask
import core.BaseCameraView
import core.CancelAutoFocusTask
import core.ReconfigureTask

import image.BitmapEncoder
import image.PreviewSizeUtils
import camera.YuvConverter

import io.gallero.sdk.exceptions.camera.CameraParametersException
import io.gallero.sdk.ui.camera.FinderOverlayView
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import io.gallero.sdk.util.snap.Utils

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import overlay.OverlayView
import res.Dimens
import transaction.Transaction

/**
 * Many camera-facing calls are posted elsewhere: focus and reconfigure work goes to
 * BaseCameraView.backgroundHandler, zoom and shutter work goes to the view's handler, and UI
 * updates go through post. Fields such as focusRect and autoFocusActive are therefore read and
 * written from different queues.
 */
internal class CameraView(context: Context) : BaseCameraView(context) {

  /**
   * Notified after every autofocus result, and also when a touch focus request is skipped, so the
   * listener always hears back once per attempt.
   */
  interface AutofocusCallback {
    fun onAutofocus()

    companion object {
      // A single shared no-op instance, so autofocusCallback is never null and can be called
      // without checks.
      private val noOp = object : AutofocusCallback {
        override fun onAutofocus() = Unit
      }

      fun empty(): AutofocusCallback = noOp
    }
  }

  /**
   * Draws the touch-focus square in dispatchDraw. Its colour doubles as state: white means a focus
   * attempt is pending, and green, red or transparent means a result has been shown.
   */
  private val paint = Paint()
  private var cameraOpenCallback: CameraOpenCallback = CameraOpenCallback.EMPTY
  private var autofocusCallback: AutofocusCallback = AutofocusCallback.empty()

  /**
   * Optical zoom level as a fraction of the maximum zoom index, -1 while unset.
   */
  private var opticalZoomLevel = -1f

  /**
   * Absolute zoom as a magnification factor, -1 while unset.
   */
  private var absoluteZoomValue = -1f
  private var opticalZoomRange = ZoomRange()

  private val logger: Logger = LoggerProvider.getLogger()
  private var autoFocusOnTouch = true

  /**
   * Focus size bounds in pixels, read once from resources and copied into every FrameHandler.Frame
   * built in handleFrame.
   */
  private val focusSizeMin: Int
  private val focusSizeMax: Int
  /**
   * -1 means no finder view is configured; finderRectForPreview and adjustFinderView then skip all
   * finder work.
   */
  private var finderViewId = -1

  /**
   * Normalized finder corners. When non-empty and no touch rect is set, they shape the focus and
   * metering area.
   */
  private var finderPoints = emptyList<PointF>()
  /**
   * Created with the no-argument constructor, so it runs on the looper of the thread that builds
   * the view. It schedules the return to continuous focus after a touch focus.
   */
  private val focusHandler = Handler()


  /**
   * Ends a touch-focus cycle by cancelling autofocus and switching back to continuous focus. It is
   * scheduled 1 s after configureCamera and 5 s after a touch focus starts.
   */
  private val resetFocusRunnable = Runnable {
    runContinuousFocus()
  }
  /**
   * Gates pinch zoom in both onTouchEvent and initScaleDetector. When false, multi-touch events
   * fall through to normal touch handling.
   */
  private val pinchZoomEnabled = AtomicBoolean(true)

  /**
   * The focus square starts white with a stroke width from resources. startTouchFocus resets it to
   * white before each new attempt.
   */
  init {
    paint.color = resources.getColor(android.R.color.white)
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = resources.getDimension(Dimens.focusStrokeWidth)
    paint.isAntiAlias = true

    focusSizeMin = context.resources.getDimensionPixelSize(Dimens.minFocusSize)
    focusSizeMax = context.resources.getDimensionPixelSize(Dimens.maxFocusSize)
  }

  /**
   * Implements both the SDK-facing PreviewBuffer and the camera's preview callback. Frames flow
   * from onPreviewFrame through queueFrame and processFrame, then dispatchFrame for each handler,
   * and finally finishFrame. All of this runs in FIFO order on the single executor thread.
   */
  inner class PreviewFrameDispatcher : PreviewBuffer, Camera.PreviewCallback {
    var previewWidth = 0
    var previewHeight = 0
    /**
     * Incremented in onFrameQueued and decremented in onFrameDone. While it is at least 1,
     * onPreviewFrame drops incoming frames.
     */
    val framesInProcessing = AtomicInteger(0)
    /**
     * A LinkedHashSet, so handlers are offered frames in the order they were added. Adding the
     * same instance twice has no effect.
     */
    val frameHandlers = mutableSetOf<FrameHandler>()
    /**
     * Volatile because onAttachedToWindow can swap in a fresh executor while the camera thread
     * still reads this field.
     */
    @Volatile
    var executor = createFrameExecutor()

    /**
     * Matches only the exact runtime class, not subclasses, and returns the first match in
     * insertion order.
     */
    override fun getFrameHandler(clazz: Class<*>): FrameHandler? {
      logger.logMethod()

      frameHandlers.forEach { h ->
        if (h::class.java == clazz) {
          return h
        }
      }

      return null
    }

    /**
     * Locks on the set itself, the same monitor onPreviewFrame and processFrame use while
     * iterating.
     */
    override fun addFrameHandler(frameHandler: FrameHandler) {
      logger.logMethod()

      synchronized(frameHandlers) {
        frameHandlers.add(frameHandler)
      }
    }

    /**
     * Unregisters the callback before the size fields change, so a frame arriving mid-update is
     * not read with a mismatched width and height. Two buffers are then handed over for the new
     * size.
     */
    @Synchronized
    fun setPreviewSize(width: Int, height: Int) {
      // Remove previous callback
      this@CameraView.setPreviewCallbackSync(null)
      previewWidth = width
      previewHeight = height
      // Register again and hand over two buffers for the new size
      this@CameraView.setPreviewCallbackSync(this)
      // Each buffer holds one NV21 frame. For 640x480 that is 12 bits × 307200 / 8 = 460800 bytes,
      // as computed in createBuffer.
      val buffer = createBuffer(width, height)
      this@CameraView.addPreviewBuffer(buffer)
      this@CameraView.addPreviewBuffer(createBuffer(width, height))
    }

    /**
     * Returns the finder overlay's bounds as 0..1 fractions of the scaled preview frame, or null
     * when there is no visible finder in the grandparent container. The container is treated as
     * showing the preview scaled to fill or fit. For example, a 1080x1920 container with a 480x640
     * frame gives hRatio 3 and wRatio 2.25. In FILL_IN, the scaled frame is 1440x1920, the
     * horizontal margin is 180, and an overlay left of 100 maps to 280/1440 ≈ 0.194.
     */
    fun finderRectForPreview(width: Int, height: Int, fillMode: PreviewMode): RectF? {
      if (parent == null || parent.parent == null) {
        return null
      }

      // The finder is looked up in the grandparent, the container that holds both this view's
      // parent and the overlay.
      val container = (parent.parent as? ViewGroup) ?: return null

      if (finderViewId == -1) {
        return null
      }

      var findView = container.findViewById<View?>(finderViewId)
      if (findView == null || findView.visibility != View.VISIBLE) {
        return null
      }

      val containerWidth = container.measuredWidth
      val containerHeight = container.measuredHeight
      val containerRect = Rect()
      findView.getDrawingRect(containerRect)
      // Converts the finder's drawing rect into container coordinates, so it can be compared with
      // the container-sized preview.
      container.offsetDescendantRectToMyCoords(findView, containerRect)
      var padLeft = findView.paddingLeft
      var padTop = findView.paddingTop
      var padRight = findView.paddingRight
      var padBottom = findView.paddingBottom
      // FinderOverlayView supplies its own overlay insets, which replace the view's normal padding
      // when cutting out the finder hole.
      if (findView is FinderOverlayView) {
        padLeft = findView.overlayLeftPadding
        padRight = findView.overlayRightPadding
        padTop = findView.overlayTopPadding
        padBottom = findView.overlayBottomPadding
      }
      val overlayRect = Rect(
        containerRect.left + padLeft,
        containerRect.top + padTop,
        containerRect.right - padRight,
        containerRect.bottom - padBottom
      )

      // Scale factors that would stretch the frame to the container's height or width. Their
      // comparison decides which axis matches exactly.
      val hRatio = containerHeight.toDouble() / height
      val wRatio = containerWidth.toDouble() / width
      // FILL_IN fits the axis with the smaller ratio and crops the other; otherwise the
      // larger-ratio choice is inverted and the frame is letterboxed. For example, with hRatio 3
      // and wRatio 2.25, FILL_IN scales by height and FIT_IN scales by width.
      val fitWidth = if (fillMode == PreviewMode.FILL_IN) !(hRatio > wRatio) else hRatio > wRatio
      val newWidth: Int
      val newHeight: Int
      if (fitWidth) {
        newWidth = containerWidth
        newHeight = (wRatio * height.toDouble()).toInt()
      } else {
        newWidth = (hRatio * width.toDouble()).toInt()
        newHeight = containerHeight
      }
      // Half of the overflow (when cropping) or underflow (when letterboxing). Adding it shifts
      // container coordinates into scaled-frame coordinates; the value is negative when
      // letterboxed.
      val hMargin = (newHeight - containerHeight) / 2
      val wMargin = (newWidth - containerWidth) / 2
      // Each edge is divided by the scaled frame size and clamped to 0..1, so a finder outside the
      // frame's visible part collapses onto the border.
      return RectF(
        (overlayRect.left + wMargin).toFloat().let {
          min(1f, max(it / newWidth, 0f))
        },

        (overlayRect.top + hMargin).toFloat().let {
          min(1f, max(it / newHeight, 0f))
        },

        (overlayRect.right + wMargin).toFloat().let {
          min(1f, max(it / newWidth, 0f))
        },

        (overlayRect.bottom + hMargin).toFloat().let {
          min(1f, max(it / newHeight, 0f))
        },
      )
    }

    /**
     * Returns the part of the frame that is actually visible in this view, as 0..1 fractions. It
     * uses this view's own measured size rather than the container's.
     */
    fun previewRectForSize(width: Int, height: Int, fillMode: PreviewMode): RectF {
      if (fillMode == PreviewMode.FIT_IN) { // FIT_IN mode always uses whole preview rect
        return RectF(0f, 0f, 1f, 1f)
      }

      // For example, a 1080x1920 view with a 480x640 frame scales to 1440x1920, so wMargin is 180
      // and the result is (0.125, 0, 0.875, 1): the frame's centre three quarters.
      val containerWidth = measuredWidth
      val containerHeight = measuredHeight
      val hRatio = containerHeight.toDouble() / height
      val wRatio = containerWidth.toDouble() / width
      val newWidth: Int
      val newHeight: Int
      // In FILL_IN mode the larger ratio always wins, so the frame covers the whole view and only
      // cropping is possible.
      if (hRatio > wRatio) {
        newWidth = (hRatio * width.toDouble()).toInt()
        newHeight = containerHeight
      } else {
        newWidth = containerWidth
        newHeight = (wRatio * height.toDouble()).toInt()
      }
      val hMargin = (newHeight - containerHeight) / 2
      val wMargin = (newWidth - containerWidth) / 2
      return RectF(
        (wMargin).toFloat().let {
          min(1f, max(it / newWidth, 0f))
        },

        (hMargin).toFloat().let {
          min(1f, max(it / newHeight, 0f))
        },

        (newWidth - wMargin).toFloat().let {
          min(1f, max(it / newWidth, 0f))
        },

        (newHeight - hMargin).toFloat().let {
          min(1f, max(it / newHeight, 0f))
        },
      )
    }

    /**
     * Queues one handler call. Because the executor has a single thread, handler calls run one
     * after another and later ones can see the handled flag set by earlier ones.
     */
    fun dispatchFrame(
      handled: AtomicBoolean, frameHandler: FrameHandler, frame: ByteArray, width: Int, height: Int,
      orientation: Int, finderRect: Rect?, previewRect: RectF,
    ) {
      // After onDetachedFromWindow shuts the executor down, frames are dropped here instead of
      // being submitted.
      if (executor.isShutdown) {
        return
      }

      try {
        executor.execute {
          handleFrame(handled, frameHandler, frame, width, height, orientation, finderRect, previewRect, this@CameraView)
        }
      } catch (e: Exception) {
        logger.logException(e)
      }
    }

    /**
     * Two separate tasks in a fixed order: the counter is raised before processing starts, and
     * both run on the same FIFO thread.
     */
    private fun queueFrame(frame: ByteArray) {
      if (executor.isShutdown) {
        return
      }

      try {
        executor.execute {
          onFrameQueued(this@CameraView, this)
        }
        executor.execute {
          processFrame(this, this@CameraView, frame)
        }
      } catch (e: Exception) {
        logger.logException(e)
      }
    }

    /**
     * Queued after all the handler tasks for this frame, so it runs only once every handler has
     * had its turn.
     */
    fun finishFrame(frame: ByteArray, handled: AtomicBoolean) {
      if (executor.isShutdown) {
        return
      }

      try {
        executor.execute {
          onFrameDone(this@CameraView, handled, this, frame)
        }
      } catch (e: Exception) {
        logger.logException(e)
      }
    }

    /**
     * NV21 uses 12 bits per pixel, so the byte size is width × height × 3 / 2.
     */
    private fun createBuffer(width: Int, height: Int): ByteArray {
      return ByteArray(
        ImageFormat.getBitsPerPixel(ImageFormat.NV21) * (width * height) / 8
      )
    }

    /**
     * Despite its name, this mirrors the frame rather than rotating it. It flips horizontally when
     * the display orientation is 0 or 180 and vertically otherwise, then encodes the result with
     * BitmapEncoder at the original preview size.
     */
    fun rotateFrame(frame: ByteArray): ByteArray {
      val bitmap = YuvConverter.nv21ToBitmap(frame, previewWidth, previewHeight, 0)
      val matrix = Matrix()

      if ((displayOrientation == 0 || displayOrientation == 180)) {
        matrix.preScale(-1f, 1f)
      } else {
        matrix.preScale(1f, -1f)
      }

      val imageBitmap = Bitmap.createBitmap(
        bitmap, 0, 0, previewWidth, previewHeight, matrix, true
      )
      val imageByteArray = BitmapEncoder.encode(imageBitmap, previewWidth, previewHeight)
      // Both intermediate bitmaps are recycled once the encoded bytes are in hand, since only the
      // byte array is returned.
      bitmap.recycle()
      imageBitmap.recycle()

      return imageByteArray
    }

    // Busy while at least one frame is being processed.
    val isBusy: Boolean
      get() = framesInProcessing.get() >= 1


    /**
     * True only for a front-facing camera in a 90 or 270 display orientation. processFrame then
     * adds 180 degrees to the orientation it reports.
     */
    fun isFrontMirrored(): Boolean {
      val cameraInfo = Camera.CameraInfo()
      Camera.getCameraInfo(cameraHost.getCameraId(), cameraInfo)
      return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT &&
        (displayOrientation % 180 != 0)
    }

    /**
     * Called by the camera with a filled preview buffer. Synchronized on the dispatcher, so it
     * cannot interleave with setPreviewSize.
     */
    @Synchronized
    override fun onPreviewFrame(bs: ByteArray?, camera: Camera) {
      if (bs == null) {
        return
      }

      // Dropping the frame still hands its buffer back, so the camera keeps a buffer to fill next.
      if (isBusy) {
        // Return frame buffer for reuse
        releasePreviewBuffer(bs)
        logger.e("Camera", "Frame rejected - too many frames in processing")
        return
      }

      // Holding the handler-set lock while queueing keeps addFrameHandler from changing the set at
      // the same moment.
      synchronized(frameHandlers) {
        queueFrame(bs)
      }
    }
  }

  /**
   * A single dispatcher lives for the view's lifetime. Only its executor is replaced when the view
   * reattaches.
   */
  private val frameDispatcher = PreviewFrameDispatcher()

  val previewBuffer: PreviewBuffer
    get() = frameDispatcher

  /**
   * Set in onCameraSet. Zoom and shutter calls are ignored while it is still null.
   */
  private var camera: Camera? = null
  /**
   * True only between scheduleTouchFocus starting an autofocus and its result or reset. It blocks
   * canAutoFocus, so touches cannot stack focus requests.
   */
  private var autoFocusActive = false

  private var previewRunning = false
  /**
   * Time of the last successful autofocus, or 0 after a failure. scheduleTouchFocus skips new
   * requests within 3 s of it.
   */
  private var lastFocusTime = 0L
  /**
   * Touch-focus square in view pixels. It is drawn in dispatchDraw and takes priority when
   * building focus areas; configureCamera clears it.
   */
  private var focusRect: Rect? = null
  private var scaleGestureDetector: ScaleGestureDetector? = null

  /**
   * Shutting the executor down makes every later dispatch call return early. onAttachedToWindow
   * builds a new one.
   */
  override fun onDetachedFromWindow() {
    logger.logMethod()

    super.onDetachedFromWindow()
    frameDispatcher.executor.shutdown()
  }

  /**
   * Has one core and one maximum thread, so all frame tasks run strictly in submission order. The
   * queue is unbounded, so DiscardPolicy silently drops tasks only once the executor has been shut
   * down.
   */
  private fun createFrameExecutor(): ThreadPoolExecutor = ThreadPoolExecutor(
    // a single background thread handles all frames
    1, 1,
    0L, TimeUnit.MILLISECONDS,
    LinkedBlockingQueue(),
    { runnable ->
      Thread(runnable).apply {
        name = "FRAME_DISPATCHER"
      }
    },
    ThreadPoolExecutor.DiscardPolicy()
  )

  /**
   * Fails with a ClassCastException if cameraHost is not a PictureCaptureController; every other
   * cast of cameraHost in this class makes the same assumption.
   */
  fun addPictureCallback(pictureCallback: PictureCallback) {
    logger.logMethod()

    (cameraHost as PictureCaptureController).addPictureCallback(pictureCallback)
  }

  /**
   * Resets the focus and enables continuous autofocus.
   */
  fun runContinuousFocus() {
    // The parameter object is read, changed and written back as one unit, so a RuntimeException
    // from the camera leaves the previous focus mode in place.
    logger.logMethod()

    resetFocus()

    try {
      val params = cameraParameters
      Utils.enableContinuousFocus(params)
      setCameraParameters(params)
    } catch (e: RuntimeException) {
      logger.logException(e)
    }
  }

  /**
   * Cancels a pending autofocus and clears the focus highlight.
   */
  fun resetFocus() {
    logger.logMethod()

    // The cancellation runs on the background camera thread, while the highlight is cleared on the
    // UI thread via post.
    BaseCameraView.backgroundHandler.post(CancelAutoFocusTask(this))
    autoFocusActive = false
    // Removes the pending 5 s reset scheduled by scheduleTouchFocus, so it cannot fire after this
    // reset has already happened.
    focusHandler.removeCallbacks(resetFocusRunnable)
    post {
      highlightFocus(false)
    }
  }

  /**
   * Sets whether the camera should focus on touches on the
   * preview area. Defaults to true.
   *
   * @param autoFocusOnTouch to enable / disable
   */
  fun setAutoFocusOnTouch(autoFocusOnTouch: Boolean) {
    this.autoFocusOnTouch = autoFocusOnTouch
  }

  /**
   * Adds the local in-flight check to the base class's own condition.
   */
  override fun canAutoFocus(): Boolean {
    logger.logMethod()

    return super.canAutoFocus() && !autoFocusActive
  }

  /**
   * The open callback is posted, so listeners run on the UI thread after the camera field has been
   * stored.
   */
  override fun onCameraSet(camera: Camera) {
    logger.logMethod()

    super.onCameraSet(camera)
    this.camera = camera
    post {
      cameraOpenCallback.onCameraOpened()
    }
  }

  /**
   * A stopped preview also stops frame delivery; the callback is cleared under the dispatcher
   * lock, the same lock setPreviewSize holds.
   */
  override fun onPreviewStopped() {
    logger.logMethod()

    removeCallbacks(resetFocusRunnable)
    super.onPreviewStopped()
    previewRunning = false

    synchronized(frameDispatcher) {
      setPreviewCallback(null)
    }
  }

  override fun onPreviewStarted() {
    logger.logMethod()

    super.onPreviewStarted()
    previewRunning = true
  }

  /**
   * Runs later on the view's handler and does nothing if no camera is set yet, or if CameraInfo
   * reports the sound cannot be turned off.
   */
  fun setShutterSound(enabled: Boolean) {
    logger.logMethod()

    handler?.post {
      val info = Camera.CameraInfo()
      Camera.getCameraInfo(cameraHost.getCameraId(), info)
      val c = camera
      if (c != null) {
        if (info.canDisableShutterSound) {
          try {
            c.enableShutterSound(enabled)
          } catch (e: RuntimeException) {
            Log.e("CameraView", "Could not work with camera?", e)
          }
        }
      }
    }
  }

  fun setCameraModule(cameraModule: CameraModule) {
    (cameraHost as PictureCaptureController).setCameraFacing(cameraModule)
  }

  /**
   * Builds a single focus/metering area with the maximum weight of 1000. It uses the touch square
   * if one exists, otherwise the finder's vertical extent, otherwise a 150-unit square at the
   * sensor centre. Camera areas use a coordinate space running from -1000 to 1000 on both axes.
   */
  private val areas: List<Camera.Area>
    get() {
      // View pixels are first divided by the view size. For example, left 300 in a 1080-wide view
      // gives 0.278, which maps to -444.
      val rectangle: Rect = if (focusRect != null) {
        Rect(
          toCameraCoordinate(focusRect!!.left / width.toFloat()),
          toCameraCoordinate(focusRect!!.top / height.toFloat()),
          toCameraCoordinate(focusRect!!.right / width.toFloat()),
          toCameraCoordinate(focusRect!!.bottom / height.toFloat())
        )
      } else if (finderPoints.isNotEmpty()) {
        // The min/max start at the opposite ends of 0..1, so the first point always replaces them.
        var minX = 1f
        var minY = 1f
        var maxX = 0f
        var maxY = 0f
        for (finderPoint in finderPoints) {
          minX = min(finderPoint.x, minX)
          maxX = max(finderPoint.x, maxX)
          minY = min(finderPoint.y, minY)
          maxY = max(finderPoint.y, maxY)
        }
        // Builds a strip 0.15 wide in normalized x around centerX that spans the finder's full
        // height.
        val centerX = (maxX - minX) / 2
        Rect(
          toCameraCoordinate(centerX - 0.075f),
          toCameraCoordinate(minY),
          toCameraCoordinate(centerX + 0.075f),
          toCameraCoordinate(maxY)
        )
      } else {
        Rect(-75, -75, 75, 75)
      }
      val area = Camera.Area(rectangle, 1000)
      val areas = ArrayList<Camera.Area>()
      areas.add(area)
      return areas
    }

  // Maps a normalized 0..1 coordinate to the camera's -1000..1000 area space.
  private fun toCameraCoordinate(point: Float): Int {
    // Examples: 0 maps to -1000, 0.5 to 0 and 1 to 1000; values outside 0..1 are clamped to the
    // ends.
    return min(1000, max(-1000, (point * 1000 * 2 + -1000).roundToInt()))
  }

  /**
   * Two or more pointers go to pinch zoom, which also cancels any focus in progress. A
   * single-finger down starts touch focus only when autofocus is allowed and enabled. Everything
   * else goes to the default handling.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    val isZoom = pinchZoomEnabled.get() && event.pointerCount > 1
    if (isZoom) {
      resetFocus()
      scaleGestureDetector?.onTouchEvent(event)
      return true
    }
    return if (event.action == MotionEvent.ACTION_DOWN && canAutoFocus() && autoFocusOnTouch && event.pointerCount == 1) {
      startTouchFocus(event)
      true
    } else {
      super.onTouchEvent(event)
    }
  }

  override fun requestReconfigure() {
    logger.logMethod()

    // Skipped while the preview is stopped or no parameters are available; configureCamera would
    // return early in that case anyway.
    if (previewRunning && cameraParameters != null) {
      BaseCameraView.backgroundHandler.post(ReconfigureTask(this))
    }
  }

  /**
   * Runs the reconfiguration posted by requestReconfigure. Touch and finder focus state is cleared
   * first, so applyFocusAreas falls back to the centre area.
   */
  override fun configureCamera() {
    logger.logMethod()

    if (!previewRunning) {
      return
    }

    finderPoints = emptyList()
    focusRect = null
    autoFocusActive = false
    // Settings are applied in order: picture size and format, focus areas, optical zoom level,
    // then absolute zoom. Absolute zoom is applied last, so it wins when both zoom values are set.
    // Everything is then written in one call.
    val params = cameraParameters
    if (params != null) {
      try {
        applyPictureParameters(params)
        applyFocusAreas(params)
        applyOpticalZoomLevel(params)
        applyZoomLevel(params)
        setCameraParametersSync(params)

        // New preview buffers are registered only after the parameters are written, so the buffer
        // size matches the preview size just applied.
        val previewSize = previewSize
        if (previewSize != null) {
          frameDispatcher.setPreviewSize(previewSize.width, previewSize.height)
          // Finder and overlay sizing touch views, so they are posted to the UI thread rather than
          // run on the caller's thread.
          post {
            adjustFinderView(previewSize)
            val size = Size(previewSize.width, previewSize.height)
            layoutOverlayForSize(size)
          }
        }
      } catch (e: CameraParametersException) {
        logger.logException(e)
      }
      // Called even when applying the parameters failed; only CameraParametersException is caught
      // here.
      super.configureCamera()
    }
    // Switches to continuous focus 1 s after reconfiguring, through resetFocusRunnable.
    postDelayed(resetFocusRunnable, 1000)
  }

  /**
   * Must be set before the preview starts for the finder to be found. -1 turns finder handling
   * off.
   */
  fun setFinderViewId(finderViewId: Int) {
    this.finderViewId = finderViewId
  }

  /**
   * Passes the preview size, with the long side along the display's long axis, to a
   * DefaultSearchNavigator finder. Any other finder view type is ignored.
   */
  private fun adjustFinderView(previewSize: Camera.Size) {
    if (parent == null || parent.parent == null) {
      return
    }

    if (finderViewId == -1) {
      return
    }

    // The finder is searched in the grandparent first and then one level higher, unlike
    // finderRectForPreview, which searches the grandparent only.
    var container = (parent.parent as? ViewGroup) ?: return

    var finderView = container.findViewById<View?>(finderViewId)
    if (finderView == null) {
      container = (container.parent as? ViewGroup) ?: return
      finderView = container.findViewById<View?>(finderViewId)
      if (finderView == null) {
        return
      }
    }

    val finder = finderView as? DefaultSearchNavigator ?: return

    val width: Int
    val height: Int
    // For orientation 0 or 180 the longer side becomes the width; otherwise it becomes the height.
    // For example, 1280x720 at orientation 90 gives width 720 and height 1280.
    if (displayOrientation == 0 || displayOrientation == 180) {
      height = if (previewSize.width > previewSize.height) previewSize.height else previewSize.width
      width = if (previewSize.width > previewSize.height) previewSize.width else previewSize.height
    } else {
      height = if (previewSize.width > previewSize.height) previewSize.width else previewSize.height
      width = if (previewSize.width > previewSize.height) previewSize.height else previewSize.width
    }

    val host = cameraHost as PictureCaptureController
    val fillMode = host.getFillMode()

    finder.setPreviewSize(width, height, fillMode)
  }

  /**
   * Only the first OverlayView child of the grandparent is laid out. Without one, nothing happens.
   */
  private fun layoutOverlayForSize(size: Size) {
    val view = parent?.parent as? ViewGroup ?: return
    val overlayView = view.children.firstOrNull { it is OverlayView } ?: return

    centerPreviewInView(this, overlayView, size)
  }

  private fun startTouchFocus(event: MotionEvent) {
    // Resetting to opaque white marks a new pending attempt; highlightFocus relies on this colour
    // to tell a fresh square from one that already showed a result.
    paint.color = resources.getColor(android.R.color.white)
    // A fixed 150-pixel square centred on the touch point, in view coordinates. Its edges may fall
    // outside the view; toCameraCoordinate later clamps them.
    focusRect = Rect(
      (event.x - 75).toInt(),
      (event.y - 75).toInt(),
      (event.x + 75).toInt(),
      (event.y + 75).toInt()
    )
    invalidate()
    scheduleTouchFocus()
  }

  /**
   * Sets equal margins on the overlay so it covers the area the scaled preview occupies inside
   * this view. For example, a 1080-wide view with horizontal scale 0.8 gives an 864-wide area and
   * 108 px margins on each side.
   */
  private fun centerPreviewInView(view: View, preview: View, size: Size) {
    val display = display ?: return
    val rotation = display.rotation
    val context = context
    // The size is swapped to match the view's orientation when the display is rotated and the view
    // and size orientations differ.
    val size = if (PreviewSizeUtils.isDisplayRotated(context, rotation) && !isOrientationMatching(view, size)) {
      Size(size.height, size.width)
    } else {
      size
    }

    val host = cameraHost as PictureCaptureController
    val fillMode = host.getFillMode()

    val scale = when (fillMode) {
      PreviewMode.FIT_IN -> PreviewSizeUtils.fitScale(view, size)
      PreviewMode.FILL_IN -> PreviewSizeUtils.centerCropScale(view, size)
    }

    val viewWidth = view.measuredWidth
    val viewHeight = view.measuredHeight
    val finalWidth = viewWidth * scale.first
    val finalHeight = viewHeight * scale.second

    val layoutParams = preview.layoutParams as FrameLayout.LayoutParams
    val margin = ((viewWidth - finalWidth) / 2f).toInt()
    layoutParams.leftMargin = margin
    layoutParams.rightMargin = margin
    layoutParams.topMargin = ((viewHeight - finalHeight) / 2f).toInt()
    layoutParams.bottomMargin = ((viewHeight - finalHeight) / 2f).toInt()
    preview.layoutParams = layoutParams
  }

  /**
   * The focus square is drawn after the children, so it stays on top of the preview.
   */
  override fun dispatchDraw(canvas: Canvas) {
    super.dispatchDraw(canvas)
    focusRect?.let {
      canvas.drawRect(it, paint)
    }
  }

  /**
   * Shows the autofocus result once per attempt. A white square turns green or red and then fades
   * to transparent after 1 s. A square that is already coloured is hidden at once.
   */
  private fun highlightFocus(success: Boolean) {
    if (focusRect != null) {
      // Setting alpha to 0 changes the colour value, so the square keeps counting as "not white"
      // until startTouchFocus resets it.
      if (paint.color != Color.WHITE) {
        paint.alpha = 0
        invalidate()
        return
      }

      paint.color = ContextCompat.getColor(context,
        when {
          success -> android.R.color.holo_green_light
          else -> android.R.color.holo_red_light
        }
      )
      invalidate()

      // The check is repeated when the delayed task runs, in case a new touch has already reset
      // the paint to white.
      postDelayed({
        if (paint.color != Color.WHITE) {
          paint.alpha = 0
          invalidate()
        }
      }, 1000)
    }
  }

  /**
   * True when the view and the size are both landscape (square counts as landscape) or both
   * portrait.
   */
  private fun isOrientationMatching(view: View, size: Size): Boolean {
    return view.measuredWidth >= view.measuredHeight && size.width >= size.height
      || (view.measuredWidth < view.measuredHeight && size.width < size.height)
  }

  /**
   * The executor replaced here was shut down in onDetachedFromWindow, so frame delivery resumes
   * after reattachment.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (frameDispatcher.executor.isShutdown) {
      // A frame cut off by the shutdown was never finished; its count would keep the view busy.
      frameDispatcher.framesInProcessing.set(0)
      frameDispatcher.executor = createFrameExecutor()
    }

    // Add support for PinchZoom gesture
    initScaleDetector()
  }

  /**
   * Builds the detector once, and only while pinch zoom is enabled. If pinch zoom is disabled at
   * attach time, any existing detector is dropped.
   */
  private fun initScaleDetector() {
    if (!pinchZoomEnabled.get()) {
      scaleGestureDetector = null
      return
    }

    if (scaleGestureDetector != null) {
      return
    }

    // Each scale step moves the zoom to the supported ratio closest to the current ratio times the
    // gesture factor, kept within opticalZoomRange. Ratios are in hundredths, so 100 means 1x.
    val listener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
      override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = detector.scaleFactor
        // The scale factor is captured before posting, because the detector's value changes with
        // later events.
        handler?.post {
          val c = camera
          if (c != null) {
            try {
              val params = c.parameters
              val currentZoom = params.zoom
              val zoomRatios = params.zoomRatios
              val currentZoomRatio = zoomRatios[currentZoom]

              val targetZoomRatio = currentZoomRatio * scaleFactor

              // Picks the ratio nearest the target; on a tie the later entry wins. For example,
              // ratios [100, 120, 150, 200] at 120 with a factor of 1.3 give a target of 156 and
              // pick 150.
              val newZoomValue = zoomRatios.reduce { best, v ->
                if (abs(targetZoomRatio.toInt() - best) < abs(targetZoomRatio.toInt() - v)) best else v
              }

              val maxZoomValue = params.maxZoom.toFloat()
              // The range fractions are turned into zoom indices. For example, maxZoom 30 with a
              // range of 0..0.5 allows indices 0 through 15.
              val minAllowedZoomRatio = zoomRatios[(opticalZoomRange.minZoomRatio * maxZoomValue).toInt()]
              val maxAllowedZoomRatio = zoomRatios[(maxZoomValue * opticalZoomRange.maxZoomRatio).toInt()]
              val constrainedZoomRatio = min(max(newZoomValue, minAllowedZoomRatio), maxAllowedZoomRatio)

              // Equal ratios mean no move; this also ends small gestures that round back to the
              // current ratio.
              if (constrainedZoomRatio != currentZoomRatio) {
                val zoomLevel = zoomRatios.indexOf(constrainedZoomRatio)
                val zoomTransaction = zoomTo(zoomLevel)
                // Once the zoom transaction finishes, the camera's current parameters are written
                // back through the synchronous setter.
                zoomTransaction.onComplete = Runnable {
                  setCameraParametersSync(c.parameters)
                }
                zoomTransaction.go()
              }
            } catch (re: RuntimeException) {
              logger.e("Camera", "getCameraParameters(). Could not work with camera parameters.")
            }
          }
        }
        return true
      }
    }

    scaleGestureDetector = ScaleGestureDetector(context, listener)
  }

  /**
   * Results are applied on the UI thread. Only a touch focus that is still active updates the
   * highlight and cancels the scheduled reset; the callback and lastFocusTime are updated for
   * every result.
   */
  override fun onAutoFocus(success: Boolean, camera: Camera) {
    logger.logMethod()

    post {
      if (autoFocusActive) {
        highlightFocus(success)
        focusHandler.removeCallbacks(resetFocusRunnable)
        autoFocusActive = false
        super.onAutoFocus(success, camera)
      }
      // A failure resets the time to 0, so the next touch can retry at once instead of waiting out
      // the 3 s window.
      lastFocusTime = if (success) System.currentTimeMillis() else 0
      autofocusCallback.onAutofocus()
    }
  }

  /**
   * Runs on the executor thread for each accepted frame. It reports a pixel finder rect in the
   * frame's oriented size and a visible-area rect in 0..1, and stores the finder corners on the
   * host.
   */
  private fun processFrame(dispatcher: PreviewFrameDispatcher, cameraView: CameraView, data: ByteArray) {
    val handled = AtomicBoolean(false)
    val previewWidth = dispatcher.previewWidth
    val previewHeight = dispatcher.previewHeight

    // For example, a front camera at display orientation 90 reports 270.
    val orientation = if (dispatcher.isFrontMirrored()) {
      ((cameraView.displayOrientation + 180) % 360)
    } else {
      cameraView.displayOrientation
    }

    var previewRect = RectF(0f, 0f, 1f, 1f)
    var finderRect: Rect? = null

    val parameters = cameraView.cameraParameters
    if (parameters != null) {
      val size = parameters.previewSize

      // For a 90 or 270 orientation the width is the shorter side; otherwise it is the longer one.
      // For example, 1280x720 at 90 gives (720, 1280).
      val (width, height) = if (orientation != 0 && orientation != 180) {
        Pair(
          if (size.width > size.height) size.height else size.width,
          if (size.width <= size.height) size.height else size.width
        )
      } else {
        Pair(
          if (size.width < size.height) size.height else size.width,
          if (size.width >= size.height) size.height else size.width
        )
      }

      val host = cameraView.cameraHost as PictureCaptureController
      val fillMode = host.getFillMode()

      // Returns null when there is no visible finder. The frame is then treated as plain camera
      // input, with an empty finder list.
      val previewRatio = dispatcher.finderRectForPreview(width = width, height = height, fillMode = fillMode)
      previewRect = dispatcher.previewRectForSize(width = width, height = height, fillMode = fillMode)

      if (previewRatio != null) {
        // Converts the 0..1 fractions to pixels of the oriented frame. For example, left 0.194 of
        // width 720 gives 139.
        finderRect = Rect(
          (previewRatio.left * width).toInt(),
          (previewRatio.top * height).toInt(),
          (previewRatio.right * width).toInt(),
          (previewRatio.bottom * height).toInt()
        )

        // The finder must lie inside the frame and have a positive area; clamping can collapse it
        // to zero width.
        val isInside = finderRect.left in 0..width &&
          finderRect.top in 0..height &&
          finderRect.right in 0..width &&
          finderRect.bottom in 0..height &&
          finderRect.width() > 0 &&
          finderRect.height() > 0

        if (!isInside) {
          cameraView.logger.e("Camera", "Finder overlay layout does not fit to the Camera preview frame.")
          // A frame whose finder does not fit is released unhandled without being offered to any
          // handler.
          dispatcher.finishFrame(data, handled)
          return
        } else {
          // Store the normalized finder corners
          host.setFinderRect(
            listOf(
              PointF(previewRatio.left, previewRatio.top),
              PointF(previewRatio.right, previewRatio.top),
              PointF(previewRatio.right, previewRatio.bottom),
              PointF(previewRatio.left, previewRatio.bottom)
            )
          )
        }
      } else {
        // We do not have finder, this is pure camera
        host.setFinderRect(emptyList())
      }
    }

    // Only the front camera's frames are mirrored; every other facing passes the camera buffer
    // through unchanged.
    val rotatedData = when (
      (cameraView.cameraHost as PictureCaptureController).getCameraFacing()
    ) {
      CameraModule.FRONT -> {
        dispatcher.rotateFrame(data)
      }
      else -> {
        data
      }
    }

    // Handler tasks are queued while the lock is held, so the set cannot change partway through
    // one frame's dispatch.
    synchronized(dispatcher.frameHandlers) {
      dispatcher.frameHandlers.forEach { frameHandler: FrameHandler ->
        dispatcher.dispatchFrame(
          handled,
          frameHandler,
          rotatedData,
          previewWidth, previewHeight, orientation,
          finderRect,
          previewRect
        )
      }
    }

    // Receives the original buffer, not the mirrored copy, so the camera's own buffer is the one
    // given back.
    dispatcher.finishFrame(data, handled)
  }

  /**
   * Runs one handler on the executor thread. A true result marks the frame claimed, and later
   * handlers for the same frame skip it.
   */
  private fun handleFrame(
    handled: AtomicBoolean, frameHandler: FrameHandler, frame: ByteArray, width: Int, height: Int, orientation: Int,
    finderRect: Rect?, previewRect: RectF,
    cameraView: CameraView,
  ) {
    if (handled.get()) {
      return
    }

    handled.set(
      frameHandler.process(
        FrameHandler.Frame(
          frame,
          width, height, orientation,
          finderRect,
          previewRect,
          cameraView.focusSizeMin,
          cameraView.focusSizeMax
        )
      )
    )
  }

  /**
   * Runs on the executor before processFrame for the same frame, so the count covers the whole
   * processing.
   */
  private fun onFrameQueued(cameraView: CameraView, dispatcher: PreviewFrameDispatcher) {
    cameraView.logger.logMethod()

    dispatcher.framesInProcessing.incrementAndGet()
  }

  /**
   * Runs after all handler tasks for a frame. Only an unclaimed frame lowers the counter and
   * returns its buffer to the camera here.
   */
  private fun onFrameDone(cameraView: CameraView, handled: AtomicBoolean, dispatcher: PreviewFrameDispatcher, frame: ByteArray) {
    cameraView.logger.logMethod()

    if (handled.get()) {
      return
    }
    dispatcher.framesInProcessing.decrementAndGet()
    cameraView.releasePreviewBuffer(frame)
  }

  fun removePictureCallback(pictureCallback: PictureCallback) {
    logger.logMethod()

    (cameraHost as PictureCaptureController).removePictureCallback(pictureCallback)
  }

  /**
   * Synchronized on the view, so transactions are handled one at a time.
   */
  @Synchronized
  override fun handleTransaction(xact: Transaction) {
    logger.logMethod()

    super.handleTransaction(xact)
  }

  /**
   * Runs on the UI thread. A request within 3 s of the last successful focus, or while autofocus
   * is not allowed, only notifies the callback.
   */
  fun scheduleTouchFocus() {
    logger.logMethod()

    post {
      // With lastFocusTime at 0 the difference is the whole current time, so the 3 s check always
      // passes after a failure or at start.
      val timeSinceFocus = System.currentTimeMillis() - lastFocusTime
      if (timeSinceFocus < 3000 || !canAutoFocus()) {
        autofocusCallback.onAutofocus()
        return@post
      }
      // Any earlier reset is replaced, so continuous focus returns 5 s after the latest touch.
      focusHandler.removeCallbacks(resetFocusRunnable)
      focusHandler.postDelayed(resetFocusRunnable, 5000)
      autoFocusActive = true

      try {
        val params = cameraParameters
        // Switches to autofocus mode with the touch-based areas before the AutoFocusTask runs on
        // the background thread.
        Utils.enableAutoFocus(params)
        applyFocusAreas(params)
        setCameraParameters(params)
        BaseCameraView.backgroundHandler.post(AutoFocusTask(this))
      } catch (re: RuntimeException) {
        logger.logException(re)
      }

    }
  }

  /**
   * Same as [setOpticalZoomLevel].
   */
  fun setNormalizedZoomValue(value: Float) {
    setOpticalZoomLevel(value)
  }


  /**
   * Sets the optical zoom level as a fraction of the maximum zoom index.
   */
  fun setOpticalZoomLevel(value: Float) {
    // The value is stored before posting, so configureCamera re-applies it later. The posted task
    // reads the field when it runs, so the latest call wins.
    this.opticalZoomLevel = value
    val h = handler
    h?.post {
      val c = camera
      if (c != null) {
        try {
          val params = c.parameters
          val current = params.zoom
          val max = params.maxZoom
          // For example, maxZoom 30 at level 0.5 targets index 15; the index is truncated toward
          // zero.
          val targetZoom = (max * opticalZoomLevel).toInt()
          if (targetZoom != current) {
            val zoomTransaction = zoomTo(targetZoom)
            zoomTransaction.onComplete = Runnable {
              setCameraParametersSync(c.parameters)
            }
            zoomTransaction.go()
          }
        } catch (re: RuntimeException) {
          logger.e("Camera", "getCameraParameters(). Could not work with camera parameters.")
        }
      }
    }
  }

  /**
   * Called from configureCamera. It only changes the parameter object, which the caller writes
   * afterwards.
   */
  private fun applyOpticalZoomLevel(parameters: Camera.Parameters) {
    if (opticalZoomLevel == -1f) {
      // Optical zoom is not set
      return
    }

    val c = camera
    if (c != null) {
      val current = parameters.zoom
      val max = parameters.maxZoom
      val targetZoom = (max * opticalZoomLevel).toInt()
      applyZoom(targetZoom, current, parameters, c)
    }
  }

  /**
   * Sets the absolute zoom as a magnification factor.
   */
  fun setAbsoluteZoomValue(value: Float) {
    // The magnification is kept for configureCamera and applied right away on the view's handler
    // by looking up the matching zoom index.
    this.absoluteZoomValue = value
    val h = handler
    h?.post {
      val c = camera
      if (c != null) {
        try {
          val params = c.parameters
          val zoomRatios = params.zoomRatios
          val currentZoom = params.zoom
          val currentZoomPerc: Int? = zoomRatios[currentZoom]
          // Zoom ratios are in hundredths; integer division turns, say, 350 into 3 for the bounds
          // check.
          val maxZoomValue = zoomRatios[params.maxZoom] / 100
          val minZoomValue = zoomRatios[0] / 100
          val target = absoluteZoomValue * 100
          // For example, ratios [100, 150, 200, 300] and a value of 1.7 give a target of 170. The
          // first ratio above it is at index 2, so index 1 is chosen.
          val targetZoom = findZoomIndex(minZoomValue, maxZoomValue, params, zoomRatios, target)
          // The zoom is changed only when the target differs and the device supports zoom at all.
          if (currentZoom != targetZoom && params.isZoomSupported) {
            if (params.isSmoothZoomSupported) {
              c.startSmoothZoom(targetZoom)
            } else {
              params.zoom = targetZoom
            }
            val zoomTransaction = zoomTo(targetZoom)
            zoomTransaction.onComplete = Runnable {
              setCameraParametersSync(c.parameters)
            }
            zoomTransaction.go()
          }
        } catch (re: RuntimeException) {
          logger.e("Camera", "getCameraParameters(). Could not work with camera parameters.")
        }
      }
    }
  }

  /**
   * Values at or below the lowest whole magnification map to index 0, and values at or above the
   * highest map to maxZoom. Anything between takes the last ratio not above the target.
   */
  private fun findZoomIndex(minZoomValue: Int, maxZoomValue: Int, parameters: Camera.Parameters, zoomRatios: List<Int>, target: Float): Int {
    return when {
      absoluteZoomValue <= minZoomValue -> 0
      absoluteZoomValue >= maxZoomValue -> parameters.maxZoom
      else -> zoomRatios.indexOfFirst { it > target } - 1
    }
  }

  /**
   * A null current zoom always counts as a change. Smooth zoom moves the camera directly;
   * otherwise only the parameter object is updated and must be written afterwards.
   */
  private fun applyZoom(zoom: Int, currentZoom: Int?, parameters: Camera.Parameters, camera: Camera) {
    if ((currentZoom == null || zoom != currentZoom) && parameters.isZoomSupported) {
      if (parameters.isSmoothZoomSupported) {
        camera.startSmoothZoom(zoom)
      } else {
        parameters.zoom = zoom
      }
    }
  }

  /**
   * Wraps the listener in a Camera.ShutterCallback, so onCapture fires at the moment of shutter.
   */
  fun setCaptureCallback(captureCallback: CaptureCallback) {
    logger.logMethod()

    (cameraHost as PictureCaptureController)
      .setShutterCallback(
        object : Camera.ShutterCallback {
          override fun onShutter() {
            captureCallback.onCapture()
          }
        },
      )
  }

  /**
   * Also moves the stored optical level into the new range. An unset level of -1 is below any
   * non-negative minimum, so it is raised to that minimum.
   */
  fun setOpticalZoomRange(range: ZoomRange) {
    this@CameraView.opticalZoomRange = range
    if (opticalZoomLevel < range.minZoomRatio) {
      setOpticalZoomLevel(range.minZoomRatio)
    }

    if (opticalZoomLevel > range.maxZoomRatio) {
      setOpticalZoomLevel(range.maxZoomRatio)
    }
  }

  /**
   * Null resets to the shared no-op callback, so later calls need no null checks.
   */
  fun setAutofocusCallback(callback: AutofocusCallback?) {
    logger.logMethod()

    this.autofocusCallback = callback ?: AutofocusCallback.empty()
  }

  /**
   * Null resets to CameraOpenCallback.EMPTY, so onCameraSet can always call it.
   */
  fun setCameraOpenCallback(callback: CameraOpenCallback?) {
    logger.logMethod()

    this.cameraOpenCallback = callback ?: CameraOpenCallback.EMPTY
  }

  /**
   * The picture size is chosen by cameraHost; CameraParametersException propagates to
   * configureCamera, which logs it.
   */
  @Throws(CameraParametersException::class)
  private fun applyPictureParameters(params: Camera.Parameters) {
    val size = cameraHost.getPictureSize(null, params)
    params.setPictureSize(size.width, size.height)
    params.setPictureFormat(ImageFormat.JPEG)
    params.setJpegQuality(100)
    // The "text" scene mode is selected only when the device lists it; otherwise the current scene
    // mode is left unchanged.
    val sceneModes = params.supportedSceneModes
    if (sceneModes != null && (sceneModes.contains("text"))) {
      params.sceneMode = "text"
    }
  }

  /**
   * The same single area is used for both focus and metering, and it is set only when the device
   * accepts at least one area of that kind.
   */
  private fun applyFocusAreas(params: Camera.Parameters) {
    if (params.maxNumFocusAreas > 0) {
        params.focusAreas = areas
    }

    if (params.maxNumMeteringAreas > 0) {
        params.meteringAreas = areas
    }
  }

  /**
   * The configureCamera counterpart of setAbsoluteZoomValue. It changes only the parameter object;
   * -1 means no absolute zoom has been requested.
   */
  private fun applyZoomLevel(parameters: Camera.Parameters) {
    if (absoluteZoomValue == -1f) {
      return
    }
    val c = camera
    if (c != null) {
      try {
        val zoomRatios = parameters.zoomRatios
        val current: Int? = parameters.zoom
        // Converted to whole magnifications for findZoomIndex; for example, a top ratio of 400
        // gives 4.
        val max = zoomRatios[parameters.maxZoom] / 100
        val min = zoomRatios[0] / 100
        val target = absoluteZoomValue * 100
        val targetZoom = findZoomIndex(min, max, parameters, zoomRatios, target)
        applyZoom(targetZoom, current, parameters, c)
      } catch (re: RuntimeException) {
        logger.e("Camera", "getCameraParameters(). Could not work with camera parameters.")
      }
    }
  }

}
