package app.photo

/**
 * A screen that can be asked to take a photo.
 */
interface CameraListener {
    fun onTakePhoto()
}
