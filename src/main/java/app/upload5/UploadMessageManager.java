/*
 * Builds and refreshes one transfer-progress message from the session's counter callbacks. onBind
 * does nothing while no activity is attached or while completed, failed and pending counts match
 * the stored ones. Otherwise it updates the shown snackbar in place or builds a new message
 * through the builder provider, and then stores the new counts and the number of live upload jobs.
 * All the set and clear aliases write one click action, which each later build or update attaches
 * as the "show details" action.
 */
package app.upload5;

import android.app.Activity;

import androidx.annotation.StringRes;

import com.belnonex.evmelix.R;

import java.util.List;
import java.util.Locale;

import app.access.DownloadStatusUtils;
import app.access.TransferState;
import app.builder.ErrorMessage;
import app.builder.RequestBuilder;
import app.builder.RequestBuilderProvider;
import app.builder.UiState;
import app.download6.DownloadTask;
import app.lifecycle2.Releasable;
import app.listeners2.SessionListener;
import app.listeners2.TrackList;
import app.snackbar.SnackbarHandle;
import errorhandling.TransferCounters;

/**
 * Shows or updates a snackbar-style message summarizing transfer progress, only while an activity
 * is attached. The rewritten screens reach the same attach/detach and on-click action under
 * several names (attachActivity, attach, register, bindLifecycle; setReleaseListener,
 * setCompleteListener, setFinishListener, ...); each pair stands for the one below.
 */
public class UploadMessageManager implements SessionListener {
    /**
     * Asked for a fresh builder each time a new message has to be built.
     */
    private final RequestBuilderProvider messageBuilderFactory;

    /**
     * Null means detached: onBind then ignores every callback, and getString could not resolve
     * text anyway.
     */
    private Activity activity;
    /**
     * Read only when a message is built or updated, so clearing it takes no action off a message
     * already on screen.
     */
    private Releasable onUploadClickAction;
    /**
     * The last message built; only a SnackbarHandle is updated in place or dismissed, while any
     * other kind is rebuilt on every accepted change.
     */
    private ErrorMessage message;

    /**
     * These hold the counts of the last accepted onBind, and start at zero.
     */
    private int loadedCount;
    private int errorCounts;
    /**
     * Holds the pending count, not completed plus pending.
     */
    private int totalCount;
    private int uploadJobsCount;

