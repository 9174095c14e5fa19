/*
 * A repository for upload history built on one DAO and one dedicated scheduler, mixing blocking
 * and reactive access. readAll and getCount block the caller until the scheduler produces a
 * result. deleteAll returns a lazy Completable, while deleteFirst starts at once and only prints
 * failures. readAllObservable and deleteAsync apply no scheduler.
 */
package com.belnonex.evmelix.bll.uploadhistory;

import com.belnonex.evmelix.bll.repository.BaseRepository;
import com.belnonex.evmelix.db.dal.UploadHistoryFile;
import com.belnonex.evmelix.db.room.annotation.UploadHistoryDatabase;
import com.belnonex.evmelix.db.room.entity.upload_history.UploadHistoryDao;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

public class UploadHistoryRepository extends BaseRepository<UploadHistoryFile> implements IUploadHistoryRepository {
    private final UploadHistoryDao dao;
    private final Scheduler scheduler;

    @Inject
    UploadHistoryRepository(UploadHistoryDao dao, @UploadHistoryDatabase Scheduler scheduler) {
        super(dao, scheduler);
        this.dao = dao;
        this.scheduler = scheduler;
    }

    @Override
    public List<UploadHistoryFile> readAll() {
        // takes the first emitted snapshot of the table
        return dao.readAll().subscribeOn(scheduler).blockingFirst();
    }

    @Override
    public Completable deleteAll() {
        return Completable
                .fromAction(dao::deleteAll)
                .subscribeOn(scheduler);
    }

    @Override
    public void deleteFirst(long count) {
        // Subscribes immediately and returns before the delete finishes; an error is printed and
        // not passed on to the caller.
        Completable
                .fromAction(() -> dao.deleteFirst(count))
                .subscribeOn(scheduler)
                .subscribe(() -> {
                }, Throwable::printStackTrace);
    }

    @Override
    public Observable<List<UploadHistoryFile>> readAllObservable() {
        return dao.readAll();
    }

    @Override
    public Completable deleteAsync(UploadHistoryFile entity) {
        // No subscribeOn is applied, so the delete runs on whichever thread subscribes.
        return Completable.fromAction(() -> dao.delete(entity));
    }

    @Override
    public long getCount() {
        // Blocks the calling thread until the count arrives from the scheduler.
        return dao.getCount().subscribeOn(scheduler).blockingGet();
    }
}
