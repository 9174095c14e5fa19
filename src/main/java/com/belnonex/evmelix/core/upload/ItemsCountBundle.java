/*
 * Keeps four running counters for a batch of jobs: loaded, total, errors and canceled. Loaded,
 * total and canceled move one step at a time. Errors is never incremented; it is replaced by the
 * FAILED count read from a jobs bundle, so it follows that bundle's statuses.
 */
package com.belnonex.evmelix.core.upload;

import com.belnonex.evmelix.core.upload.interfaces.IJobsBundle;

import java.util.Objects;

public class ItemsCountBundle {
    private int loadedCount;
    private int totalCount;
    private int errorsCount;
    private int canceledCount;

    public ItemsCountBundle() {
    }

    /**
     * A tally taken from counts kept elsewhere (the transfer service's counters).
     */
    public ItemsCountBundle(int loadedCount, int totalCount, int errorsCount) {
        // canceledCount is not set here and stays 0.
        this.loadedCount = loadedCount;
        this.totalCount = totalCount;
        this.errorsCount = errorsCount;
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getErrorsCount() {
        return errorsCount;
    }

    public int getCanceledCount() {
        return canceledCount;
    }

    public void increaseTotalCount() {
        totalCount++;
    }

    public void increaseCanceledCount() {
        canceledCount++;
    }

    public void decreaseTotalCount() {
        totalCount--;
    }

    /**
     * Total drops by one, and then errors is replaced by the bundle's FAILED count. For example,
     * total 5 and errors 2 become total 4 and whatever the bundle now reports, not errors minus
     * one.
     */
    public void decreaseTotalCountAndUpdateErrorsCount(IJobsBundle jobsBundle) {
        this.decreaseTotalCount();
        this.updateErrorsCount(jobsBundle);
    }

    public void updateErrorsCount(IJobsBundle jobsBundle) {
        errorsCount = jobsBundle.getCountWithStatus(JobLoadingStatus.FAILED);
    }

    public void increaseLoadedCount() {
        loadedCount++;
    }

    public void clear() {
        loadedCount = 0;
        totalCount = 0;
        errorsCount = 0;
        canceledCount = 0;
    }

    /**
     * canceledCount is left out, so a tally with only 2 cancellations counts as empty, while
     * equals still tells it apart from a cleared one.
     */
    public boolean isEmpty() {
        return loadedCount == 0 && totalCount == 0 && errorsCount == 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        ItemsCountBundle other = (ItemsCountBundle) obj;
        return loadedCount == other.loadedCount
                && totalCount == other.totalCount
                && errorsCount == other.errorsCount
                && canceledCount == other.canceledCount;
    }

    @Override
    public int hashCode() {
        return Objects.hash(loadedCount, totalCount, errorsCount, canceledCount);
    }
}
