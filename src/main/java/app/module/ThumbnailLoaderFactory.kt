/*
 * Serves as Glide's model loader for file models. handles asks the format filter whether a file's
 * thumbnail can be loaded. buildLoadData pairs a cache key built from the model with a fetcher
 * sized to the request.
 */
package app.module

import android.graphics.Bitmap
import app.filter3.RemoteFormatFilter
import app.model.FileInfo2
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

class ThumbnailLoaderFactory(
    private val dataFetcherFactory: ThumbnailDataFetcherFactory,
    private val thumbnailCanBeLoadedPredicate: RemoteFormatFilter
) : ModelLoader<FileInfo2, Bitmap> {

    override fun buildLoadData(
        model: FileInfo2,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Bitmap> {
        return createLoadData(model, width, height, options)
    }

    override fun handles(model: FileInfo2): Boolean = isLoadable(model)

    /**
     * The key wraps only the model, so cache matches depend on how FileInfo2 defines equality, and
     * width and height play no part in the key.
     */
    fun createLoadData(
        model: FileInfo2,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Bitmap> = ModelLoader.LoadData<Bitmap>(
        ObjectKey(model),
        dataFetcherFactory.createFetcher(model, width, height)
    )

    fun isLoadable(model: FileInfo2): Boolean = thumbnailCanBeLoadedPredicate.test(model)
}
