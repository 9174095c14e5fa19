/*
 * Declares the share link table operations over ShareLinkDatabaseEntity: varargs saves, updates
 * and deletes, a single save that returns a Long, and reads of all rows, rows by parent id, rows
 * by path or rows by share ids.
 */
package com.belnonex.evmelix.db.room.entity.share_link;

import androidx.room.Dao;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.List;

/**
 * Room queries of the table; Room generates ShareLinkDatabaseEntityDao_Impl from it.
 */
@Dao
public interface ShareLinkDatabaseEntityDao {
    Long saveEntity(ShareLinkDatabaseEntity value);

    void saveEntities(ShareLinkDatabaseEntity... values);

    void deleteEntities(ShareLinkDatabaseEntity... values);

    void updateEntities(ShareLinkDatabaseEntity... values);

    void deleteAll();

    Single<List<ShareLinkDatabaseEntity>> getEntities();

    /**
     * The three getEntities overloads differ only in their argument: none, a Long parent id, or a
     * String path.
     */
    Single<List<ShareLinkDatabaseEntity>> getEntities(Long parentRemoteFileInfoId);

    Single<List<ShareLinkDatabaseEntity>> getEntities(String path);

    Single<List<ShareLinkDatabaseEntity>> getEntitiesWithShareIds(String... ids);

    Maybe<ShareLinkDatabaseEntity> findEntityByShareId(String id);

    Single<Long> getEntitiesCount();
}

