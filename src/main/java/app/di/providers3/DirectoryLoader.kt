/*
 * Loads one directory's listing through the use case on the IO scheduler and wraps it in a
 * ThumbnailBatch. setCancelled has no effect on a load.
 */
package app.di.providers3

import app.files4.FileTypeFilter
import app.model.GetDirConfig
import app.model.RemoteDir
import app.resultcache.Cancellable
import io.reactivex.rxjava3.core.Single
import app.thumbnail.ThumbnailBatch
import app.thumbnail.ThumbnailRequest
import directory.UpdatedDirectoryUseCase
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
class DirectoryLoader(private val loadUpdatedDisplayDirectoryFactory: UpdatedDirectoryUseCase) : Cancellable {

    object DirectoryItemMapper : Function<RemoteDir, ThumbnailBatch> {

        override fun apply(t: RemoteDir): ThumbnailBatch {
            return ThumbnailBatch(t)
        }
    }

    fun loadDirectory(request: ThumbnailRequest, filterValue: Int): Single<ThumbnailBatch> {
        // Path, sort type and grouping come from the request, and filterValue bounds a file-type
        // range starting at 0. cache() subscribes upstream once and replays that result or error
        // to each later subscriber.
        return loadUpdatedDisplayDirectoryFactory.execute(GetDirConfig(dirPath = request.fileInfo.path, sortType = request.sortType, groupBy = request.groupBy, range = FileTypeFilter(0, filterValue))).subscribeOn(Schedulers.io()).map(DirectoryItemMapper).toSingle().cache()
    }

    override fun setCancelled(cancelled: Boolean) {
    }
}
