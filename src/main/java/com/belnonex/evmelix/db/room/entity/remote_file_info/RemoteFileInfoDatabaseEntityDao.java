package com.belnonex.evmelix.db.room.entity.remote_file_info;

import androidx.room.Dao;
import androidx.sqlite.db.SupportSQLiteQuery;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/**
 * Room queries of the table; Room generates RemoteFileInfoDatabaseEntityDao_Impl from it.
 */
@Dao
public interface RemoteFileInfoDatabaseEntityDao {
    Long saveEntity(RemoteFileInfoDatabaseEntity entity);

    void saveEntities(RemoteFileInfoDatabaseEntity... entities);

    void updateEntities(RemoteFileInfoDatabaseEntity... entities);

    void deleteAll();

    void deleteEntityByPath(String path);

    void deleteAllEntitiesThatStartWith(String path);

    void clearEncryptionData();

    Single<List<RemoteFileInfoDatabaseEntity>> getEntities();

    Single<List<RemoteFileInfoDatabaseEntity>> getHiddenFiles();

    Maybe<RemoteFileInfoDatabaseEntity> findEntityById(long id);

    Single<List<RemoteFileInfoDatabaseEntity>> findEntitiesByParentId(long parentFolderId);

    Maybe<RemoteFileInfoDatabaseEntity> findEntityByPath(String path);

    Single<RemoteFileInfoDatabaseEntity> findEntityByPathAndName(String path, String name);

    Single<Long> getEntitiesCount();

    Single<Long> getEntitiesCountByPath(String path);

    Single<Long> getEntitiesCountByMHash(String mHash);

    Maybe<Long> findEntityIdByPath(String path);

    Observable<RemoteFileInfoDatabaseEntity> pathFileObservable(String path);

    Observable<Long> parentChildCountObservable(String pathSubstring);

    Single<Integer> performIntQuery(SupportSQLiteQuery query);
}

