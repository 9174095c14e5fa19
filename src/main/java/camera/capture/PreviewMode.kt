package camera.capture

/**
 * How the camera preview is scaled into its view: filling the view (cropping the preview) or fitting
 * inside it (leaving bars).
 */
enum class PreviewMode {
    FILL_IN,
    FIT_IN,
}
