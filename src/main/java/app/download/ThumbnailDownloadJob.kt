/*
 * Favorite upload task whose pending work is only the thumbnail load for its file.
 */
package app.download

import android.content.Context
import app.files.BaseDownloadTask
import app.model.FileInfo2
import app.model2.ThumbnailLoader
import app.remote.api.RemoteFileService
import io.reactivex.rxjava3.core.Completable

class ThumbnailDownloadJob(context: Context,
                           favoriteFile: FileInfo2,
                           destinationPath: String,
                           downloadManager: BaseDownloadTask,
                           favoritesRepository: RemoteFileService,
                           private val cacheMaxThumbnailFactory: ThumbnailLoader)
    : FavoriteUploadTask(context, favoriteFile, destinationPath, downloadManager, favoritesRepository) {

    /**
     * super is not called, so the parent's pending work is replaced rather than extended;
     * ignoreElement keeps only completion or the load error.
     */
    override fun createPendingObservable(): Completable {
        return cacheMaxThumbnailFactory.loadThumbnail(file).ignoreElement()
    }
}
