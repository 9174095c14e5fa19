package app.backgroundjob.repository;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.Single;

import app.upload.jobs.TimedItem;

import app.access.TransferState;

/**
 * Data access for background jobs. Each method returns a reactive type, so no work happens until
 * that result is subscribed to.
 */
public interface SyncRepository {
    Completable clearJobs(List<Long> jobIds);

    Completable deleteJobsByIds(List<Long> jobIds);

    /**
     * Removes jobs matched by type ids and job ids, and yields an Integer.
     */
    Single<Integer> deleteJobsByTypeIds(List<Integer> typeIds, List<Long> jobIds);

    Single<Integer> fetchJobIds(List<Integer> typeIds);

    Single<BackgroundJobUi2> findJobsByIds(List<Long> jobIds);

    Single<List<BackgroundJobUi2>> findJobsByTypeIds(List<Integer> typeIds, List<Long> jobIds);

    Completable insertJobs(List<BackgroundJobUi2> jobs);

    qq.i_2<List<BackgroundJobUi2>> observeJobs(List<Long> jobIds);

    Completable updateProgress(TimedItem item, TransferState state);

    /**
     * The first argument here is a list of Long values, unlike the Integer type ids taken
     * elsewhere in this interface.
     */
    Single<List<BackgroundJobUi2>> updateJobs(List<Long> typeIds, List<BackgroundJobUi2> jobs);

    Completable enqueueJobs(List<BackgroundJobUi2> jobs);

    Single<Integer> countJobs(List<Long> jobIds);
}
