package app.backgroundjob.repository;

import java.util.List;

import qq.b_2;

import qq.z_2;

/**
 * Queue-level operations; the count methods yield single Integer results.
 */
public interface SyncQueries {
    b_2 clearQueue();

    b_2 enqueueDeletions(List<Long> jobIds);

    b_2 enqueueUploads(List<Long> jobIds);

    z_2<Integer> countFailed();

    z_2<Integer> countPending();
}
