/*
 * Overlay that shows contour detections from a ContourDetectorFrameHandler on a camera view. On
 * construction it registers a private listener with the frame handler and adds itself as an
 * overlay on the camera view. Each successful DetectedFrame becomes a Detection while detecting is
 * on and the enabled flag is set. Taking a picture resets the overlay.
 */
package app.contour

import camera.capture.CaptureResult
import camera.capture.PictureCallback
import overlay.BaseOverlayView
import ui.camera.preview.GalleroCameraView2

class ContourDetectorView(
    val cameraView: GalleroCameraView2,
    val contourDetectorFrameHandler: ContourDetectorFrameHandler,
    val showFinder: Boolean
) : BaseOverlayView(cameraView), PictureCallback {

    constructor(
        cameraView: GalleroCameraView2,
        contourDetectorFrameHandler: ContourDetectorFrameHandler
    ) : this(cameraView, contourDetectorFrameHandler, false)

    private val frameHandler: ContourDetectorFrameHandler.FrameHandler =
        object : ContourDetectorFrameHandler.FrameHandler {
            override fun handle(result: CaptureResult): Boolean {
                return handleDetectedFrame(result)
            }
        }

    init {
        contourDetectorFrameHandler.addHandler(frameHandler)
        cameraView.addOverlay(this)
    }

    override fun onPictureTaken(
        image: ByteArray,
        orientation: Int,
        finderRect: List<*>,
        automaticCapture: Boolean
    ) {
        overlay.reset()
    }


    /**
     * Always returns false, so this overlay never counts as having handled a result in
     * notifyResult. Failure results are ignored.
     */
    fun handleDetectedFrame(result: CaptureResult): Boolean {
        if (isDetecting && result is CaptureResult.SuccessResult) {
            val detectedFrame = result.value as ContourDetectorFrameHandler.DetectedFrame
            if (enabledFlag.get()) {
                notifyDetection(Detection(detectedFrame.status, detectedFrame.polygon))
            }
        }
        return false
    }

    companion object

}
