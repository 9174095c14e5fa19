/*
 * Declares the storage operations for favorite file entries. It covers insert and delete by
 * entity, and lookups by account, id list or parent folder that return RxJava Single or Maybe. It
 * also offers change streams as Observable, and paged reads driven by a query the caller builds.
 */
package app.favorite.dao;

import androidx.paging.PagingSource;

import com.belnonex.evmelix.db.room.entity.favorite.FavoriteFileInfoDatabaseEntity;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface FavoriteDao {

    // region OPERATIONS

    void insertFavorites(FavoriteFileInfoDatabaseEntity... favoriteFileInfoDatabaseEntity);

    void deleteFavorites(FavoriteFileInfoDatabaseEntity... favoriteFileInfoDatabaseEntity);

    Single findFavoritesByAccount(String inIdName);

    /**
     * forIdName is varargs, so a caller may pass none, one or many values.
     */
    Single findFavoritesIn(String inIdName, String... forIdName);

    Single findFavoritesInFolder(String mhid, String parentId);

    /**
     * The Maybe type allows these single lookups to complete without a value.
     */
    Maybe findFavoriteByAccount(String id, String inIdName, String inMhId);

    Maybe findFavorite(String id, String mhid);

    Single findFavoriteInFolder(String mhid, String id, String parentId);

    Observable observeFavorites(String inMhId, String redundantInMhId);

    Observable observeFavoriteCount(String inMhId, String redundantInMhId, String comparedInIdName);

    void insertAll(List<FavoriteFileInfoDatabaseEntity> favorites);

    /**
     * The caller builds the whole query, and pages are keyed by Integer and hold favorite
     * entities.
     */
    PagingSource<Integer, FavoriteFileInfoDatabaseEntity> runQuery(SupportSQLiteQuery query);

    void insert(FavoriteFileInfoDatabaseEntity favoriteFileInfoDatabaseEntity);

    void deleteAll();

    // endregion
}
