package app.backgroundjob.repository;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.Single;

/**
 * Queue-level operations; the count methods yield single Integer results.
 */
public interface SyncQueries {
    Completable clearQueue();

    Completable enqueueDeletions(List<Long> jobIds);

    Completable enqueueUploads(List<Long> jobIds);

    Single<Integer> countFailed();

    Single<Integer> countPending();
}
