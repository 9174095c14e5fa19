/*
 * Job that can be flagged as cancelled.
 */
package com.belnonex.evmelix.cache.threads;

public interface CancelableJob {
    void setCanceled(boolean canceled);
}
