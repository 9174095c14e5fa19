package camera.capture

/**
 * Told when the camera view has opened its camera.
 */
fun interface CameraOpenCallback {
    fun onCameraOpened()

    companion object {
        /** The callback used while none is set: it does nothing. */
        @JvmField
        val EMPTY = CameraOpenCallback { }
    }
}
