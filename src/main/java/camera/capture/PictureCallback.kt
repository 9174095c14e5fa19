package camera.capture

/**
 * Receives a picture the scanner camera took: the JPEG bytes, its orientation, the finder area
 * (relative points, empty without a finder) and whether it was taken automatically.
 */
interface PictureCallback {
    fun onPictureTaken(image: ByteArray, orientation: Int, finderRect: List<*>, automaticCapture: Boolean)
}
