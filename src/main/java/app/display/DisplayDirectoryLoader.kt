/*
 * Builds a GetDirConfig from the request's path, sort type and grouping plus a FileTypeFilter
 * carrying filterType, runs the cache use case on the IO scheduler, and turns each emitted
 * RemoteDir into a ThumbnailBatch delivered as an Observable.
 */
package app.display

import app.resultcache.Cancellable
import app.model.GetDirConfig
import app.model.RemoteDir
import app.thumbnail.ThumbnailBatch
import app.thumbnail.ThumbnailRequest
import app.files4.FileTypeFilter
import directory.DirectoryFromCacheUseCase
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Loads a directory from cache and wraps it as a thumbnail batch; the cancel flag has no effect.
 */
class DisplayDirectoryLoader(private val loadDisplayDirectoryFromCacheFactory: DirectoryFromCacheUseCase) :
    Cancellable {

    fun loadDisplayDirectory(
        request: ThumbnailRequest,
        filterType: Int
    ): Observable<ThumbnailBatch> {
        // subscribeOn makes the cache read start on an IO thread, so callers may subscribe from
        // the main thread.
        return loadDisplayDirectoryFromCacheFactory.execute(
            GetDirConfig(
                dirPath = request.fileInfo.path,
                sortType = request.sortType,
                groupBy = request.groupBy,
                range = FileTypeFilter(0, filterType)
            )
        )
            .subscribeOn(Schedulers.io())
            .map(DirectoryItemMapper)
            .toObservable()
    }

    override fun setCancelled(cancelled: Boolean) {}

    /**
     * Stateless object, so one mapper instance serves every call.
     */
    private object DirectoryItemMapper : Function<RemoteDir, ThumbnailBatch> {

        override fun apply(item: RemoteDir): ThumbnailBatch {
            return ThumbnailBatch(item)
        }
    }
}
