/*
 * Favorite upload task that extends the parent's pending work with a thumbnail load for the same
 * file.
 */
package app.download

import android.content.Context
import app.files.BaseDownloadTask
import app.model.FileInfo2
import app.model2.ThumbnailLoader
import app.remote.api.RemoteFileService
import io.reactivex.rxjava3.core.Completable

class ThumbnailAfterDownloadJob(context: Context,
                                favoriteFile: FileInfo2,
                                destinationPath: String,
                                downloadManager: BaseDownloadTask,
                                favoritesRepository: RemoteFileService,
                                private val cacheMaxThumbnailFactory: ThumbnailLoader)
    : FavoriteUploadTask(context, favoriteFile, destinationPath, downloadManager, favoritesRepository) {

    /**
     * The thumbnail load starts only after the parent's Completable finishes; if the parent fails,
     * andThen never starts it, and the loaded value is dropped so only success or error is
     * signalled.
     */
    protected override fun createPendingObservable(): Completable {
        return super.createPendingObservable()
                .andThen(cacheMaxThumbnailFactory.loadThumbnail(file).ignoreElement())
    }

}
