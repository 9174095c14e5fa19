package app.di

import app.pellavan.ProviderModule
import app.model.FileInfo2
import app.model.RemoteDir
import app.remote.api.RemoteFileService
import app.storage3.RemoteStorage
import app.util3.PathUtils
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Updates file if [fileInfo] is marked as favorite
 *
 * @property fileInfo provides file info to be updated
 * @property favoritesFileInfoRepository provides access to remoted file service
 * @property cachedRemoteFileMgr provides access to remote files
 * @property startUpdatingFavoritesFromServerFactory provides updated [FavoriteJobFactory]
 * @constructor Create new [FavoritesUpdater]
 */
class FavoritesUpdater constructor(
    private val fileInfo: FileInfo2,
    private val favoritesFileInfoRepository: RemoteFileService,
    private val cachedRemoteFileMgr: RemoteStorage,
    private val startUpdatingFavoritesFromServerFactory: FavoriteJobFactory
) : ProviderModule {
    override operator fun invoke(): Completable {
        // Only cached items go on: a false result stops the chain before any refresh.
        return Single.fromCallable { favoritesFileInfoRepository.isCached(fileInfo) }
            .filter { isFavorite -> isFavorite }
            .flatMapSingle { fetchFavorites(fileInfo) }
            .map { updatedRemoteFileInfo ->
                startUpdatingFavoritesFromServerFactory.create(listOf(updatedRemoteFileInfo)).invoke()
            }
            .ignoreElement()
    }

    private fun fetchFavorites(fileInfo: FileInfo2): Single<FileInfo2> {
        // Refreshes the item's listing and keeps only the child whose id equals the given file's
        // id.
        return (cachedRemoteFileMgr.refreshItem(PathUtils.toPath(fileInfo.id)) as Single<RemoteDir>)
            .map { it.children.filterIsInstance<FileInfo2>() }
            .toObservable()
            .flatMapIterable { it }
            .filter { e -> e.id == fileInfo.id }
            .firstOrError()
    }
}
