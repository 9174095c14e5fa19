package app.backgroundjob.repository;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.core.Flowable;

import app.access.DownloadStatusUtils;

import app.jobs.db.BackgroundJobInfo;

import app.result.Result;

import app.upload.jobs.TimedItem;

import app.access.TransferState;

/**
 * Data access for background jobs. Each method returns a reactive type, so no work happens until
 * that result is subscribed to.
 */
public interface SyncRepository {
    /**
     * Despite the name, this deletes the FAILED jobs of the given types.
     */
    Completable getFailedJobs(List<DownloadStatusUtils> types);

    /**
     * Emits the number of jobs of the given types each time it changes.
     */
    Flowable<Integer> getJobsByTypes(List<DownloadStatusUtils> types);

    Completable insertJobInfo(TimedItem jobInfo, TransferState status);

    Single<Integer> getJobCount(List<DownloadStatusUtils> types);

    Single<List<BackgroundJobInfo>> getJobsByStatusesAndTypes(List<TransferState> statuses, List<DownloadStatusUtils> types);

    Single<List<BackgroundJobInfo>> getQueuedOrPausedJobs(List<DownloadStatusUtils> types);

    /**
     * Yields the ids of the matching jobs.
     */
    Single<List<Integer>> countJobsByStatusesAndTypes(List<TransferState> statuses, List<DownloadStatusUtils> types);

    Completable cancelActiveJobs(List<DownloadStatusUtils> types);

    /**
     * One queued or paused job as a domain item; errors become an empty Result.
     */
    Single<Result<TimedItem>> getQueuedOrPausedJobsOrEmpty(List<DownloadStatusUtils> types);

    Single<List<BackgroundJobInfo>> getJobsWithStatuses(List<TransferState> statuses, List<DownloadStatusUtils> types);

    Completable deleteJobsByTypes(List<DownloadStatusUtils> types);

    Completable resetFailedJobs(List<DownloadStatusUtils> types);
}
