package ui.camera.preview

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import camera.capture.CameraModule
import camera.capture.CameraOpenCallback
import camera.capture.CameraStateCallback
import camera.capture.CaptureCallback
import camera.capture.PictureCallback
import camera.capture.PreviewMode
import camera.capture.TakePictureCallback
import camera.capture.ZoomRange
import io.gallero.sdk.camera.FrameHandler

/**
 * Delegates every camera call to galleroCameraView, which must be assigned before any call that
 * checks it, or an IllegalStateException is thrown.
 */
abstract class GalleroCameraContainer constructor(context: Context, val attrs: AttributeSet) : FrameLayout(context, attrs), GalleroCameraView2 {

    var externalLifecycleOwner: LifecycleOwner? = null

    /**
     * The built-in lifecycle owner is created eagerly and dropped once setLifecycleOwner supplies
     * an external one.
     */
    var customCameraLifecycleOwner: CustomCameraLifecycleOwner? = CustomCameraLifecycleOwner()

    var galleroCameraView: GalleroCameraView2? = null

    override fun setFrameHandler(frameHandler: FrameHandler) {
        ensureCameraView()
        galleroCameraView?.setFrameHandler(frameHandler)
    }

    override fun takePicture(cameraTakePictureCallback: TakePictureCallback) {
        ensureCameraView()
        galleroCameraView?.takePicture(cameraTakePictureCallback)
    }

    override fun startPreview() {
        ensureCameraView()
        galleroCameraView?.startPreview()
    }

    /**
     * Registers a callback to be invoked when the camera device changes its state.
     *
     * @param cameraStateCallback The [CameraStateCallback]
     */
    override fun setCameraStateCallback(cameraStateCallback: CameraStateCallback) {
        ensureCameraView()
        galleroCameraView?.setCameraStateCallback(cameraStateCallback)
    }

    override fun setPictureCallback(pictureCallback: PictureCallback) {
        ensureCameraView()
        galleroCameraView?.setPictureCallback(pictureCallback)
    }

    override fun setLocks(exposureLock: Boolean, whiteBalanceLock: Boolean) {
        ensureCameraView()
        galleroCameraView?.setLocks(exposureLock, whiteBalanceLock)
    }

    /**
     * This getter and the setter below skip the view check: with no view the getter returns 0 and
     * the setter does nothing.
     */
    override fun getDelayAfterFocusCompleteMs(): Long {
        return galleroCameraView?.getDelayAfterFocusCompleteMs() ?: 0L
    }

    override fun setDelayAfterFocusCompleteMs(delay: Long) {
        galleroCameraView?.setDelayAfterFocusCompleteMs(delay)
    }

    override fun setAutoFocusOnTouch(autoFocusOnTouch: Boolean) {
        ensureCameraView()
        galleroCameraView?.setAutoFocusOnTouch(autoFocusOnTouch)
    }

    /**
     * Set the [CameraModule] used by the underlying camera view.
     */
    @Throws(CameraAccessException::class)
    override fun setCameraModule(cameraModule: CameraModule) {
        ensureCameraView()
        galleroCameraView?.setCameraModule(cameraModule)
    }

    /**
     * Set a callback for the result of an open camera operation.
     *
     * @see CameraOpenCallback
     */
    override fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback) {
        ensureCameraView()
        galleroCameraView?.setCameraOpenCallback(cameraOpenCallback)
    }

    override fun setCaptureCallback(captureCallback: CaptureCallback?) {
        ensureCameraView()
        galleroCameraView?.setCaptureCallback(captureCallback)
    }

    /**
     * Replaces the built-in lifecycle owner with the given external one.
     *
     * @param lifecycleOwner the lifecycle owner to use
     */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        // Clearing the built-in owner means releaseLifecycleOwner no longer releases anything; the
        // external owner's lifecycle is left to whoever supplied it.
        customCameraLifecycleOwner = null
        externalLifecycleOwner = lifecycleOwner
    }

    /**
     * Force the camera to maximal snapping quality.
     *
     * @param forceMaxSnappingQuality
     * whether to configure the camera for maximal snapping quality or not
     */
    override fun setForceMaxSnappingQuality(forceMaxSnappingQuality: Boolean) {
        ensureCameraView()
        galleroCameraView?.setForceMaxSnappingQuality(forceMaxSnappingQuality)
    }

    override fun setForceMaxSnappingSize(forceMaxSnappingSize: Boolean) {
        ensureCameraView()
        galleroCameraView?.setForceMaxSnappingSize(forceMaxSnappingSize)
    }

    override fun setPhysicalZoom(zoom: Float) {
        ensureCameraView()
        galleroCameraView?.setPhysicalZoom(zoom)
    }

    override fun setPhysicalZoomRange(zoomRange: ZoomRange) {
        ensureCameraView()
        galleroCameraView?.setPhysicalZoomRange(zoomRange)
    }

    override fun setPreviewMode(mode: PreviewMode) {
        ensureCameraView()
        galleroCameraView?.setPreviewMode(mode)
    }

    override fun setShutterSound(shutterSound: Boolean) {
        ensureCameraView()
        galleroCameraView?.setShutterSound(shutterSound)
    }

    override fun setSnappingAutoAdjustment(autoAdjustment: Boolean) {
        ensureCameraView()
        galleroCameraView?.setSnappingAutoAdjustment(autoAdjustment)
    }

    /**
     * The null check is the only guard; the safe calls that follow it in each delegate never
     * actually skip once it passes.
     */
    protected fun ensureCameraView() {
        if (galleroCameraView == null) {
            throw IllegalStateException("CameraView is not set")
        }
    }

    /**
     * Release runs before super so the built-in owner is ended while the view is still attached;
     * it does not require a camera view to have been set.
     */
    override fun onDetachedFromWindow() {
        customCameraLifecycleOwner?.release()
        super.onDetachedFromWindow()
    }

    protected fun releaseLifecycleOwner() {
        ensureCameraView()
        customCameraLifecycleOwner?.release()
    }

}
