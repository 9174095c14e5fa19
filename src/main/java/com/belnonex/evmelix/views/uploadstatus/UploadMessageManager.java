/*
 * Shows a message summarising background loading and keeps it current: progress counts while work
 * remains, and a completion text once the total reaches zero. onDataChanged feeds it job wrappers
 * and onBind feeds it transfer service counters. Both skip the update when no activity is set, or
 * when the loaded, error and total counts equal the stored ones. A shown UpdatableMessage is
 * updated in place; otherwise a new message is built and shown. The counters, including the number
 * of live upload jobs that picks the completion text, are stored after the message is handled.
 */
package com.belnonex.evmelix.views.uploadstatus;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.StringRes;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.background.jobs.BackgroundJobType;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.Message;
import com.belnonex.evmelix.core.message.MessageBuilder;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.message.snack_bar.UpdatableMessage;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.upload.ItemsCountBundle;
import com.belnonex.evmelix.core.upload.JobLoadingStatus;
import com.belnonex.evmelix.core.upload.interfaces.IJobsBundle;
import com.belnonex.evmelix.core.upload.interfaces.ProgressDisplayView;
import com.belnonex.evmelix.core.utils.LocaleUtils;

import java.util.List;

import app.access.DownloadStatusUtils;
import app.access.TransferState;
import app.download6.DownloadTask;
import app.listeners2.SessionListener;
import app.listeners2.TrackList;
import errorhandling.TransferCounters;

public class UploadMessageManager implements ProgressDisplayView, SessionListener {
    private final MessageBuilderFactory uploadMessageBuilderFactory;

    /**
     * Used for strings and for building messages; getString calls get on it, so it is used only
     * after the presence check.
     */
    private Optional<Activity> activity = Optional.absent();
    private Optional<Action> onUploadClickAction = Optional.absent();
    private Optional<Message> message = Optional.absent();

    /**
     * Last counts seen. They start at zero, so a first call whose counts are all zero shows
     * nothing.
     */
    private int loadedCount;
    private int errorCounts;
    private int totalCount;
    private int uploadJobsCount;

    public UploadMessageManager(MessageBuilderFactory uploadMessageBuilderFactory) {
        this.uploadMessageBuilderFactory = uploadMessageBuilderFactory;
    }

    public void setActivity(Activity activity) {
        this.activity = Optional.of(activity);
    }

    public void setOnUploadClickAction(Action onUploadClickAction) {
        this.onUploadClickAction = Optional.of(onUploadClickAction);
    }

    public void releaseActivity() {
        this.activity = Optional.absent();
    }

    public void releaseOnUploadClickAction() {
        this.onUploadClickAction = Optional.absent();
    }

    @Override
    public void onDataChanged(IJobsBundle allJobs, ItemsCountBundle statusCount) {
        if (!activity.isPresent()) {
            Log.e(UploadMessageManager.class.getSimpleName(), "Activity is empty");
            return;
        }

        if (!jobsStatusHasBeenChanged(statusCount)) {
            return;
        }
        // The message is handled before updateCounters runs, so the completion text compares the
        // upload count and total from the previous call. For example, with a stored total of 3 and
        // 3 upload jobs, a new total of 0 gives the upload-complete text.
        showOrUpdateMessage(statusCount);
        updateCounters(statusCount, allJobs);
    }

    /**
     * The same summary fed by the transfer service (ProgressDisplayViewService.addListener): completed,
     * pending and failed counts stand for loaded, total and error counts, and upload transfers are
     * counted from the track list.
     */
    @Override
    public void onBind(TrackList tracks, TransferCounters counters) {
        if (!activity.isPresent()) {
            Log.e(UploadMessageManager.class.getSimpleName(), "Activity is empty");
            return;
        }
        ItemsCountBundle statusCount = new ItemsCountBundle(counters.getCompletedCount(), counters.getPendingCount(), counters.getFailedCount());
        if (!jobsStatusHasBeenChanged(statusCount)) {
            return;
        }
        showOrUpdateMessage(statusCount);
        this.loadedCount = statusCount.getLoadedCount();
        this.errorCounts = statusCount.getErrorsCount();
        this.totalCount = statusCount.getTotalCount();
        // Counts tasks whose request type is an upload type and whose state is neither canceled
        // nor failed; every item is cast to DownloadTask.
        this.uploadJobsCount = (int) Stream.of((List<DownloadTask>) tracks.getItems())
                .filter(t -> DownloadStatusUtils.uploadTypes().contains(t.getRequest().getType()))
                .filter(t -> t.getState() != TransferState.CANCELED)
                .filter(t -> t.getState() != TransferState.FAILED)
                .count();
    }

