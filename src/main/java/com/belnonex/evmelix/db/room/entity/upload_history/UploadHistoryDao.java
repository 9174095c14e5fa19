package com.belnonex.evmelix.db.room.entity.upload_history;

import com.belnonex.evmelix.db.dal.UploadHistoryFile;
import com.belnonex.evmelix.db.room.entity.Dao;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * The upload history table as UploadHistoryRepository and the file-to-database migration use it:
 * UploadHistoryFile rows and RxJava 2 types. Every call goes to the DAO the database declares
 * (EvmelixDatabase.settingsDao()); writes run on the caller's thread.
 */
public class UploadHistoryDao implements Dao<UploadHistoryFile> {
    private final app.uploadhistory.dao.UploadHistoryDao dao;

    public UploadHistoryDao(app.uploadhistory.dao.UploadHistoryDao dao) {
        this.dao = dao;
    }

    @Override
    public void create(UploadHistoryFile entity) {
        dao.insert(toDatabaseEntity(entity)).blockingAwait();
    }

    @Override
    public void update(UploadHistoryFile entity) {
        dao.update(toDatabaseEntity(entity)).blockingAwait();
    }

    @Override
    public void delete(UploadHistoryFile entity) {
        dao.deleteById(entity.getId()).blockingAwait();
    }

    public void deleteAll() {
        dao.deleteAll().blockingAwait();
    }

    /**
     * Removes the count entries with the lowest ids, that is the oldest ones.
     */
    public void deleteFirst(long count) {
        dao.deleteOldest(count).blockingAwait();
    }

    /**
     * Emits the whole table, again on every change.
     */
    public Observable<List<UploadHistoryFile>> readAll() {
        return Observable.fromPublisher(dao.observeAll().toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST))
                .map(UploadHistoryDao::toUploadHistoryFiles);
    }

    public Single<Long> getCount() {
        return Single.fromCallable(() -> dao.getCount().blockingGet().longValue());
    }

    private static UploadHistoryDatabaseEntity toDatabaseEntity(UploadHistoryFile file) {
        return new UploadHistoryDatabaseEntity(file.getId(), file.getPath(), file.getName(), file.getDate());
    }

    private static List<UploadHistoryFile> toUploadHistoryFiles(List<UploadHistoryDatabaseEntity> entities) {
        List<UploadHistoryFile> files = new ArrayList<>(entities.size());
        for (UploadHistoryDatabaseEntity entity : entities) {
            files.add(new UploadHistoryFile(entity.getId(), entity.getPath(), entity.getName(), entity.getDate()));
        }
        return files;
    }
}
