/*
 * Maps a job wrapper's state onto a job item view. First, configure sets what every status shares:
 * the title, a size line, progress values, the image and its opacity, and the refresh icon. It
 * then switches on the status, and one private branch sets the status icon, status text and action
 * icon, overwriting some of the shared values. The branches are called only from configure, after
 * the shared step.
 */
package com.belnonex.evmelix.views.uploadstatus;

import android.content.Context;
import android.text.format.Formatter;

import androidx.annotation.NonNull;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.upload.JobLoadingStatus;
import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;
import com.belnonex.evmelix.views.uploadstatus.adapter.JobItemView;

public class JobItemViewConfigurator {
    /**
     * 255 is full opacity on the 0 to 255 alpha scale. Paused jobs use 75, which is about 29
     * percent opacity.
     */
    private static final int OPAQUE_ALPHA = 255;
    private static final int HALF_TRANSPARENT_ALPHA = 75;

    private JobItemViewConfigurator() {
        // Throwing here blocks instantiation even through reflection. The class holds only static
        // helpers.
        throw new AssertionError();
    }

    public static final void configure(@NonNull Context context, @NonNull JobWrapper jobWrapper, @NonNull JobItemView itemView) {
        itemView.setTitle(jobWrapper.getName());

        // A total of zero shows only the bytes done, such as "1.2 MB". Otherwise both counts are
        // shown, such as "1.2 MB of 5.0 MB", with the joining word taken from the "of" string
        // resource.
        if (jobWrapper.getTotalProgress() == 0) {
            itemView.setSizeText(Formatter.formatFileSize(context, jobWrapper.getCurrentProgress()));
        } else {
            itemView.setSizeText(Formatter.formatFileSize(context, jobWrapper.getCurrentProgress()) +
                    " " + context.getResources().getString(R.string.of) + " " +
                    Formatter.formatFileSize(context, jobWrapper.getTotalProgress()));
        }

        // Baseline progress for every status. The in-progress and loaded branches overwrite it.
        itemView.setProgressValues(jobWrapper.getCurrentProgress(), jobWrapper.getTotalProgress(), false);

        prepareImage(jobWrapper, itemView);

        // The refresh icon is shown only for failed or paused jobs.
        itemView.setRefreshIconVisibility(jobWrapper.getStatus() == JobLoadingStatus.FAILED
                || jobWrapper.getStatus() == JobLoadingStatus.PAUSED);

        // Every branch sets the status icon and action icon visibility itself, so neither setting
        // is left over from an earlier configuration of the same view.
        switch (jobWrapper.getStatus()) {
            case IN_PROGRESS:
                configureViewForInProgressStatus(jobWrapper, itemView, context);
                break;
            case LOADED:
                configureViewForLoadedStatus(context, itemView);
                break;
            case FAILED:
                configureViewForFailedStatus(context, itemView);
                break;
            case CANCELED:
                configureViewForCanceledStatus(context, itemView);
                break;
            case PAUSED:
                configureViewForPausedStatus(context, itemView);
                break;
            // Every status without its own case lands here and is shown with the in-queue text.
            default:
                configureViewForNoneStatus(jobWrapper, context, itemView);
        }
    }

    private static void prepareImage(@NonNull JobWrapper jobWrapper, @NonNull JobItemView itemView) {
        // With an image path, the view gets both the path and the resource id. Without one, it
        // gets only the resource id.
        if (jobWrapper.getPathToImage() != null) {
            itemView.setImage(jobWrapper.getPathToImage(), jobWrapper.getImageResId(), jobWrapper.getStatus() != JobLoadingStatus.PAUSED ? OPAQUE_ALPHA : HALF_TRANSPARENT_ALPHA);
        } else {
            itemView.setImage(jobWrapper.getImageResId(), jobWrapper.getStatus() != JobLoadingStatus.PAUSED ? OPAQUE_ALPHA : HALF_TRANSPARENT_ALPHA);
        }
    }

    private static void configureViewForNoneStatus(@NonNull JobWrapper jobWrapper, @NonNull Context context, @NonNull JobItemView itemView) {
        itemView.setStatusIconVisibility(false);
        itemView.setStatusTextVisibility(true);
        itemView.setStatusText(context.getString(R.string.progress_display_view_item_in_queue));
        // Replaces the size line set by configure with the wrapper's own size text.
        itemView.setSizeText(jobWrapper.getSizeText(context));
        // The action icon appears only for jobs that cannot be paused. The in-progress branch
        // applies the same rule.
        itemView.setActionIconVisibility(!jobWrapper.isPausable());
    }

    private static void configureViewForInProgressStatus(@NonNull JobWrapper jobWrapper, @NonNull JobItemView itemView, @NonNull Context context) {
        itemView.setProgressBarVisibility(true);
        itemView.setStatusIconVisibility(false);
        itemView.setStatusText(context.getString(R.string.progress_display_view_item_running));

        // Determinate jobs show their real counts. Indeterminate jobs get 0 of 100 with the third
        // argument true instead of a measured fraction.
        if (jobWrapper.isProgressDeterminate()) {
            itemView.setProgressValues(jobWrapper.getCurrentProgress(), jobWrapper.getTotalProgress(), false);

            // This line takes the total from getSizeText instead of formatting getTotalProgress.
            itemView.setSizeText(Formatter.formatFileSize(context, jobWrapper.getCurrentProgress()) +
                    " " + context.getResources().getString(R.string.of) + " " + jobWrapper.getSizeText(context));
        } else {
            itemView.setProgressValues(0, 100, true);
        }

        itemView.setActionIconVisibility(!jobWrapper.isPausable());
    }

    private static void configureViewForLoadedStatus(@NonNull Context context, @NonNull JobItemView itemView) {
        itemView.setStatusIconVisibility(true);
        itemView.setStatusTextVisibility(true);
        itemView.setStatusIconImage(R.drawable.ic_action_accept);
        itemView.setStatusText(context.getString(R.string.progress_display_view_item_completed));
        itemView.setActionIconVisibility(false);
        // Forces a full bar regardless of the counts the wrapper reported.
        itemView.setProgressValues(100, 100, false);

    }

    private static void configureViewForFailedStatus(@NonNull Context context, @NonNull JobItemView itemView) {
        itemView.setStatusIconVisibility(true);
        itemView.setStatusTextVisibility(true);
        itemView.setStatusIconImage(R.drawable.ic_action_warning_red);
        itemView.setStatusText(context.getString(R.string.progress_display_view_item_error));
        // A failed job shows the action icon here, and the refresh icon from configure.
        itemView.setActionIconVisibility(true);
    }

    private static void configureViewForCanceledStatus(@NonNull Context context, @NonNull JobItemView itemView) {
        itemView.setStatusIconVisibility(false);
        itemView.setStatusTextVisibility(true);
        itemView.setStatusText(context.getString(R.string.progress_display_view_item_canceled));
        // A canceled job shows only its status text, with neither a status icon nor an action
        // icon.
        itemView.setActionIconVisibility(false);
    }

    private static void configureViewForPausedStatus(@NonNull final Context context, @NonNull final JobItemView itemView) {
        itemView.setStatusIconVisibility(true);
        itemView.setStatusTextVisibility(true);
        itemView.setStatusIconImage(R.drawable.ic_material_pause_black);
        itemView.setStatusText(context.getString(R.string.progress_display_view_item_paused));
        itemView.setActionIconVisibility(true);
    }
}
