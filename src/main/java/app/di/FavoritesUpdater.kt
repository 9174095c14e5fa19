package app.di

import app.pellavan.ProviderModule
import app.model.FileInfo2
import app.remote.api.RemoteFileService
import app.storage3.RemoteStorage
import app.util3.PathUtils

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
    override operator fun invoke(): qq.b_2 {
        // Only cached items go on: a false result stops the chain before any refresh.
        return qq.m_2.w { favoritesFileInfoRepository.isCached(fileInfo) }
            .q { isFavorite -> isFavorite }
            .r { fetchFavorites(fileInfo) }
            .A { updatedRemoteFileInfo ->
                startUpdatingFavoritesFromServerFactory.create(listOf(updatedRemoteFileInfo)).invoke()
            }
            .x()
    }

    private fun fetchFavorites(fileInfo: FileInfo2): qq.m_2<FileInfo2> {
        // Refreshes the item's listing and keeps only the child whose id equals the given file's
        // id.
        return cachedRemoteFileMgr.refreshItem(PathUtils.toPath(fileInfo.id))
            .D { it.children }
            .T()
            .o0 { it }
            .e0 { e -> e.id == fileInfo.id }
            .g0()
    }
}
