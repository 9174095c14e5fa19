/*
 * Holds the changing state of one transfer job: byte counts, state, retry count, error,
 * destination and a type string. A SizeInfo supplies the remaining-time value and the status text.
 * A worker updates the task through the setters and reports milestones through the notify methods,
 * which pass them with the BackgroundJob to the optional ProgressListener. setState and canResume
 * together decide whether a paused or failed task may restart. canResume uses a flag that is set
 * when the task first enters IN_PROGRESS.
 */
package app.download6;

import android.content.Context;
import app.access.BackgroundJob;
import app.access.TransferState;
import app.logging.ProgressListener;
import app.size.SizeInfo;

import java.util.Objects;

public class DownloadTask {
    private final ProgressListener listener;
    private final BackgroundJob request;
    private long bytesDownloaded;
    private Throwable error;
    private int retries;
    private String destination;
    private String mimeType;
    private long totalBytes;
    private TransferState state;
    /**
     * Set to true by setState on the first IN_PROGRESS and never cleared on this instance, so it
     * separates a task that never started from one that did.
     */
    private boolean wasInProgress;
    private boolean cancelable;
    private boolean resumable;
    private SizeInfo estimator;

    /**
     * A new task starts IN_QUEUE and resumable, with zero bytes, not cancelable and no estimator.
     * setEstimator must be called before getTimeRemaining or getStatusText, because both
     * dereference the estimator.
     */
    public DownloadTask(BackgroundJob request, ProgressListener listener) {
        state = TransferState.IN_QUEUE;
        wasInProgress = false;
        resumable = true;
        this.request = request;
        this.listener = listener;
    }

    /**
     * Used only by copy. wasInProgress starts again at false and error is left null, so a copy
     * inherits neither. The request, listener and estimator references are shared with the source
     * task.
     */
    private DownloadTask(BackgroundJob request, ProgressListener listener, long bytesDownloaded, long totalBytes, TransferState state, boolean cancelable, boolean resumable, String mimeType, SizeInfo estimator, int retries, String destination) {
        wasInProgress = false;
        this.request = request;
        this.listener = listener;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
        this.state = state;
        this.cancelable = cancelable;
        this.resumable = resumable;
        this.mimeType = mimeType;
        this.estimator = estimator;
        this.retries = retries;
        this.destination = destination;
    }

    public DownloadTask copy() {
        return new DownloadTask(request, listener, bytesDownloaded,
                totalBytes, state,
                cancelable, resumable, mimeType, estimator,
                retries, destination);
    }

    public long getBytesDownloaded() {
        return bytesDownloaded;
    }

    public Throwable getError() {
        return error;
    }


    public int getRetries() {
        return retries;
    }

    public BackgroundJob getRequest() {
        return request;
    }

    /**
     * Returns the value passed to setMimeType, or an empty string when none was set, so equals can
     * compare it without a null check.
     */
    public String getFileName() {
        return mimeType == null ? "" : mimeType;
    }

    public String getDestination() {
        return destination;
    }

    public long getTimeRemaining() {
        return estimator.getBytes();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadTask)) return false;

        DownloadTask that = (DownloadTask) o;

        // Tasks are equal only when cancelable, resumable, retries, request, state and this string
        // all match. Byte counts, totals, destination and error play no part.
        return !(isCancelable() != that.isCancelable() || isResumable() != that.isResumable() || getRetries() != that.getRetries() || !Objects.equals(getRequest(), that.getRequest()) || getState() != that.getState() || !getFileName().equals(that.getFileName()));
    }

    /**
     * Hashes only the request, which equals also compares, so equal tasks always share a hash
     * code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getRequest());
    }

    public String getStatusText(Context context) {
        return estimator.formatBytes(context, this);
    }

    public TransferState getState() {
        return state;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public boolean isResumable() {
        return resumable;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * Each notify method does nothing when the task was built with a null listener.
     */
    public void notifyFailed(Throwable error) {
        if (listener != null) {
            listener.onError(request, error);
        }
    }

    public void notifyCompleted() {
        if (listener != null) {
            listener.onComplete(request);
        }
    }


    public void notifyProgress(long downloaded, long total) {
        if (listener != null) {
            listener.onProgress(request, downloaded, total);
        }
    }

    public void notifyStarted() {
        if (listener != null) {
            listener.onStart(request);
        }
    }

    public void setBytesDownloaded(long bytesDownloaded) {
        this.bytesDownloaded = bytesDownloaded;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setError(Throwable error) {
        this.error = error;
    }


    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * Needs PAUSED or FAILED, plus either resumable or never having started. For example, a task
     * with resumable false that failed straight from IN_QUEUE can resume, while the same task
     * failing after IN_PROGRESS cannot.
     */
    public boolean canResume() {
        return (state == TransferState.PAUSED || state == TransferState.FAILED) && (resumable || !wasInProgress);
    }

    public void setResumable(boolean resumable) {
        this.resumable = resumable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setEstimator(SizeInfo estimator) {
        this.estimator = estimator;
    }

    public void setState(TransferState state) {
        this.state = state;
        if (state == TransferState.IN_PROGRESS) {
            wasInProgress = true;
        }
    }


}
