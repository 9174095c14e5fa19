/*
 * Builds a fetcher for one file at the size Glide asks for. A load task is made with the width and
 * height as a raw thumbnail size, cover fit and default scaling, and it is wrapped in a new
 * fetcher.
 */
package app.module

import android.graphics.Bitmap
import app.enums.FitMode
import app.evrimex.move.BitmapLoadTaskFactory
import app.model.FileInfo2
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy
import com.belnonex.evmelix.core.utils.thumbnails.RawThumbnailSize
import com.bumptech.glide.load.data.DataFetcher

class ThumbnailDataFetcherFactory(private val thumbnailGatewayFactory: BitmapLoadTaskFactory) {

    fun createFetcher(fileInfo: FileInfo2, width: Int, height: Int): DataFetcher<Bitmap> {
        val gateway = thumbnailGatewayFactory.create(
            fileInfo,
            RawThumbnailSize(width, height),
            FitMode.COVER,
            ScalingStrategy.DEFAULT
        )
        return ThumbnailDataFetcher(gateway)
    }

}
