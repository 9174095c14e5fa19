package app.preview

import app.model.FileInfo2
import io.reactivex.rxjava3.core.Single

/**
 * Loads and caches the thumbnail of a file; emits whether it succeeded.
 */
interface ThumbnailLoaderContract {
    fun loadThumbnail(input: FileInfo2): Single<Boolean>
}
