/*
 * Room data access for upload history rows in UploadHistoryFile, where most methods return a
 * Completable, observeAll returns an Observable list and getCount returns a Single.
 */
package app.uploadhistory.dao;

import com.belnonex.evmelix.db.room.entity.upload_history.UploadHistoryDatabaseEntity;

import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface UploadHistoryDao {
    Completable insert(UploadHistoryDatabaseEntity uploadedPhoto);

    Completable insertAll(List<UploadHistoryDatabaseEntity> uploadedPhoto);

    Observable<List<UploadHistoryDatabaseEntity>> observeAll();

    Completable deleteById(long id);

    Completable getAll();

    Single<Integer> getCount();

    @Update
    Completable update(UploadHistoryDatabaseEntity uploadedPhoto);

    /**
     * Removes every upload history row at once, unlike deleteOldest, which trims only the lowest
     * ids.
     */
    @Query("delete from UploadHistoryFile")
    Completable deleteAll();

    /**
     * Removes the limit entries with the lowest ids.
     */
    @Query("delete from UploadHistoryFile where id in (select id from UploadHistoryFile order by id asc limit :limit)")
    Completable deleteOldest(long limit);
}
