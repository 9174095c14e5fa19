package camera.capture

/**
 * Which of the device's cameras the scanner's camera view opens.
 */
enum class CameraModule {
    BACK,
    FRONT,
}
