/*
 * Rotates an image remotely in the given direction, then updates local stores and announces the
 * result. The single Result is unwrapped to the rotated FileInfo2. buildChain then reads its
 * revisions on databaseScheduler, renames it among favorites if cached, and deletes it from the
 * file store, in that order. Only after that is ImageRotatedEvent posted and the file emitted.
 */
package app.lists

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.cache2.FileStore
import app.eventbus.EventBus
import app.fileevents.ImageRotatedEvent
import app.model.FileInfo2
import app.remote.api.RemoteFileService
import app.remote.api.RemoteResourceService
import app.rotate.RotateSourceFactory
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import session.Result
import com.belnonex.evmelix.api.bll.file.image.rotate.RotateDirection

class FileDownloadUseCase(
    private val apiClientWrapper: ApiClientWrapper,
    private val localFileInfoSource: RemoteResourceService,
    private val favoritesFileInfoRepository: RemoteFileService,
    private val databaseScheduler: Scheduler,
    private val fileCacheManager: FileStore,
    private val eventBus: EventBus
) {

    fun downloadFile(fileInfo: FileInfo2, direction: RotateDirection): Single<FileInfo2> {
        // singleOrError fails with NoSuchElementException on an empty stream and
        // IllegalArgumentException on more than one Result.
        return RotateSourceFactory(apiClientWrapper)
            .create(fileInfo, null, direction)
            .produce()
            .singleOrError()
            .flatMap { result: Result ->
                when (result.value != null) {
                    // A non-null value means success; otherwise the Result's error becomes the
                    // failure.
                    true -> Single.just(result.value as FileInfo2)
                    else -> Single.error<FileInfo2>(result.error)
                } as SingleSource<out FileInfo2>
            }
            .flatMap { buildChain(it).toSingleDefault(it) }
            .doOnSuccess {
                eventBus.postOnMainThread(ImageRotatedEvent(it))
            }
    }

    private fun cacheFile(fileInfo: FileInfo2): Completable = Completable.fromAction {
        fileCacheManager.delete(fileInfo)
    }

    /**
     * andThen starts each step only after the previous one completes, and an error skips the
     * remaining steps.
     */
    private fun buildChain(fileInfo: FileInfo2): Completable {
        return readLocalInfo(fileInfo)
            .andThen(updateFavorites(fileInfo))
            .andThen(cacheFile(fileInfo))
    }

    private fun updateFavorites(fileInfo: FileInfo2) = Completable.fromAction {
        favoritesFileInfoRepository.takeIf { it.isCached(fileInfo) }?.apply {
            renameItem(fileInfo.path, fileInfo)
        }
    }

    private fun readLocalInfo(fileInfo: FileInfo2): Completable {
        return localFileInfoSource.getRevisions(fileInfo)
            .subscribeOn(databaseScheduler)
            .ignoreElement()
    }
}
