/*
 * Specializes PagedRepository for favorites. It passes its factory, page size, gateway and status
 * stream straight through and supplies the per-entity conversion.
 */
package fileinfo.paging

import app.model.FileInfo2
import com.belnonex.evmelix.db.room.entity.favorite.FavoriteFileInfoDatabaseEntity
import data.paging.DataSourceFactory
import data.paging.PagedRepository
import factories.FavoriteFileInfoMapper
import gateway.DataSource
import io.reactivex.rxjava3.core.Observable

/**
 * Pages favorite database entities and maps each one to a FileInfo2.
 */
class FavoritesPagingSource(
    favoritesSourceFactory: DataSourceFactory,
    pageSize: Int,
    gateway: DataSource,
    status: Observable<*>
) : PagedRepository<FavoriteFileInfoDatabaseEntity, FileInfo2>(favoritesSourceFactory, { toFileInfo(it) }, pageSize, gateway, status) {

    companion object {
        /**
         * Builds a new FavoriteFileInfoMapper on every call rather than reusing one.
         */
        private fun toFileInfo(entity: FavoriteFileInfoDatabaseEntity): FileInfo2 {
            return FavoriteFileInfoMapper().toFileInfo(entity)
        }
    }
}
