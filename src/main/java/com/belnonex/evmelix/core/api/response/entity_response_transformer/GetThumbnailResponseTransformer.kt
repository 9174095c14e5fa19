/*
 * Turns a thumbnail response stream into a Bitmap through the injected ThumbnailDecoder and closes
 * the stream afterwards.
 */
package com.belnonex.evmelix.core.api.response.entity_response_transformer

import android.graphics.Bitmap
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailDecoder
import java.io.IOException
import java.io.InputStream

internal class GetThumbnailResponseTransformer(private val thumbnailDecoder: ThumbnailDecoder) : ResponseTransformer<InputStream, Bitmap> {

    override fun transform(response: InputStream): Bitmap {
        // The stream is closed by use in every case: when decoding succeeds, when the decoder
        // returns null and when it throws. A null result becomes an IOException.
        return response.use { input ->
            thumbnailDecoder.decodeImage(input) ?: throw IOException("Can't decode thumbnail")
        }
    }
}
