package fileinfo.paging

import app.model.RemoteFileInfo
import com.belnonex.evmelix.db.room.entity.favorite.FavoriteFileInfoDatabaseEntity
import data.paging.DataSourceFactory
import data.paging.PagedRepository
import factories.FavoriteFileInfoMapper
import gateway.DataSource
import qq.s_2

/**
 * Pages favorite database entities and maps each one to a RemoteFileInfo.
 */
class FavoritesPagingSource(
    favoritesSourceFactory: DataSourceFactory,
    pageSize: Int,
    gateway: DataSource,
    status: s_2
) : PagedRepository<RemoteFileInfo, FavoriteFileInfoDatabaseEntity>(favoritesSourceFactory, { toFileInfo(it) }, pageSize, gateway, status) {

    companion object {
        private fun toFileInfo(entity: FavoriteFileInfoDatabaseEntity): RemoteFileInfo {
            // A new mapper is made for every entity that gets converted.
            return FavoriteFileInfoMapper().toFileInfo(entity)
        }
    }
}
