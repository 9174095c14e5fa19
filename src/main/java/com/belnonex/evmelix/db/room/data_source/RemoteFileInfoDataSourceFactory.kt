/*
 * Paging factory for remote files: each create() call rebuilds the query and maps every repository
 * entity through a transformation into a FileInfo, so pages hand out domain objects rather than
 * database rows.
 */
package com.belnonex.evmelix.db.room.data_source

import androidx.paging.DataSource
import androidx.sqlite.db.SupportSQLiteQuery

import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.db.query.QueryBuilder
import com.belnonex.evmelix.db.room.transformation.RemoteFileInfoDatabaseEntityToRemoteFileInfoTransformation
import com.belnonex.evmelix.repository.RemoteFileInfoRepository

internal class RemoteFileInfoDataSourceFactory(
    private val remoteFileInfoRepository: RemoteFileInfoRepository,
    private val queryBuilder: QueryBuilder<SupportSQLiteQuery>
): DataSource.Factory<Int, FileInfo>() {

    override fun create(): DataSource<Int, FileInfo> = remoteFileInfoRepository
        .getEntitiesFactory(queryBuilder.build())
        .map {
            // A new transformation instance is created for each row mapped.
            RemoteFileInfoDatabaseEntityToRemoteFileInfoTransformation().transform(it) as FileInfo
        }
        .create()

}
