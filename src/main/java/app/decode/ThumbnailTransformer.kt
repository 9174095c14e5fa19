/*
 * Decodes an image stream into a Bitmap at the decoder's default size, closing the stream and
 * throwing IOException when the result is null.
 */
package app.decode

import android.graphics.Bitmap
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailDecoder
import java.io.IOException
import java.io.InputStream

class ThumbnailTransformer(
        private val thumbnailDecoder: ThumbnailDecoder
) : Transformer<Any?, Bitmap> {
    override fun transform(response: Any?) =
            (response as InputStream).decode()

    fun InputStream.decode() =
            use {
                thumbnailDecoder.decodeImage(this) ?: throw IOException("Can't decode thumbnail")
            }
}
