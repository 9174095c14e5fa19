/*
 * Anything holding pending jobs that can all be cancelled at once.
 */
package com.belnonex.evmelix.cache;

public interface JobStorage {
    void clearAllJobs();
}
