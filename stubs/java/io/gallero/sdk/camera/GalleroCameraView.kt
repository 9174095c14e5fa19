// Stand-in for the scanner SDK's camera view io.gallero.sdk.camera.GalleroCameraView (the SDK's camera
// is not in the build): a FrameLayout with the calls the app makes. It opens no camera, so its open
// callback is never called, it delivers no preview frames to its frame handlers and takes no
// pictures (a picture asked for with a TakePictureCallback fails at once); flash, sound, preview-mode,
// zoom, focus and snapping settings are only kept.
package io.gallero.sdk.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import camera.capture.CameraModule
import camera.capture.CameraOpenCallback
import camera.capture.CameraStateCallback
import camera.capture.CaptureCallback
import camera.capture.PictureCallback
import camera.capture.PreviewMode
import camera.capture.TakePictureCallback
import camera.capture.ZoomRange
import overlay.BaseOverlayView
import ui.camera.preview.GalleroCameraView2

class GalleroCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), GalleroCameraView2 {

    private val frameHandlers = LinkedHashSet<FrameHandler>()
    private val pictureCallbacks = LinkedHashSet<PictureCallback>()
    private val overlays = LinkedHashSet<BaseOverlayView>()
    private var cameraOpenCallback: CameraOpenCallback? = null
    private var previewMode = PreviewMode.FILL_IN
    private var autoFocusSound = true
    private var shutterSound = true
    private var flashEnabled = false
    private var cameraStateCallback: CameraStateCallback? = null
    private var captureCallback: CaptureCallback? = null
    private var cameraModule = CameraModule.BACK
    private var exposureLock = false
    private var whiteBalanceLock = false
    private var delayAfterFocusCompleteMs = 0L
    private var autoFocusOnTouch = false
    private var forceMaxSnappingQuality = false
    private var forceMaxSnappingSize = false
    private var physicalZoom = 1f
    private var physicalZoomRange: ZoomRange? = null
    private var snappingAutoAdjustment = false

    override fun <T : FrameHandler> getFrameHandler(clazz: Class<T>): T? =
        frameHandlers.firstOrNull { clazz.isInstance(it) }?.let { clazz.cast(it) }

    override fun addFrameHandler(frameHandler: FrameHandler) {
        frameHandlers.add(frameHandler)
    }

    override fun addOverlay(overlay: BaseOverlayView) {
        overlays.add(overlay)
    }

    override fun setPreviewMode(mode: PreviewMode) {
        previewMode = mode
    }

    override fun setCameraOpenCallback(callback: CameraOpenCallback) {
        cameraOpenCallback = callback
    }

    fun setAutoFocusSound(enabled: Boolean) {
        autoFocusSound = enabled
    }

    override fun setShutterSound(enabled: Boolean) {
        shutterSound = enabled
    }

    /** No camera here, so there is no focus mode to set. */
    fun continuousFocus() {
    }

    /** No camera is opened here. */
    fun onResume() {
    }

    fun onPause() {
    }

    fun addPictureCallback(callback: PictureCallback) {
        pictureCallbacks.add(callback)
    }

    fun removePictureCallback(callback: PictureCallback) {
        pictureCallbacks.remove(callback)
    }

    fun isFlashEnabled(): Boolean = flashEnabled

    fun useFlash(enabled: Boolean) {
        flashEnabled = enabled
    }

    /** No camera here, so no picture is taken and the picture callbacks are not called. */
    fun takePicture(acquireFocus: Boolean) {
    }

    /** No camera here, so the picture asked for fails at once. */
    override fun takePicture(cameraTakePictureCallback: TakePictureCallback) {
        cameraTakePictureCallback.onPictureFailed()
    }

    /** The one frame handler, replacing those added before. */
    override fun setFrameHandler(frameHandler: FrameHandler) {
        frameHandlers.clear()
        frameHandlers.add(frameHandler)
    }

    /** No camera is opened here, so there is no preview to start. */
    override fun startPreview() {
    }

    override fun setCameraStateCallback(cameraStateCallback: CameraStateCallback) {
        this.cameraStateCallback = cameraStateCallback
    }

    /** The one picture callback, replacing those added before. */
    override fun setPictureCallback(pictureCallback: PictureCallback) {
        pictureCallbacks.clear()
        pictureCallbacks.add(pictureCallback)
    }

    override fun setLocks(exposureLock: Boolean, whiteBalanceLock: Boolean) {
        this.exposureLock = exposureLock
        this.whiteBalanceLock = whiteBalanceLock
    }

    override fun getDelayAfterFocusCompleteMs(): Long = delayAfterFocusCompleteMs

    override fun setDelayAfterFocusCompleteMs(delay: Long) {
        delayAfterFocusCompleteMs = delay
    }

    override fun setAutoFocusOnTouch(autoFocusOnTouch: Boolean) {
        this.autoFocusOnTouch = autoFocusOnTouch
    }

    override fun setCameraModule(cameraModule: CameraModule) {
        this.cameraModule = cameraModule
    }

    override fun setCaptureCallback(captureCallback: CaptureCallback?) {
        this.captureCallback = captureCallback
    }

    override fun setForceMaxSnappingQuality(forceMaxSnappingQuality: Boolean) {
        this.forceMaxSnappingQuality = forceMaxSnappingQuality
    }

    override fun setForceMaxSnappingSize(forceMaxSnappingSize: Boolean) {
        this.forceMaxSnappingSize = forceMaxSnappingSize
    }

    override fun setPhysicalZoom(zoom: Float) {
        physicalZoom = zoom
    }

    override fun setPhysicalZoomRange(zoomRange: ZoomRange) {
        physicalZoomRange = zoomRange
    }

    override fun setSnappingAutoAdjustment(autoAdjustment: Boolean) {
        snappingAutoAdjustment = autoAdjustment
    }
}