    private void showOrUpdateMessage(ItemsCountBundle statusCount) {
        if (messageCouldBeUpdated(message)) {
            updateMessage(statusCount, (UpdatableMessage) message.get());
        } else {
            message = Optional.of(createAndConfigureMessage(statusCount));
            message.get().show();
        }
    }

    /**
     * Only a shown UpdatableMessage is reused; a dismissed one or a plain Message leads to a new
     * message.
     */
    private boolean messageCouldBeUpdated(Optional<Message> message) {
        return message.isPresent() && message.get() instanceof UpdatableMessage && ((UpdatableMessage) message.get()).isShown();
    }

    private void updateMessage(ItemsCountBundle statusCount, UpdatableMessage message) {
        // A total of zero means nothing is pending. The completion text then gets a short
        // duration, while progress stays indefinite until the next update.
        boolean isLoadingCompleted = statusCount.getTotalCount() == 0;
        message.updateMessage(isLoadingCompleted ? getCompletionMessage() : getProgressMessage(statusCount));
        message.updateDuration(isLoadingCompleted ? Duration.SHORT : Duration.INDEFINITE);

        // With no action set, the message keeps whatever action it already had.
        if (onUploadClickAction.isPresent()) {
            message.updateAction(getString(R.string.show_details), onUploadClickAction.get());
        }
    }

    private Message createAndConfigureMessage(ItemsCountBundle statusCount) {
        boolean isLoadingCompleted = statusCount.getTotalCount() == 0;
        MessageBuilder builder = uploadMessageBuilderFactory.create()
                .setText(isLoadingCompleted ? getCompletionMessage() : getProgressMessage(statusCount))
                .setDuration(isLoadingCompleted ? Duration.SHORT : Duration.INDEFINITE);

        if (onUploadClickAction.isPresent()) {
            builder.setAction(getString(R.string.show_details), onUploadClickAction.get());
        }

        return builder.build(activity.get());
    }

    /**
     * For example, 0 upload jobs gives the download-complete text, an upload count equal to
     * totalCount gives upload-complete, and anything else gives the mixed text.
     */
    private String getCompletionMessage() {
        if (uploadJobsCount == 0) {
            return getString(R.string.download_complete);
        } else if (uploadJobsCount == totalCount) {
            return getString(R.string.upload_complete);
        } else {
            return getString(R.string.mixed_loading_complete);
        }
    }

    private boolean jobsStatusHasBeenChanged(ItemsCountBundle statusCount) {
        return loadedCount != statusCount.getLoadedCount()
                || errorCounts != statusCount.getErrorsCount()
                || totalCount != statusCount.getTotalCount();
    }

    /**
     * Both format strings receive the same arguments: loaded count, "of", total, the completed
     * label, error count and the error label. The error variant is used when errors are above
     * zero, for example 2 of 5 with 1 error.
     */
    private String getProgressMessage(ItemsCountBundle statusCount) {
        return String.format(
                LocaleUtils.getDefault(),
                statusCount.getErrorsCount() > 0 ?
                        getString(R.string.upload_snackbar_notification_error_formatted) :
                        getString(R.string.upload_snackbar_notification_formatted),
                statusCount.getLoadedCount(),
                getString(R.string.of),
                statusCount.getTotalCount(),
                getString(R.string.progress_display_view_item_completed),
                statusCount.getErrorsCount(),
                getString(R.string.progress_display_view_item_error)
        );
    }

    private void updateCounters(ItemsCountBundle statusCount, IJobsBundle allWrappers) {
        this.loadedCount = statusCount.getLoadedCount();
        this.errorCounts = statusCount.getErrorsCount();
        this.totalCount = statusCount.getTotalCount();
        // Counts wrappers of type UPLOAD that are neither canceled nor failed.
        this.uploadJobsCount = (int) Stream.of(allWrappers.getJobWrappersByType(BackgroundJobType.UPLOAD))
                .filter(w -> w.getStatus() != JobLoadingStatus.CANCELED)
                .filter(w -> w.getStatus() != JobLoadingStatus.FAILED)
                .count();
    }

    /**
     * Needs an activity; callers reach it only after the presence check.
     */
    private String getString(@StringRes int stringResId) {
        return activity.get().getString(stringResId);
    }
}
