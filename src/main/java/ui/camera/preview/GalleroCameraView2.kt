package ui.camera.preview

import camera.capture.CameraModule
import camera.capture.CameraOpenCallback
import camera.capture.CameraStateCallback
import camera.capture.CaptureCallback
import camera.capture.PictureCallback
import camera.capture.PreviewMode
import camera.capture.TakePictureCallback
import camera.capture.ZoomRange
import io.gallero.sdk.camera.FrameHandler
import overlay.BaseOverlayView

/**
 * A camera preview of the document scanner that passes its preview frames to frame handlers, takes
 * pictures and is set up (camera, preview mode, zoom, focus, callbacks) by its container.
 */
interface GalleroCameraView2 {

    /** The handler of the given class already added to this view, or null. */
    fun <T : FrameHandler> getFrameHandler(clazz: Class<T>): T?

    fun addFrameHandler(frameHandler: FrameHandler)

    fun setFrameHandler(frameHandler: FrameHandler)

    fun takePicture(cameraTakePictureCallback: TakePictureCallback)

    fun startPreview()

    fun setCameraStateCallback(cameraStateCallback: CameraStateCallback)

    fun setPictureCallback(pictureCallback: PictureCallback)

    fun setLocks(exposureLock: Boolean, whiteBalanceLock: Boolean)

    fun getDelayAfterFocusCompleteMs(): Long

    fun setDelayAfterFocusCompleteMs(delay: Long)

    fun setAutoFocusOnTouch(autoFocusOnTouch: Boolean)

    fun setCameraModule(cameraModule: CameraModule)

    fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback)

    fun setCaptureCallback(captureCallback: CaptureCallback?)

    fun setForceMaxSnappingQuality(forceMaxSnappingQuality: Boolean)

    fun setForceMaxSnappingSize(forceMaxSnappingSize: Boolean)

    fun setPhysicalZoom(zoom: Float)

    fun setPhysicalZoomRange(zoomRange: ZoomRange)

    fun setPreviewMode(mode: PreviewMode)

    fun setShutterSound(shutterSound: Boolean)

    fun setSnappingAutoAdjustment(autoAdjustment: Boolean)

    /** Shows the overlay over the preview. */
    fun addOverlay(overlay: BaseOverlayView)
}
