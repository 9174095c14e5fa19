/*
 * Paging factory for favorite files: each create() call builds a fresh query and wraps the
 * repository's entity factory so rows come out as FileInfo.
 */
package com.belnonex.evmelix.db.room.data_source

import androidx.paging.DataSource
import androidx.sqlite.db.SupportSQLiteQuery

import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.db.query.QueryBuilder
import com.belnonex.evmelix.repository.FavoritesFileInfoRepository

internal class FavoriteFileInfoDataSourceFactory(
    private val remoteFileInfoRepository: FavoritesFileInfoRepository,
    private val queryBuilder: QueryBuilder<SupportSQLiteQuery>
): DataSource.Factory<Int, FileInfo>() {

    /**
     * Entities are only cast, not transformed, so each row must already be a FileInfo or the cast
     * throws.
     */
    override fun create(): DataSource<Int, FileInfo> = remoteFileInfoRepository
        .getEntitiesFactory(queryBuilder.build())
        .map { it as FileInfo }
        .create()

}
