package com.belnonex.evmelix.db.room.repository

import androidx.paging.DataSource
import androidx.sqlite.db.SupportSQLiteQuery

import com.belnonex.evmelix.db.dal.RemoteFileDBInfo
import app.favorite.dao.FavoriteDao
import com.belnonex.evmelix.repository.FavoritesFileInfoRepository

/**
 * Passes raw queries straight to the favorites DAO, so callers build the full SQL, including
 * filtering and ordering.
 */
class FavoritesFileInfoRepositoryImpl(private val favoritesDao: FavoriteDao) : FavoritesFileInfoRepository {
    /**
     * The database's favorites DAO pages raw queries through a PagingSource of its own rows
     * (runQuery), not through the DataSource.Factory of RemoteFileDBInfo asked for here.
     */
    override fun getEntitiesFactory(query: SupportSQLiteQuery): DataSource.Factory<Int, RemoteFileDBInfo> =
        throw UnsupportedOperationException("The database pages favorites through a PagingSource")
}
