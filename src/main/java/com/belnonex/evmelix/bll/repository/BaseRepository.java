/*
 * Implements the write operations of Repository by running each DAO call on the supplied scheduler
 * as a fire-and-forget Completable. Each method returns before its write runs, and failures are
 * only printed, never reported to the caller. Subclasses supply the reads and deleteAll.
 */
package com.belnonex.evmelix.bll.repository;

import com.belnonex.evmelix.db.room.entity.Dao;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

public abstract class BaseRepository<Entity> implements Repository<Entity> {

    private final Dao<Entity> dao;
    private final Scheduler scheduler;

    public BaseRepository(Dao<Entity> dao, Scheduler scheduler) {
        this.dao = dao;
        this.scheduler = scheduler;
    }

    @Override
    public void update(Entity entity) {
        // subscribeOn moves the DAO call off the caller's thread. The empty completion handler and
        // the printing error handler keep the subscription from raising unhandled errors.
        Completable.fromAction(() -> dao.update(entity))
                   .subscribeOn(scheduler)
                   .subscribe(() -> { }, e -> e.printStackTrace());
    }

    @Override
    public void create(Entity entity) {
        Completable.fromAction(() -> dao.create(entity))
                   .subscribeOn(scheduler)
                   .subscribe(() -> { }, e -> e.printStackTrace());
    }

    @Override
    public void delete(Entity entity) {
        Completable.fromAction(() -> dao.delete(entity))
                   .subscribeOn(scheduler)
                   .subscribe(() -> { }, e -> e.printStackTrace());
    }
}
