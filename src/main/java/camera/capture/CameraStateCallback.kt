package camera.capture

/**
 * Told when the camera view's camera starts (resume) and stops (pause) with its lifecycle.
 */
interface CameraStateCallback {
    fun onResume()

    fun onPause()
}
