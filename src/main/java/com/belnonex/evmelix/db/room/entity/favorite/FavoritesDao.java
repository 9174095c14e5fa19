/*
 * Declares the favorites table operations over RemoteFileDBInfo: varargs create and delete, single
 * or list update, counts, lookups by one or many paths, and a paging source factory for a query
 * the caller builds.
 */
package com.belnonex.evmelix.db.room.entity.favorite;

import androidx.room.Dao;
import androidx.paging.DataSource;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.belnonex.evmelix.db.dal.RemoteFileDBInfo;
import io.reactivex.Single;
import java.util.List;

/**
 * Room queries of the table; Room generates FavoritesDao_Impl from it.
 */
@Dao
public interface FavoritesDao {
    void create(RemoteFileDBInfo... entities);

    void delete(RemoteFileDBInfo... entities);

    void update(RemoteFileDBInfo entity);

    void update(List<RemoteFileDBInfo> entities);

    void deleteAll();

    Single<List<RemoteFileDBInfo>> getAll();

    Single<List<RemoteFileDBInfo>> getByPath(String path);

    /**
     * Varargs, so several paths can be looked up in one call.
     */
    Single<List<RemoteFileDBInfo>> getByPaths(String... paths);

    Single<Long> getCount();

    DataSource.Factory<Integer, RemoteFileDBInfo> getEntitiesFactory(SupportSQLiteQuery query);
}

