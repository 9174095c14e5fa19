package camera.capture

/**
 * Told when a picture that was asked for could not be taken.
 */
fun interface TakePictureCallback {
    fun onPictureFailed()
}
