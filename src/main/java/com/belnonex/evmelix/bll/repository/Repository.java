/*
 * Contract for entity storage: three void writes, synchronous reads, and a deferred bulk delete.
 */
package com.belnonex.evmelix.bll.repository;

import io.reactivex.Completable;

import java.util.List;

public interface Repository<Entity> {

    void update(Entity entity);
    void create(Entity entity);
    void delete(Entity entity);

    List<Entity> readAll();
    long getCount();

    Completable deleteAll();
}
