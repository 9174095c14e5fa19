/*
 * Picks the title for an upload status notification and then builds the snapshot with it. When the
 * counts describe exactly one item, and that item is queued, in progress or loaded, the title is
 * the first wrapper's name. Otherwise it is a formatted loaded-of-total string. The string is
 * chosen as uploading, downloading or mixed by how many live upload jobs the bundle holds, and an
 * error count is appended when there are errors.
 */
package com.belnonex.evmelix.views.uploadstatus.notification;

import android.content.Context;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.pending_intents.factory.PendingIntentFactory;
import com.belnonex.evmelix.core.background.jobs.BackgroundJobType;
import com.belnonex.evmelix.core.upload.ItemsCountBundle;
import com.belnonex.evmelix.core.upload.JobLoadingStatus;
import com.belnonex.evmelix.core.upload.interfaces.IJobsBundle;
import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;

import java.util.List;

class ProgressDisplayNotificationInfoFactory {
    public ProgressDisplayNotificationInfo create(Context context, IJobsBundle jobsBundle, PendingIntentFactory pendingIntentFactory,
                                                  ItemsCountBundle itemsCountBundle) {
        List<JobWrapper> jobWrappers = jobsBundle.getWrappers();
        String title;
        // The emptiness check keeps get(0) from failing when the counts say one item but the
        // bundle has no wrappers.
        if (isSingleTaskInQueue(jobsBundle, itemsCountBundle) && !jobWrappers.isEmpty()) {
            title = getFileNameForJobWrapper(jobWrappers.get(0));
        } else {
            title = getInfoNotificationTitle(context, jobsBundle, itemsCountBundle);
        }
        return new ProgressDisplayNotificationInfo(context, jobsBundle, pendingIntentFactory, itemsCountBundle, title);
    }

    /**
     * True only when the total count is 1 and one of the three status counts equals it. For
     * example, one IN_PROGRESS job gives true. A single PAUSED job gives false, because none of
     * the three counts is 1.
     */
    private boolean isSingleTaskInQueue(IJobsBundle jobsBundle, ItemsCountBundle itemsCountBundle) {
        return (jobsBundle.getCountWithStatus(JobLoadingStatus.IN_QUEUE) == itemsCountBundle.getTotalCount()
                || jobsBundle.getCountWithStatus(JobLoadingStatus.IN_PROGRESS) == itemsCountBundle.getTotalCount()
                || jobsBundle.getCountWithStatus(JobLoadingStatus.LOADED) == itemsCountBundle.getTotalCount())
                && itemsCountBundle.getTotalCount() == 1;
    }

    private String getFileNameForJobWrapper(JobWrapper wrapper) {
        return wrapper.getName();
    }

    private String getInfoNotificationTitle(Context context, IJobsBundle jobsBundle, ItemsCountBundle itemsCountBundle) {
        String title;
        if (itemsCountBundle.isEmpty()) {
            // Used without format arguments, since there are no counts to show.
            title = context.getString(R.string.progress_display_view_zero_loading_format_string);
        } else {
            // Tried in order. Uploading applies when live upload jobs equal the total count,
            // downloading when there are none, and mixed otherwise. For example, a total of 3 with
            // 2 live uploads gives mixed.
            if (onlyUploadingJobsInBundle(jobsBundle, itemsCountBundle)) {
                title = String.format(context.getString(R.string.progress_display_view_uploading_format_string), itemsCountBundle.getLoadedCount(), itemsCountBundle.getTotalCount());
            } else if (noAnyUploadingJobInQueue(jobsBundle)) {
                title = String.format(context.getString(R.string.progress_display_view_downloading_format_string), itemsCountBundle.getLoadedCount(), itemsCountBundle.getTotalCount());
            } else {
                title = String.format(context.getString(R.string.progress_display_view_mixed_loading_format_string), itemsCountBundle.getLoadedCount(), itemsCountBundle.getTotalCount());
            }
            if (itemsCountBundle.getErrorsCount() > 0) {
                // Produces the title followed by the formatted error text in parentheses, for
                // example "title (error text)".
                title = String.format("%s (%s)", title, String.format(context.getString(R.string.progress_display_view_error_format_string), itemsCountBundle.getErrorsCount()));
            }
        }

        return title;
    }

    private boolean onlyUploadingJobsInBundle(IJobsBundle jobsBundle, ItemsCountBundle itemBundle) {
        return getUploadJobsCount(jobsBundle) == itemBundle.getTotalCount();
    }

    private boolean noAnyUploadingJobInQueue(IJobsBundle jobsBundle) {
        return getUploadJobsCount(jobsBundle) == 0;
    }

    /**
     * Counts upload jobs that are neither CANCELED nor FAILED; callers compare this against the
     * item count bundle's total.
     */
    private long getUploadJobsCount(IJobsBundle jobsBundle) {
        return Stream.of(jobsBundle.getJobWrappersByType(BackgroundJobType.UPLOAD))
                .filter(jobWrapper -> jobWrapper.getStatus() != JobLoadingStatus.CANCELED)
                .filter(jobWrapper -> jobWrapper.getStatus() != JobLoadingStatus.FAILED).count();

    }
}
