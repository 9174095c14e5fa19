/*
 * Pushes one DownloadTask's state into a JobView. bindJobStatus first sets the fields shared by
 * every state: title, size text, progress, thumbnail and refresh icon visibility. The switch on
 * the task state then sets the status icon, status text and action icon, and may overwrite the
 * shared values, so it must run after them.
 */
package app.upload5;

import android.content.Context;

import app.access.TransferState;
import app.common.FileSizeFormatter;
import app.download6.DownloadTask;
import app.jobs.JobView;

import com.belnonex.evmelix.R;

public abstract class JobStatusBinder {

    public static void bindJobStatus(Context context, DownloadTask task, JobView view) {
        view.setTitle(task.getFileName());

        // With a total of 0, only the downloaded amount is shown; otherwise the downloaded and
        // total amounts are joined by the total_separator string.
        if (task.getTotalBytes() == 0) {
            view.setSizeText(FileSizeFormatter.format(task.getBytesDownloaded(), context));
        } else {
            view.setSizeText(FileSizeFormatter.format(task.getBytesDownloaded(), context)
                    + " " + context.getResources().getString(R.string.total_separator) + " "
                    + FileSizeFormatter.format(task.getTotalBytes(), context));
        }

        view.setProgress(task.getBytesDownloaded(), task.getTotalBytes(), false);
        bindJobIcon(task, view);
        // The refresh icon shows only for FAILED and PAUSED tasks.
        view.setRefreshIconVisibility(task.getState() == TransferState.FAILED
                || task.getState() == TransferState.PAUSED);

        switch (task.getState()) {
            case IN_PROGRESS:
                showInProgressStatus(task, view, context);
                break;
            case LOADED:
                showLoadedStatus(context, view);
                break;
            case FAILED:
                showFailedStatus(context, view);
                break;
            case CANCELED:
                showCanceledStatus(context, view);
                break;
            case PAUSED:
                showPausedStatus(context, view);
                break;
            default:
                showDefaultStatus(task, context, view);
                break;
        }
    }

    private static void showCanceledStatus(Context context, JobView view) {
        view.setStatusIconVisibility(false);
        view.setStatusTextVisibility(true);
        view.setStatusText(context.getString(R.string.canceled));
        // Canceled hides the action icon, which makes the second action icon visible instead.
        view.setActionIconVisibility(false);
    }

    private static void showFailedStatus(Context context, JobView view) {
        view.setStatusIconVisibility(true);
        view.setStatusTextVisibility(true);
        view.setStatusIconImage(R.drawable.img_jo_warning);
        view.setStatusText(context.getString(R.string.failed));
        view.setActionIconVisibility(true);
    }

    private static void showInProgressStatus(DownloadTask task, JobView view, Context context) {
        view.setProgressBarVisibility(true);
        view.setStatusIconVisibility(false);
        view.setStatusText(context.getString(R.string.job_in_progress));

        // A cancelable task shows real progress, with its status text after the separator; any
        // other in-progress task gets an indeterminate bar.
        if (task.isCancelable()) {
            view.setProgress(task.getBytesDownloaded(),task.getTotalBytes(),false);
            view.setSizeText(FileSizeFormatter.format(task.getBytesDownloaded(), context)
                    + " " + context.getResources().getString(R.string.total_separator) + " " + task.getStatusText(context));
        } else {
            view.setProgress(0, 100, true);
        }

        // The action icon shows when the task cannot be resumed, and the second action icon shows
        // otherwise, as setActionIconVisibility switches them.
        view.setActionIconVisibility(!task.isResumable());
    }

    private static void showLoadedStatus(Context context, JobView view) {
        view.setStatusIconVisibility(true);
        view.setStatusTextVisibility(true);
        view.setStatusIconImage(R.drawable.img_jo_ok);
        view.setStatusText(context.getString(R.string.completed));
        view.setActionIconVisibility(false);
        // Completed tasks always show a full bar, whatever their byte counts.
        view.setProgress(100, 100, false);
    }

    /**
     * Used for every state not listed in the switch.
     */
    private static void showDefaultStatus(DownloadTask task, Context context, JobView view) {
        view.setStatusIconVisibility(false);
        view.setStatusTextVisibility(true);
        view.setStatusText(context.getString(R.string.job_waiting));
        view.setSizeText(task.getStatusText(context));
        view.setActionIconVisibility(!task.isResumable());
    }

    private static void showPausedStatus(Context context, JobView view) {
        view.setStatusIconVisibility(true);
        view.setStatusTextVisibility(true);
        view.setStatusIconImage(R.drawable.ic_pause_circle);
        view.setStatusText(context.getString(R.string.job_paused));
        view.setActionIconVisibility(true);
    }

    private static void bindJobIcon(DownloadTask task, JobView view) {
        if (task.getDestination() != null) {
            // Paused tasks are drawn at alpha 75 of 255. With a destination path, that file is
            // loaded with getRetries() as its placeholder; without one, that value is loaded as a
            // resource.
            view.setImageFile(task.getDestination(), task.getRetries(), task.getState() == TransferState.PAUSED ? 75 : 255);
        } else {
            view.setImageResource(task.getRetries(), task.getState() == TransferState.PAUSED ? 75 : 255);
        }
    }
}
