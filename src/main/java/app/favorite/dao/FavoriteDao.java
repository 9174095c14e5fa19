package app.favorite.dao;

import P1.L_2;

import com.belnonex.evmelix.db.room.entity.favorite.FavoriteFileInfoDatabaseEntity;

import g2.j_2;

import java.util.List;

import qq.m_2;
import qq.s_2;
import qq.z_2;

/**
 * Persistence API for favorite file entities; most queries return reactive wrappers.
 */
public interface FavoriteDao {

    // region OPERATIONS

    void insertFavorites(FavoriteFileInfoDatabaseEntity... favoriteFileInfoDatabaseEntity);

    void deleteFavorites(FavoriteFileInfoDatabaseEntity... favoriteFileInfoDatabaseEntity);

    z_2 findFavoritesByAccount(String inIdName);

    /**
     * The varargs accept zero or more ids to filter by.
     */
    z_2 findFavoritesIn(String inIdName, String... forIdName);

    z_2 findFavoritesInFolder(String mhid, String parentId);

    m_2 findFavoriteByAccount(String id, String inIdName, String inMhId);

    m_2 findFavorite(String id, String mhid);

    z_2 findFavoriteInFolder(String mhid, String id, String parentId);

    /**
     * The same value is expected in both arguments.
     */
    s_2 observeFavorites(String inMhId, String redundantInMhId);

    s_2 observeFavoriteCount(String inMhId, String redundantInMhId, String comparedInIdName);

    void insertAll(List<FavoriteFileInfoDatabaseEntity> favorites);

    /**
     * Runs a raw query supplied by the caller.
     */
    L_2 runQuery(j_2 query);

    void insert(FavoriteFileInfoDatabaseEntity favoriteFileInfoDatabaseEntity);

    // endregion
}
