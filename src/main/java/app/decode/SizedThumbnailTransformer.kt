/*
 * Decodes an image stream into a Bitmap fitted to the configured width and height with cropping,
 * closing the stream when done.
 */
package app.decode

import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy
import android.graphics.Bitmap
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailDecoder
import java.io.IOException
import java.io.InputStream

class SizedThumbnailTransformer(
        private val width: Int,
        private val height: Int,
        private val thumbnailDecoder: ThumbnailDecoder
) : Transformer<Any?, Bitmap> {
    override fun transform(response: Any?) =
            (response as InputStream).decode()

    /**
     * use closes the stream whether decoding returns or throws, and a null decoder result becomes
     * an IOException, so callers never get a null Bitmap.
     */
    fun InputStream.decode() =
            use {
                thumbnailDecoder.decodeImage(this,
                        width,
                        height,
                        ScalingStrategy.CROPPED) ?: throw IOException("Can't decode thumbnail")
            }
}
