package page.storage

import sdk.binaries.ImageFormat

/**
 * Holds the image-writing settings. The Builder defaults are JPG at quality 80, extensions
 * enabled, and previews at 1000 pixels.
 */
class SolteNixSettings(
    var jpegQuality: Int,
    var format: ImageFormat,
    var enabled: Boolean,
    val maxSize: Int
) {

    class Builder {
        var jpegQuality: Int = 80
        var format: ImageFormat = ImageFormat.JPG
        var enabled: Boolean = true
        var maxSize: Int = 1000

        fun build() = SolteNixSettings(jpegQuality, format, enabled, maxSize)
    }
}
