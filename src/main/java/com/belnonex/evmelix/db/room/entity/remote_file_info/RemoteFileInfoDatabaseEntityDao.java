/*
 * Declares the reads and writes of remote file info rows: inserts, updates, and deletes by path or
 * path prefix; single-row lookups as Maybe or Single; counts; Observables; and paged or raw
 * SupportSQLiteQuery reads. Only deleteThenInsertThenUpdate has a body, and it chains three of the
 * abstract writes.
 */
package com.belnonex.evmelix.db.room.entity.remote_file_info;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Transaction;
import androidx.sqlite.db.SupportSQLiteQuery;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/**
 * Room queries of the table; Room generates RemoteFileInfoDatabaseEntityDao_Impl from it.
 */
@Dao
public abstract class RemoteFileInfoDatabaseEntityDao {
    public abstract Long saveEntity(RemoteFileInfoDatabaseEntity entity);

    public abstract void saveEntities(RemoteFileInfoDatabaseEntity... entities);

    public abstract void updateEntities(RemoteFileInfoDatabaseEntity... entities);

    public abstract void deleteAll();

    public abstract void deleteEntityByPath(String path);

    public abstract void deleteAllEntitiesThatStartWith(String path);

    public abstract void clearEncryptionData();

    public abstract Single<List<RemoteFileInfoDatabaseEntity>> getEntities();

    public abstract Single<List<RemoteFileInfoDatabaseEntity>> getHiddenFiles();

    /**
     * A Maybe completes empty when nothing matches, while the Single of findEntityByPathAndName
     * must emit one value or fail.
     */
    public abstract Maybe<RemoteFileInfoDatabaseEntity> findEntityById(long id);

    public abstract Single<List<RemoteFileInfoDatabaseEntity>> findEntitiesByParentId(long parentFolderId);

    public abstract Maybe<RemoteFileInfoDatabaseEntity> findEntityByPath(String path);

    public abstract Single<RemoteFileInfoDatabaseEntity> findEntityByPathAndName(String path, String name);

    public abstract Single<Long> getEntitiesCount();

    public abstract Single<Long> getEntitiesCountByPath(String path);

    public abstract Single<Long> getEntitiesCountByMHash(String mHash);

    public abstract Maybe<Long> findEntityIdByPath(String path);

    /**
     * Unlike the Single and Maybe reads, an Observable can emit more than once.
     */
    public abstract Observable<RemoteFileInfoDatabaseEntity> pathFileObservable(String path);

    public abstract Observable<Long> parentChildCountObservable(String pathSubstring);

    /**
     * The caller builds the query, and its result is read as one Integer.
     */
    public abstract Single<Integer> performIntQuery(SupportSQLiteQuery query);

    public abstract Single<List<RemoteFileInfoDatabaseEntity>> findEntitiesByParentIdAndFileExtension(long folderId, String extension);

    /**
     * Each DataSource the factory makes reads pages of the caller's query, keyed by Integer.
     */
    public abstract DataSource.Factory<Integer, RemoteFileInfoDatabaseEntity> getEntitiesFactory(SupportSQLiteQuery query);

    public abstract Single<List<RemoteFileInfoDatabaseEntity>> getEntitiesByRawQuery(SupportSQLiteQuery query);

    /**
     * Deletes, then inserts, then updates, in one transaction (the generated class wraps it).
     */
    @Transaction
    public void deleteThenInsertThenUpdate(List<RemoteFileInfoDatabaseEntity> toDelete,
            List<RemoteFileInfoDatabaseEntity> toInsert, List<RemoteFileInfoDatabaseEntity> toUpdate) {
        // Deletes go by path alone, so entities in toDelete need only a path. These run first, so
        // rows inserted below are never hit by them.
        for (RemoteFileInfoDatabaseEntity entity : toDelete) {
            deleteEntityByPath(entity.getPath());
        }
        // Passing a zero-length array makes toArray return one of the right size, and an empty
        // list passes no entities. If any step throws, the @Transaction rolls back the earlier
        // deletes as well.
        saveEntities(toInsert.toArray(new RemoteFileInfoDatabaseEntity[0]));
        // Updates run last, after the inserts, inside the same transaction.
        updateEntities(toUpdate.toArray(new RemoteFileInfoDatabaseEntity[0]));
    }
}

