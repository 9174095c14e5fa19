/*
 * Decodes a thumbnail stream into a Bitmap at the configured width and height, using the cropped
 * scaling strategy.
 */
package com.belnonex.evmelix.core.api.response.entity_response_transformer

import android.graphics.Bitmap

import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailDecoder

import java.io.IOException
import java.io.InputStream

class GetThumbnailResponseCroppedTransformer(
    private val width: Int,
    private val height: Int,
    private val thumbnailDecoder: ThumbnailDecoder
) : ResponseTransformer<InputStream, Bitmap> {

    override fun transform(response: InputStream): Bitmap {
        // use closes the stream whether decoding succeeds, returns null or throws. A null result
        // is turned into an IOException, so callers never receive a null Bitmap.
        return response.use { inputStream ->
            thumbnailDecoder.decodeImage(
                inputStream, width, height, ScalingStrategy.CROPPED
            ) ?: throw IOException("Can't decode thumbnail")
        }
    }
}
