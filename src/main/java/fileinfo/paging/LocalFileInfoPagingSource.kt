/*
 * Pages locally stored remote file-info rows as FileInfo2 values by wrapping the repository and
 * query builder in a LocalFileInfoDataSourceFactory.
 */
package fileinfo.paging

import app.fileinfo3.FileInfoRepository
import app.favorites4.QueryBuilder
import app.model.FileInfo2
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity
import data.paging.PagedRepository
import factories.RemoteFileInfoMapper
import gateway.DataSource
import io.reactivex.rxjava3.core.Observable

/**
 * The bound reference RemoteFileInfoMapper()::transform creates one mapper at construction, and
 * every conversion reuses it.
 */
class LocalFileInfoPagingSource(
    localFileInfoSource: FileInfoRepository,
    queryBuilder: QueryBuilder,
    pageSize: Int,
    gateway: DataSource,
    status: Observable<*>
) : PagedRepository<RemoteFileInfoDatabaseEntity, FileInfo2>(
    LocalFileInfoDataSourceFactory(localFileInfoSource, queryBuilder),
    RemoteFileInfoMapper()::transform,
    pageSize,
    gateway,
    status
)
