package com.belnonex.evmelix.core.background.jobs;

import android.os.Handler;
import android.os.Looper;

import com.belnonex.evmelix.core.background.jobs.interfaces.BackgroundJobActivityListener;

import io.reactivex.Completable;

/**
 * Base of the upload and download jobs. A job reports success, failure and progress to one
 * activity listener. Two jobs are equal when isEqual says so, and hashCode follows
 * calculateHashCode, so a job can be found again by an equal one.
 */
public abstract class BaseBackgroundJob {

    private BackgroundJobActivityListener activityListener;

    /** Set once the job is cancelled; subclasses check it before they start new work. */
    protected volatile boolean isCanceled;

    public abstract void start();

    public abstract BackgroundJobType getType();

    /** Stops the running work of the job. */
    protected abstract void cancelLoading();

    /** The work of cancelLoading as a Completable, run when it is subscribed. */
    protected abstract Completable cancelLoadingCompletable();

    protected abstract boolean isEqual(Object other);

    protected abstract int calculateHashCode();

    public void setActivityListener(BackgroundJobActivityListener activityListener) {
        this.activityListener = activityListener;
    }

    /**
     * Cancels the job; a second call does nothing.
     */
    public void cancel() {
        if (!isCanceled) {
            isCanceled = true;
            cancelLoading();
        }
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    /**
     * Pauses the job. The base tells the listener that the state of the job changed; jobs that can
     * pause stop their transfer in their override.
     */
    public void pause() {
        onProgress();
    }

    public boolean canPause() {
        return false;
    }

    protected void onSuccess() {
        BackgroundJobActivityListener listener = activityListener;
        if (listener != null) {
            listener.onJobSuccess(this);
        }
    }

    protected void onFail(Throwable error) {
        BackgroundJobActivityListener listener = activityListener;
        if (listener != null) {
            listener.onJobFail(this, error);
        }
    }

    /** Reports a change of the job's state that carries no byte counts. */
    protected void onProgress() {
        BackgroundJobActivityListener listener = activityListener;
        if (listener != null) {
            listener.onJobProgressChanged(this);
        }
    }

    protected void onProgress(long loaded, long total) {
        BackgroundJobActivityListener listener = activityListener;
        if (listener != null) {
            listener.onJobProgressChanged(this, loaded, total);
        }
    }

    /** Runs the action on the main thread, after the work already queued there. */
    protected void executeOnUiThread(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || isEqual(other);
    }

    @Override
    public final int hashCode() {
        return calculateHashCode();
    }
}
