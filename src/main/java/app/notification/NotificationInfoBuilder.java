/*
 * Builds a DownloadNotificationInfo from a track list and counters, choosing its group key along
 * the way. When the snapshot has a single queued, in-progress or loaded task, the key is that
 * task's file name. Otherwise the key is a summary text from the nothing, active, all-downloaded
 * or mixed template, with a failure count appended when there are failures. The counting helpers
 * apply DownloadStatusUtils.defaultFilter before checking states and compare their results with
 * the counters' pending count.
 */
package app.notification;

import com.belnonex.evmelix.R;
import app.access.DownloadStatusUtils;
import app.access.TransferState;
import app.download6.DownloadTask;
import errorhandling.TransferCounters;
import com.annimon.stream.Stream;
import app.jobs.notify.PendingIntentFactory;
import app.listeners2.TrackList;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Uses queue that holds all download tasks to create an object
 * describing download notification
 *
 */
class NotificationInfoBuilder {
    private String buildText(Context context, TrackList tracks, TransferCounters counters) {
        String contentText;

        // Idle counters, or a canceled count equal to the pending count, give the nothing text;
        // for example, 0 canceled with 0 pending also matches.
        if (counters.isIdle() || isAllCanceled(tracks, counters)) {
            contentText = context.getString(R.string.app_download_notification_text_nothing);
        } else {
            // If the count of non-canceled, non-failed tasks equals the pending count, the active
            // template is used; a count of zero picks all-downloaded; anything else picks mixed;
            // each template takes the completed count, then the pending count.
            if (isAllActive(tracks, counters)) {
                contentText = String.format(context.getString(R.string.app_download_notification_text_active),
                        counters.getCompletedCount(),
                        counters.getPendingCount());
            } else if (hasNoActive(tracks))
                contentText = String.format(context.getString(R.string.app_download_notification_text_all_downloaded),
                        counters.getCompletedCount(),
                        counters.getPendingCount());
            else
                contentText = String.format(context.getString(R.string.app_download_notification_text_mixed),
                        counters.getCompletedCount(),
                        counters.getPendingCount());

            // A positive failed count appends the formatted failure text in parentheses after the
            // chosen text.
            if (counters.getFailedCount() > 0)
                contentText = String.format("%s (%s)",
                        new Object[]{
                                contentText,
                                String.format(context.getString(R.string.app_download_notification_text_failed),
                                        counters.getFailedCount())});
        }
        return contentText;
    }

    private boolean hasNoActive(TrackList tracks) {
        return countActive(tracks) == 0;
    }

    private boolean isAllCanceled(TrackList tracks, TransferCounters counters) {
        return countCanceled(tracks) == counters.getPendingCount();
    }

    private boolean isAllActive(TrackList tracks, TransferCounters counters) {
        return countActive(tracks) == counters.getPendingCount();
    }

    private long countCanceled(TrackList tracks) {
        return Stream
                .of((List<DownloadTask>) tracks.filter(DownloadStatusUtils.defaultFilter()))
                .filter(task -> task.getState() == TransferState.CANCELED)
                .count();
    }

    @NonNull
    private String getTitle(@NonNull DownloadTask singleTask) {
        return singleTask.getFileName();
    }

    private boolean isSingleQueued(TrackList tracks, TransferCounters counters) {
        // Requires a pending count of exactly 1 and compares it with the position
        // TrackList.indexOf reports for each of three states; any one match is enough.
        return (tracks.indexOf(TransferState.IN_QUEUE) == counters.getPendingCount() ||
                tracks.indexOf(TransferState.IN_PROGRESS) == counters.getPendingCount() ||
                tracks.indexOf(TransferState.LOADED) == counters.getPendingCount()) &&
                counters.getPendingCount() == 1;
    }

    private long countActive(@NonNull TrackList queue) {
        // Counts tasks that pass the default filter and are neither canceled nor failed.
        return Stream
                .of((List<DownloadTask>) queue.filter(DownloadStatusUtils.defaultFilter()))
                .filter(next -> next.getState() != TransferState.CANCELED)
                .filter(each -> each.getState() != TransferState.FAILED)
                .count();
    }

    @NonNull
    public DownloadNotificationInfo createInfo(@NonNull Context context,
                                               @NonNull TrackList tracks,
                                               @NonNull PendingIntentFactory pendingIntentFactory,
                                               @NonNull TransferCounters counters) {
        @NonNull String groupKey;
        // in case when tasks snapshot contains only one item that is active in
        // some way we use that item's name as group
        List<DownloadTask> inQueue = tracks.getItems();

        // The isEmpty guard keeps get(0) from running on an empty list.
        if (isSingleQueued(tracks, counters) && !inQueue.isEmpty()) {
            groupKey = getTitle(inQueue.get(0));
        } else {
            groupKey = buildText(context, tracks, counters);
        }

        // The constructor derives all remaining fields from the same context, tracks, factory and
        // counters.
        return new DownloadNotificationInfo(
                context,
                tracks,
                pendingIntentFactory,
                counters,
                groupKey);
    }
}