    public UploadMessageManager(RequestBuilderProvider messageBuilderFactory) {
        this.messageBuilderFactory = messageBuilderFactory;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public void detachActivity() {
        this.activity = null;
    }

    public void setOnUploadClickAction(Releasable onUploadClickAction) {
        this.onUploadClickAction = onUploadClickAction;
    }

    public void clearOnUploadClickAction() {
        this.onUploadClickAction = null;
    }

    public void attach(Activity activity) {
        attachActivity(activity);
    }

    public void register(Activity activity) {
        attachActivity(activity);
    }

    public void bindLifecycle(Activity activity) {
        attachActivity(activity);
    }

    public void detach() {
        detachActivity();
    }

    public void unregister() {
        detachActivity();
    }

    public void pause() {
        detachActivity();
    }

    public void setReleaseListener(Releasable action) {
        setOnUploadClickAction(action);
    }

    public void clearReleaseListener() {
        clearOnUploadClickAction();
    }

    public void setCompletionCallback(Releasable action) {
        setOnUploadClickAction(action);
    }

    public void clearCompletionCallback() {
        clearOnUploadClickAction();
    }

    public void setCompleteListener(Releasable action) {
        setOnUploadClickAction(action);
    }

    public void clearCompleteListener() {
        clearOnUploadClickAction();
    }

    public void setFinishListener(Releasable action) {
        setOnUploadClickAction(action);
    }

    public void removeFinishListener() {
        clearOnUploadClickAction();
    }

    public void setRetryAction(Releasable action) {
        setOnUploadClickAction(action);
    }

    public void clearRetryAction() {
        clearOnUploadClickAction();
    }

    public void setReleasable(Releasable action) {
        setOnUploadClickAction(action);
    }

    public void clearReleasable() {
        clearOnUploadClickAction();
    }

    public void setRefreshListener(Releasable action) {
        setOnUploadClickAction(action);
    }

    public void clearRefreshListener() {
        clearOnUploadClickAction();
    }

    public void setRefreshCallback(Releasable action) {
        setOnUploadClickAction(action);
    }

    public void clearRefreshCallback() {
        clearOnUploadClickAction();
    }

    public void setOnSyncCompleted(Releasable action) {
        setOnUploadClickAction(action);
    }

    public void release() {
        clearOnUploadClickAction();
    }

    public void hideMessage() {
        // Keeps the reference; because the dismissed snackbar no longer reports isShown, the next
        // accepted change builds a new message.
        if (message instanceof SnackbarHandle) {
            ((SnackbarHandle) message).dismiss();
        }
    }

    public void clearMessage() {
        // Drops the reference without dismissing, so the next accepted change builds a new
        // message.
        this.message = null;
    }

    /**
     * True while transfers are still counted as pending.
     */
    public boolean isUploading() {
        // Reflects the last accepted callback, so it keeps its value while the activity is
        // detached.
        return totalCount > 0;
    }

    @Override
    public void onBind(TrackList tracks, TransferCounters counters) {
        // Callbacks arriving while detached are not stored, so after attaching the first change is
        // measured against counts from before the detach.
        if (activity == null) {
            return;
        }

        // Skips callbacks where loaded, error and pending counts are unchanged, to avoid redundant
        // redraws.
        if (!statusHasBeenChanged(counters)) {
            return;
        }
        // The text is chosen before updateCounters runs, so getCompletionMessage compares the
        // upload job count and pending count stored by the previous accepted callback.
        showOrUpdateMessage(counters);
        updateCounters(counters, tracks);
    }

    private void showOrUpdateMessage(TransferCounters counters) {
        // A message that was dismissed or has timed out is replaced by a new one rather than
        // updated.
        if (message instanceof SnackbarHandle && ((SnackbarHandle) message).isShown()) {
            updateMessage(counters, (SnackbarHandle) message);
        } else {
            message = createMessage(counters);
            message.show();
        }
    }

    private void updateMessage(TransferCounters counters, SnackbarHandle message) {
        // No pending transfers means loading is over; the completion text is shown briefly
        // instead of indefinitely.
        boolean isLoadingCompleted = counters.getPendingCount() == 0;
        // The style follows the same test as the text: SUCCESS with the completion text, LOADING
        // with the progress text.
        message.setText(isLoadingCompleted ? getCompletionMessage() : getProgressMessage(counters));
        message.setStyle(isLoadingCompleted ? UiState.SUCCESS : UiState.LOADING);

        if (onUploadClickAction != null) {
            message.showAction(getString(R.string.show_details), onUploadClickAction);
        }
    }

    private ErrorMessage createMessage(TransferCounters counters) {
        boolean isLoadingCompleted = counters.getPendingCount() == 0;
        // The completion case also picks the builder's duration, using the same UiState values
        // that updateMessage uses as styles.
        RequestBuilder builder = messageBuilderFactory.create()
                .setText(isLoadingCompleted ? getCompletionMessage() : getProgressMessage(counters))
                .setDuration(isLoadingCompleted ? UiState.SUCCESS : UiState.LOADING);

        if (onUploadClickAction != null) {
            builder.setAction(getString(R.string.show_details), onUploadClickAction);
        }

        // Needs the activity, which onBind has already checked is attached.
        return builder.build(activity);
    }

    /**
     * Upload-only when every counted transfer was an upload, download-only when none were, mixed
     * otherwise.
     */
    private String getCompletionMessage() {
        // No upload jobs gives the download text even when totalCount is also 0; with 2 uploads
        // and totalCount 2 the upload text is shown, and with 1 of 3 the mixed text.
        if (uploadJobsCount == 0) {
            return getString(R.string.download_complete);
        } else if (uploadJobsCount == totalCount) {
            return getString(R.string.upload_complete);
        } else {
            return getString(R.string.mixed_loading_complete);
        }
    }

    /**
     * Because the fields start at zero, a first callback with all counts at zero counts as
     * unchanged and shows nothing.
     */
    private boolean statusHasBeenChanged(TransferCounters counters) {
        return loadedCount != counters.getCompletedCount()
                || errorCounts != counters.getFailedCount()
                || totalCount != counters.getPendingCount();
    }

    private String getProgressMessage(TransferCounters counters) {
        // For 2 completed, 3 pending and 1 failed, the error format receives 2, "of", 5, the
        // completed label, 1 and the error label; with no failures the plain format receives the
        // same arguments.
        return String.format(
                Locale.getDefault(),
                counters.getFailedCount() > 0 ?
                        getString(R.string.upload_snackbar_notification_error_formatted) :
                        getString(R.string.upload_snackbar_notification_formatted),
                counters.getCompletedCount(),
                getString(R.string.of),
                counters.getCompletedCount() + counters.getPendingCount(),
                getString(R.string.progress_display_view_item_completed),
                counters.getFailedCount(),
                getString(R.string.progress_display_view_item_error)
        );
    }

    private void updateCounters(TransferCounters counters, TrackList tracks) {
        this.loadedCount = counters.getCompletedCount();
        this.errorCounts = counters.getFailedCount();
        this.totalCount = counters.getPendingCount();
        // Counts upload transfers excluding canceled and failed ones, for comparison with
        // totalCount at completion.
        int uploads = 0;
        // Every item must be a DownloadTask, or the cast throws ClassCastException.
        for (Object item : (List<?>) tracks.getItems()) {
            DownloadTask task = (DownloadTask) item;
            // A transfer counts when its request type is among DownloadStatusUtils.uploadTypes()
            // and it has neither been canceled nor failed.
            if (DownloadStatusUtils.uploadTypes().contains(task.getRequest().getType())
                    && task.getState() != TransferState.CANCELED
                    && task.getState() != TransferState.FAILED) {
                uploads++;
            }
        }
        this.uploadJobsCount = uploads;
    }

    private String getString(@StringRes int stringResId) {
        return activity.getString(stringResId);
    }
}
