/*
 * Keeps the latest job per unique key id, up to 50 ids, and cancels jobs it replaces or drops.
 * Starting a job for an id cancels the one already tracked for it, so only the newest work for a
 * key stays live. When the bounded map evicts its eldest entry, that job is cancelled too. All
 * access to the map is synchronized on the map itself.
 */
package com.belnonex.evmelix.cache.threads;

import com.belnonex.evmelix.cache.CacheableDTO;
import com.belnonex.evmelix.cache.JobStorage;
import com.belnonex.evmelix.cache.LimitedLinkedHashMap;

import java.util.Map;

public abstract class JobManager<Job extends CancelableJob> implements JobStorage {
    private static final int MAX_TRACKED_JOBS = 50;
    private final Map<Object, Job> activeJobs;

    public JobManager() {
        activeJobs = new JobLimitedLinkedHashMap(MAX_TRACKED_JOBS);
    }

    public Job createJobForKey(CacheableDTO key) {
        // Passes no job type; createNewJob must accept null.
        return createJobForKey(key, null);
    }

    public Job createJobForKey(CacheableDTO key, JobType type) {
        synchronized(activeJobs) {
            // Jobs are tracked by the key's unique id, so different key objects with the same id
            // replace each other.
            Job activeJob = activeJobs.get(key.getUniqueId());
            if (activeJob != null) {
                // The old job is cancelled before its replacement is put, and the put drops it
                // from the map.
                activeJob.setCanceled(true);
            }

            Job newJob = createNewJob(type);
            activeJobs.put(key.getUniqueId(), newJob);
            return newJob;
        }
    }

    protected abstract Job createNewJob(JobType type);

    @Override
    public void clearAllJobs() {
        synchronized(activeJobs) {
            // Every tracked job is cancelled before the map is emptied, so nothing is dropped
            // uncancelled.
            for (Job activeJob : activeJobs.values()) {
                if (activeJob != null) {
                    activeJob.setCanceled(true);
                }
            }

            activeJobs.clear();
        }
    }

    private class JobLimitedLinkedHashMap extends LimitedLinkedHashMap<Object, Job> {
        public JobLimitedLinkedHashMap(int maxElementsQuantity) {
            super(maxElementsQuantity);
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<Object, Job> eldest) {
            boolean result = super.removeEldestEntry(eldest);
            if (result) {
                eldest.getValue().setCanceled(true);
            }
            return result;
        }
    }
}
