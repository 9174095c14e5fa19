package app.backgroundjob.repository;

import app.access.DownloadStatusUtils;

import java.util.List;

import app.upload.jobs.TimedItem;

import app.access.TransferState;

import Xr.d_2;

/**
 * Suspend-style job operations. Each takes a continuation and returns an Object that holds either
 * the result or a suspension marker.
 */
public interface SyncOperations {
    Object cancelJobs(List<Long> list, d_2 continuation);

    Object deleteJobs(List<Long> list, d_2 continuation);

    Object fetchJobs(List<Integer> list, d_2 continuation);

    Object insertJobs(List<BackgroundJobUi2> list, d_2 continuation);

    qq.i_2<List<BackgroundJobUi2>> observeJobs(List<Long> list);

    Object processItem(TimedItem timedItem, TransferState transferState, d_2 continuation);

    Object processStatus(DownloadStatusUtils downloadStatusUtils, d_2 continuation);

    Object removeJobs(List<Long> list, d_2 continuation);

    /**
     * Takes the new jobs first and the id list second.
     */
    Object replaceJobs(List<BackgroundJobUi2> list, List<Long> list2, d_2 continuation);

    Object syncAll(d_2 continuation);

    /**
     * Takes the ids first and the jobs second, the opposite order to replaceJobs.
     */
    Object updateJobs(List<Long> list, List<BackgroundJobUi2> list2, d_2 continuation);
}
