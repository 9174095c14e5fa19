package com.belnonex.evmelix.repository

import androidx.paging.DataSource
import androidx.sqlite.db.SupportSQLiteQuery

import com.belnonex.evmelix.db.dal.RemoteFileDBInfo

/**
 * Paged access to favorite files, built from a caller-supplied SQL query.
 */
interface FavoritesFileInfoRepository {

    /**
     * Get [RemoteFileDBInfo] for provided [query]
     *
     * @return [DataSource.Factory] of [RemoteFileDBInfo].
     */
    fun getEntitiesFactory(query: SupportSQLiteQuery): DataSource.Factory<Int, RemoteFileDBInfo>
}
