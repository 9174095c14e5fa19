/*
 * Keeps four integer tallies of transfers (completed, pending, failed and skipped) that callers
 * adjust as items are queued, dequeued, finished or skipped. The failed tally is never
 * incremented; each finish overwrites it with a TrackList lookup. Equality and hashing cover all
 * four fields, while isIdle ignores skipped.
 */
package errorhandling;

import app.access.TransferState;

import app.listeners2.TrackList;

import java.util.Objects;

public class TransferCounters {
    private int completedCount;
    private int pendingCount;
    private int failedCount;
    private int skippedCount;

    public void reset() {
        completedCount = 0;
        pendingCount = 0;
        failedCount = 0;
        skippedCount = 0;
    }

    public void onDequeued() {
        // There is no lower bound, so calling this more often than incrementPending drives
        // pendingCount negative.
        pendingCount--;
    }

    public void onFinished(TrackList trackList) {
        // Decrements pending before refreshing failed; completed is not touched here and needs its
        // own incrementCompleted call.
        onDequeued();
        updateFailed(trackList);
    }

    public int getFailedCount() {
        return failedCount;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TransferCounters transferCounters = (TransferCounters) o;
        // Compares the same four fields that hashCode hashes, so equal instances produce equal
        // hashes.
        if (completedCount == transferCounters.completedCount && pendingCount == transferCounters.pendingCount && failedCount == transferCounters.failedCount && skippedCount == transferCounters.skippedCount) {
            return true;
        }
        return false;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void incrementSkipped() {
        skippedCount++;
    }

    public void incrementCompleted() {
        completedCount++;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(completedCount), Integer.valueOf(pendingCount), Integer.valueOf(failedCount), Integer.valueOf(skippedCount)});
    }

    public void incrementPending() {
        pendingCount++;
    }

    public boolean isIdle() {
        // Skipped items do not count, so an instance with only skippedCount above zero still
        // reports idle.
        return completedCount == 0 && pendingCount == 0 && failedCount == 0;
    }

    public void updateFailed(TrackList trackList) {
        // Assigns the TrackList's indexOf result for the FAILED state, replacing the previous
        // value rather than adding to it.
        failedCount = trackList.indexOf(TransferState.FAILED);
    }
}
