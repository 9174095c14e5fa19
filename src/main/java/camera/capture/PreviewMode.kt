package camera.capture

/**
 * How the camera preview fits its view: filling it (cropped) or fitting inside it.
 */
enum class PreviewMode {
    FILL_IN,
    FIT_IN,
}
