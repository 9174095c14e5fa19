package app.backgroundjob.repository;

import app.access.DownloadStatusUtils;

import java.util.List;

import app.upload.jobs.TimedItem;

import app.access.TransferState;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style job operations. Each takes a continuation and returns an Object that holds either
 * the result or a suspension marker.
 */
public interface SyncOperations {
    Object cancelJobs(List<Long> list, Continuation continuation);

    Object deleteJobs(List<Long> list, Continuation continuation);

    Object fetchJobs(List<Integer> list, Continuation continuation);

    Object insertJobs(List<BackgroundJobUi2> list, Continuation continuation);

    qq.i_2<List<BackgroundJobUi2>> observeJobs(List<Long> list);

    Object processItem(TimedItem timedItem, TransferState transferState, Continuation continuation);

    Object processStatus(DownloadStatusUtils downloadStatusUtils, Continuation continuation);

    Object removeJobs(List<Long> list, Continuation continuation);

    /**
     * Takes the new jobs first and the id list second.
     */
    Object replaceJobs(List<BackgroundJobUi2> list, List<Long> list2, Continuation continuation);

    Object syncAll(Continuation continuation);

    /**
     * Takes the ids first and the jobs second, the opposite order to replaceJobs.
     */
    Object updateJobs(List<Long> list, List<BackgroundJobUi2> list2, Continuation continuation);
}
