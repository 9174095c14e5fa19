/*
 * Captures a snapshot of a track list and its transfer counters as the values a download
 * notification needs: state flags, completed and pending counts, byte progress, a tap intent and a
 * ready-made content text. The constructor sets the flag and count fields first, then runs
 * computeProgress and buildContentText, which read fields set earlier. Equality covers the group
 * key, flags, counts and byte totals, so a stream can drop repeated snapshots; contentIntent and
 * contentText take no part in it.
 */
package app.notification;

import com.belnonex.evmelix.R;
import app.access.TransferState;
import app.common.FileSizeFormatter;
import app.download6.DownloadTask;
import errorhandling.TransferCounters;
import com.annimon.stream.Stream;
import app.jobs.notify.PendingIntentFactory;
import app.listeners2.TrackList;
import app.validation.UrlValidator;

import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Contains information required for building download notification
 *
 */
public class DownloadNotificationInfo {
    @NonNull
    final String groupKey;
    final boolean hasFailed;
    final boolean hasPaused;
    final boolean isIndeterminate;
    final boolean hasInProgress;
    final boolean hasInQueue;
    final int completedCount;
    final int totalCount;
    /**
     * True when any task reports isCancelable() as false; it switches both progress and text to
     * the downloaded-bytes-only form.
     */
    final boolean sizeUnknown;
    /**
     * True when any task's error string passes UrlValidator; with unknown size it selects the
     * unresolved-URL text.
     */
    final boolean hasValidUrl;
    @NonNull
    final PendingIntent contentIntent;
    /**
     * Set once by buildContentText at the end of construction and left out of equals and hashCode.
     */
    String contentText;
    /**
     * Filled by computeProgress, which resets both to zero again before summing.
     */
    long downloadedBytes = 0;
    long totalBytes = 0;

    DownloadNotificationInfo(@NonNull Context context,
                             @NonNull TrackList tracks,
                             @NonNull PendingIntentFactory pendingIntentFactory,
                             @NonNull TransferCounters counters,
                             @NonNull String groupKey) {
        this.groupKey = groupKey;
        this.hasFailed = tracks.contains3(TransferState.FAILED);
        this.hasPaused = tracks.contains3(TransferState.PAUSED);
        this.hasInProgress = tracks.contains3(TransferState.IN_PROGRESS);
        this.hasInQueue = tracks.contains3(TransferState.IN_QUEUE);
        // Unlike hasInProgress, this is true only when an in-progress task is not resumable.
        this.isIndeterminate = hasInProgressItem(tracks);
        this.completedCount = counters.getCompletedCount();
        // totalCount holds the counters' pending count, not the size of the list.
        this.totalCount = counters.getPendingCount();
        // These two must be assigned before computeProgress and buildContentText, which read
        // sizeUnknown and hasValidUrl.
        this.sizeUnknown = hasUnknownSize(tracks.getItems());
        this.hasValidUrl = hasValidUrl(tracks.getItems());
        this.contentIntent = pendingIntentFactory.create(tracks);

        // Progress must be summed first because the content text formats the byte totals.
        computeProgress(tracks.getItems());
        buildContentText(context);
    }

    private boolean hasValidUrl(@NonNull List<DownloadTask> tasks) {
        for (DownloadTask each : tasks) {
            // Tasks without an error are skipped, and a new validator checks each error text; the
            // first match returns true, and an empty list gives false.
            if (each.getError() == null) continue;

            if (new UrlValidator().isValid(each.getError())) {
                return true;
            }
        }
        return false;
    }

    private boolean hasUnknownSize(@NonNull List<DownloadTask> tasks) {
        for (DownloadTask each : tasks) {
            // One non-cancelable task marks the whole snapshot as size unknown; an empty list
            // gives false.
            if (!each.isCancelable()) {
                return true;
            }
        }

        return false;
    }

    private void computeProgress(@NonNull List<DownloadTask> tasks) {
        // Iterates over a copy of the given list.
        List<DownloadTask> active = new ArrayList<>(tasks);
        downloadedBytes = 0;
        totalBytes = 0;

        for (int i = 0; i < active.size(); i++) {
            DownloadTask e = active.get(i);
            // Only in-progress, queued, loaded and paused tasks add bytes; failed or canceled
            // tasks contribute nothing.
            if (isActive(e)) {
                downloadedBytes += e.getBytesDownloaded();
                // The running sum is clamped after each add, e.g. 100 then -150 gives -50, which
                // becomes 0 before the next task is added.
                if (downloadedBytes < 0) downloadedBytes = 0;
                // When a task reports 0 total bytes, it adds nothing to the total;
                // e.g. totals 500 and 0 give 500.
                totalBytes += e.getTotalBytes();
            }
        }

        // With unknown size the total mirrors the downloaded bytes, e.g. 300 downloaded makes the
        // total 300 as well.
        if (sizeUnknown) totalBytes = downloadedBytes;
    }

    private void buildContentText(@NonNull Context context) {
        // Known size gives the formatted downloaded bytes, the app_out_of string and the formatted
        // total, separated by single spaces.
        if (!sizeUnknown) {
            contentText = FileSizeFormatter.format(downloadedBytes, context);
            contentText += " ";
            contentText += context.getString(R.string.app_out_of);
            contentText += " ";
            contentText += FileSizeFormatter.format(totalBytes, context);
        } else {
            // With unknown size, an error URL takes priority over showing the byte count.
            if (hasValidUrl) {
                contentText = context.getString(R.string.app_error_info_unresolved_url);
            } else {
                contentText = FileSizeFormatter.format(downloadedBytes, context);
            }
        }
    }

    private boolean isActive(@NonNull DownloadTask task) {
        return task.getState() == TransferState.IN_PROGRESS ||
                task.getState() == TransferState.IN_QUEUE ||
                task.getState() == TransferState.LOADED ||
                task.getState() == TransferState.PAUSED;
    }

    /**
     * Returns true at the first in-progress task that is not resumable; an empty list gives false.
     */
    private boolean hasInProgressItem(@NonNull TrackList tracks) {
        return Stream
                .of((List<DownloadTask>) tracks.getItems())
                .filter(each -> each.getState() == TransferState.IN_PROGRESS)
                .anyMatch(each -> !each.isResumable());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o)
            return true;

        if (!(o instanceof DownloadNotificationInfo))
            return false;

        DownloadNotificationInfo other = (DownloadNotificationInfo) o;
        // This is a negated OR chain, so any differing field makes the objects unequal; snapshots
        // that differ only in contentIntent or contentText compare equal.
        return !(!Objects.equals(groupKey, other.groupKey) ||
                (hasFailed != other.hasFailed) ||
                (hasPaused != other.hasPaused) ||
                (isIndeterminate != other.isIndeterminate) ||
                (hasInProgress != other.hasInProgress) ||
                (hasInQueue != other.hasInQueue) ||
                (downloadedBytes != other.downloadedBytes) ||
                (totalBytes != other.totalBytes) ||
                (completedCount != other.completedCount) ||
                (totalCount != other.totalCount) ||
                (sizeUnknown != other.sizeUnknown) ||
                (hasValidUrl != other.hasValidUrl));
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping the two consistent.
        return Objects.hash(
                groupKey,
                hasFailed,
                hasPaused,
                isIndeterminate,
                hasInProgress,
                hasInQueue,
                downloadedBytes,
                totalBytes,
                completedCount,
                totalCount,
                sizeUnknown,
                hasValidUrl);
    }
}
