package camera.capture

/**
 * Told the moment the camera captures a picture (the shutter moment), before the picture is
 * processed. The camera views of the tree call it under two names.
 */
interface CaptureCallback {
    fun onCapture()

    fun onImageCaptured() = onCapture()
}
