package camera.capture

/**
 * Called once the camera of a camera view has opened.
 */
fun interface CameraOpenCallback {
    fun onCameraOpened()
}
