package files.model2

/**
 * The pixel size of an image as the server reports it.
 */
data class ImageSize(
    override val width: Int,
    override val height: Int
) : app.model.ImageSize
