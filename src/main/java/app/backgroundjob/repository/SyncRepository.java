package app.backgroundjob.repository;

import java.util.List;

import qq.b_2;

import qq.z_2;

import app.upload.jobs.TimedItem;

import app.access.TransferState;

/**
 * Data access for background jobs. Each method returns a reactive type, so no work happens until
 * that result is subscribed to.
 */
public interface SyncRepository {
    b_2 clearJobs(List<Long> jobIds);

    b_2 deleteJobsByIds(List<Long> jobIds);

    /**
     * Removes jobs matched by type ids and job ids, and yields an Integer.
     */
    z_2<Integer> deleteJobsByTypeIds(List<Integer> typeIds, List<Long> jobIds);

    z_2<Integer> fetchJobIds(List<Integer> typeIds);

    z_2<BackgroundJobUi2> findJobsByIds(List<Long> jobIds);

    z_2<List<BackgroundJobUi2>> findJobsByTypeIds(List<Integer> typeIds, List<Long> jobIds);

    b_2 insertJobs(List<BackgroundJobUi2> jobs);

    qq.i_2<List<BackgroundJobUi2>> observeJobs(List<Long> jobIds);

    b_2 updateProgress(TimedItem item, TransferState state);

    /**
     * The first argument here is a list of Long values, unlike the Integer type ids taken
     * elsewhere in this interface.
     */
    z_2<List<BackgroundJobUi2>> updateJobs(List<Long> typeIds, List<BackgroundJobUi2> jobs);

    b_2 enqueueJobs(List<BackgroundJobUi2> jobs);

    z_2<Integer> countJobs(List<Long> jobIds);
}
