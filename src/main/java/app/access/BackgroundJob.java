package app.access;

import app.logging.ProgressListener;

import io.reactivex.rxjava3.core.Completable;

/**
 * Base of the upload and download jobs run by the transfer service. A job reports to one
 * listener: onStart when it has succeeded, onProgress with byte counts, onError when it failed and
 * onComplete when its state changed without new byte counts. Two jobs are equal when isSameJob says so, and
 * hashCode follows computeHashCode, so a queue can find a job again by an equal one.
 */
public abstract class BackgroundJob {

    private ProgressListener listener;

    /** Set once the job is cancelled; subclasses check it before starting new work. */
    protected volatile boolean cancelled;

    public abstract void start();

    /** The kind of this job. */
    public abstract DownloadStatusUtils getType();

    protected abstract int computeHashCode();

    /** Stops the running work of the job. */
    protected abstract void dispose();

    /** The work of dispose as a Completable, run when it is subscribed. */
    protected abstract Completable createCancelAction();

    protected abstract boolean isSameJob(Object other);

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public ProgressListener getListener() {
        return listener;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Cancels the job at once; a second call does nothing.
     */
    public void cancel() {
        if (!cancelled) {
            cancelled = true;
            dispose();
        }
    }

    /**
     * Cancels the job when the returned Completable is subscribed.
     */
    public Completable stop() {
        return Completable.defer(() -> {
            cancelled = true;
            return createCancelAction();
        });
    }

    /** Reports that the job succeeded. */
    public void notifyStart() {
        ProgressListener current = listener;
        if (current != null) {
            current.onStart(this);
        }
    }

    public void notifyProgress(long progress, long total) {
        ProgressListener current = listener;
        if (current != null) {
            current.onProgress(this, progress, total);
        }
    }

    public void notifyError(Throwable error) {
        ProgressListener current = listener;
        if (current != null) {
            current.onError(this, error);
        }
    }

    /** Reports a change of the job's state that carries no byte counts. */
    public void notifyComplete() {
        ProgressListener current = listener;
        if (current != null) {
            current.onComplete(this);
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || isSameJob(other);
    }

    @Override
    public final int hashCode() {
        return computeHashCode();
    }
}
