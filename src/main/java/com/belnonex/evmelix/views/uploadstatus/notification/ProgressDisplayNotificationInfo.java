/*
 * Captures a bundle of background jobs as one snapshot for a progress notification. The
 * constructor reads status flags and counts from the bundle, then sums byte progress over the
 * active jobs, then builds the content text from those sums. Order inside the constructor matters,
 * because the byte sums and the text both read indeterminateProgress and the insufficient-storage
 * flag, so those are set first. equals and hashCode compare the derived values, so callers can
 * tell whether a new snapshot differs from an earlier one; pendingIntent and currentContentText
 * are not part of that comparison.
 */
package com.belnonex.evmelix.views.uploadstatus.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.text.format.Formatter;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.pending_intents.factory.PendingIntentFactory;
import com.belnonex.evmelix.core.predicate.hidrivesdk.InsufficientStorageApiExceptionPredicate;
import com.belnonex.evmelix.core.upload.ItemsCountBundle;
import com.belnonex.evmelix.core.upload.JobLoadingStatus;
import com.belnonex.evmelix.core.upload.interfaces.IJobsBundle;
import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

class ProgressDisplayNotificationInfo {
    /**
     * Written only by countProgressAndTotalSize during construction; they are not final because
     * they are built up as running sums.
     */
    long currentProgress = 0;
    long totalSize = 0;

    final String title;
    final boolean hasFailed;
    final boolean hasPaused;
    final boolean hasInProgress;
    final boolean hasInQueue;
    final int activeJobsCount;
    final int totalJobsCount;
    final boolean indeterminateProgress;
    final boolean hasFailedWithWithInsufficientStorageError;
    final PendingIntent pendingIntent;
    String currentContentText;

    ProgressDisplayNotificationInfo(Context context, IJobsBundle jobsBundle, PendingIntentFactory pendingIntentFactory, ItemsCountBundle itemsCountBundle,
                                    String title) {
        this.title = title;
        this.hasFailed = jobsBundle.hasWrappersWithStatus(JobLoadingStatus.FAILED);
        this.hasPaused = jobsBundle.hasWrappersWithStatus(JobLoadingStatus.PAUSED);
        this.hasInProgress = jobsBundle.hasWrappersWithStatus(JobLoadingStatus.IN_PROGRESS);
        this.hasInQueue = jobsBundle.hasWrappersWithStatus(JobLoadingStatus.IN_QUEUE);
        this.activeJobsCount = itemsCountBundle.getLoadedCount();
        this.totalJobsCount = itemsCountBundle.getTotalCount();
        // Must be set before countProgressAndTotalSize and formatContentText run, since both
        // branch on it.
        this.indeterminateProgress = containsJobWithIndeterminateProgress(jobsBundle.getWrappers());
        this.hasFailedWithWithInsufficientStorageError = containsFailedJobWithInsufficientStorageError(jobsBundle.getWrappers());
        this.pendingIntent = pendingIntentFactory.create(jobsBundle);
        this.countProgressAndTotalSize(jobsBundle.getWrappers());
        formatContentText(context);
    }

    /**
     * Chooses one of three texts. With determinate progress it shows done of total, such as "1.5
     * MB of 3.0 MB" with the localized "of" word. With indeterminate progress it shows the
     * insufficient-storage message if that flag is set, and otherwise just the bytes done. The
     * storage message therefore appears only when progress is also indeterminate.
     */
    private void formatContentText(Context context) {
        if (!indeterminateProgress) {
            String prefix = Formatter.formatFileSize(context, currentProgress);
            String of = context.getResources().getString(R.string.of);
            String suffix = Formatter.formatFileSize(context, totalSize);
            currentContentText = prefix + " " + of + " " + suffix;
        } else if (hasFailedWithWithInsufficientStorageError) {
            currentContentText = context.getString(R.string.insufficient_storage);
        } else {
            currentContentText = Formatter.formatFileSize(context, currentProgress);
        }
    }

    /**
     * True if any wrapper, whatever its status, has a non-null error that the predicate accepts;
     * an empty list gives false.
     */
    private boolean containsFailedJobWithInsufficientStorageError(List<JobWrapper> jobWrappers) {
        for (JobWrapper wrapper : jobWrappers) {
            if (wrapper.getError() != null) {
                if (new InsufficientStorageApiExceptionPredicate().satisfied(wrapper.getError())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A single job without determinate progress makes the whole snapshot indeterminate; an empty
     * list gives false.
     */
    private boolean containsJobWithIndeterminateProgress(List<JobWrapper> jobWrappers) {
        for (JobWrapper wrapper : jobWrappers) {
            if (!wrapper.isProgressDeterminate()) {
                return true;
            }
        }
        return false;
    }

    private void countProgressAndTotalSize(List<JobWrapper> jobWrappers) {
        // The loop walks a copy made at entry, so it sees the list as it was when the copy was
        // taken.
        List<JobWrapper> copyOfWrappers = new ArrayList<>(jobWrappers);
        this.currentProgress = 0;
        this.totalSize = 0;
        for (int i = 0; i < copyOfWrappers.size(); i++) {
            JobWrapper jobWrapper = copyOfWrappers.get(i);
            if (isActiveJob(jobWrapper)) {
                this.currentProgress += jobWrapper.getCurrentProgress();
                // Clamps only the running sum: a first job reporting -5 leaves 0, and the next
                // job's progress is added from there.
                if (currentProgress < 0) {
                    currentProgress = 0;
                }
                // Falls back to the job's size when its total progress is 0; a job with total 0
                // and size 2048 adds 2048.
                this.totalSize += jobWrapper.getTotalProgress() == 0 ? jobWrapper.getSize() : jobWrapper.getTotalProgress();
            }
        }

        // With indeterminate progress there is no real total, so the total is made equal to the
        // bytes done.
        if (indeterminateProgress) {
            totalSize = currentProgress;
        }
    }

    /**
     * LOADED jobs count, so finished items keep adding to both sums; FAILED, CANCELED and any
     * other status are left out.
     */
    private boolean isActiveJob(JobWrapper jobWrapper) {
        return jobWrapper.getStatus() == JobLoadingStatus.IN_PROGRESS
                || jobWrapper.getStatus() == JobLoadingStatus.IN_QUEUE
                || jobWrapper.getStatus() == JobLoadingStatus.LOADED
                || jobWrapper.getStatus() == JobLoadingStatus.PAUSED;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProgressDisplayNotificationInfo)) return false;
        ProgressDisplayNotificationInfo that = (ProgressDisplayNotificationInfo) o;
        return

                Objects.equals(title, that.title) &&
                        hasFailed == that.hasFailed &&
                        hasPaused == that.hasPaused &&
                        hasInProgress == that.hasInProgress &&
                        hasInQueue == that.hasInQueue &&
                        currentProgress == that.currentProgress &&
                        totalSize == that.totalSize &&
                        activeJobsCount == that.activeJobsCount &&
                        totalJobsCount == that.totalJobsCount &&
                        indeterminateProgress == that.indeterminateProgress &&
                        hasFailedWithWithInsufficientStorageError == that.hasFailedWithWithInsufficientStorageError;
    }

    @Override

    public int hashCode() {
        return Objects.hash(title, hasFailed, hasPaused, hasInProgress, hasInQueue, currentProgress, totalSize, activeJobsCount, totalJobsCount, indeterminateProgress, hasFailedWithWithInsufficientStorageError);
    }

}
