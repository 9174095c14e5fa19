/*
 * Maps an image info response to an ImageSize whose width and height each go through the injected
 * Converter's integer conversion.
 */
package app.remote3

import app.convert.Converter
import app.decode.Transformer
import com.belnonex.evmelix.api.response.entity.ImageInfoResponse
import files.model2.ImageSize

class ImageSizeMapper(private val normalizationStrategy: Converter) :
    Transformer<ImageInfoResponse, ImageSize> {
    override fun transform(response: ImageInfoResponse) = response.toImageSize()

    private fun ImageInfoResponse.toImageSize() = ImageSize(
        width = normalizationStrategy.convertInteger(width),
        height = normalizationStrategy.convertInteger(height)
    )
}
