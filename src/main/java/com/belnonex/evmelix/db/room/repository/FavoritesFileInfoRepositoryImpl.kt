package com.belnonex.evmelix.db.room.repository

import androidx.paging.DataSource
import androidx.sqlite.db.SupportSQLiteQuery

import com.belnonex.evmelix.db.dal.RemoteFileDBInfo
import com.belnonex.evmelix.db.room.entity.favorite.FavoritesDao
import com.belnonex.evmelix.repository.FavoritesFileInfoRepository

/**
 * Passes raw queries straight to the favorites DAO, so callers build the full SQL, including
 * filtering and ordering.
 */
class FavoritesFileInfoRepositoryImpl(private val favoritesDao: FavoritesDao) : FavoritesFileInfoRepository {
    override fun getEntitiesFactory(query: SupportSQLiteQuery): DataSource.Factory<Int, RemoteFileDBInfo> {
        return favoritesDao.getEntitiesFactory(query)
    }
}
