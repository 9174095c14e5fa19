/*
 * Wraps a background job with the mutable display state the upload UI tracks: progress, status,
 * pausability, error, name, size source and image. Status starts at IN_QUEUE, and the job is
 * pausable until setPausable(false). Outcome and progress events go to an optional activity
 * listener, and copy() takes a snapshot whose equality ignores progress.
 */
package com.belnonex.evmelix.core.upload.job_wrapper;

import android.content.Context;

import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.background.jobs.interfaces.BackgroundJobActivityListener;
import com.belnonex.evmelix.core.upload.JobLoadingStatus;
import com.belnonex.evmelix.core.upload.job_wrapper.size_strategy.SizeStrategy;

import java.util.Objects;

public class JobWrapper {
    private final BaseBackgroundJob job;
    private final BackgroundJobActivityListener listener;

    private long currentProgress;
    private long totalProgress;
    private JobLoadingStatus status = JobLoadingStatus.IN_QUEUE;
    private boolean isProgressDeterminate;
    private boolean isPausable = true;
    private Throwable error;
    private String name;
    /**
     * Null until setSizeStrategy is called; getSizeText and getSize dereference it, so call that
     * setter first.
     */
    private SizeStrategy sizeStrategy;
    private int imageResId;
    private String pathToImage;

    /**
     * The listener may be null; each notify method checks for it.
     */
    public JobWrapper(BaseBackgroundJob job, BackgroundJobActivityListener listener) {
        this.job = job;
        this.listener = listener;
    }

    /**
     * Private, so only copy() uses it, to rebuild a wrapper field by field.
     */
    private JobWrapper(BaseBackgroundJob job,
        BackgroundJobActivityListener listener,
        long currentProgress,
        long totalProgress,
        JobLoadingStatus status,
        boolean isProgressDeterminate,
        boolean isPausable,
        String name,
        SizeStrategy sizeStrategy,
        int imageResId,
        String pathToImage) {
        this.job = job;
        this.listener = listener;
        this.currentProgress = currentProgress;
        this.totalProgress = totalProgress;
        this.status = status;
        this.isProgressDeterminate = isProgressDeterminate;
        this.isPausable = isPausable;
        this.name = name;
        this.sizeStrategy = sizeStrategy;
        this.imageResId = imageResId;
        this.pathToImage = pathToImage;

    }

    public BaseBackgroundJob getJob() {
        return job;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    public long getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(long totalProgress) {
        this.totalProgress = totalProgress;
    }

    public JobLoadingStatus getStatus() {
        return status;
    }

    /**
     * Setting the status does not notify the listener; the notify methods must be called
     * separately.
     */
    public void setStatus(JobLoadingStatus status) {
        this.status = status;
    }

    public boolean isProgressDeterminate() {
        return isProgressDeterminate;
    }

    public void setProgressDeterminate(boolean progressDeterminate) {
        this.isProgressDeterminate = progressDeterminate;
    }

    public void setPausable(boolean pausable) {
        isPausable = pausable;
    }

    /**
     * A null name reads as an empty string, which lets equals call getName().equals without a null
     * check.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSizeStrategy(SizeStrategy sizeStrategy) {
        this.sizeStrategy = sizeStrategy;
    }

    public String getSizeText(Context context) {
        // Delegates to the strategy, passing the context and this wrapper.
        return sizeStrategy.getSizeText(context, this);
    }

    public long getSize() {
        return sizeStrategy.getSize();
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getPathToImage() {
        return pathToImage;
    }

    public void setPathToImage(String pathToImage) {
        this.pathToImage = pathToImage;
    }

    public boolean isPausable() {
        return isPausable;
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }


    /**
     * A paused or failed job resumes only if it is pausable: FAILED with isPausable false gives
     * false, and IN_PROGRESS never resumes.
     */
    public boolean shouldResume() {
        return (status == JobLoadingStatus.PAUSED || status == JobLoadingStatus.FAILED) && isPausable;
    }

    public void notifyListenerAboutSuccess() {
        if(listener != null) {
            listener.onJobSuccess(job);
        }
    }

    public void notifyListenerAboutFail(Throwable throwable) {
        if(listener != null) {
            listener.onJobFail(job, throwable);
        }
    }

    public void notifyListenerAboutProgressChanged() {
        if(listener != null) {
            listener.onJobProgressChanged(job);
        }
    }

    /**
     * Forwards the given current and total values, not this wrapper's stored progress fields, so
     * the two can differ.
     */
    public void notifyListenerAboutProgressChanged(long current, long total) {
        if(listener != null) {
            listener.onJobProgressChanged(job, current, total);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using instanceof instead of getClass lets subclasses compare equal to a JobWrapper with
        // the same fields.
        if (!(obj instanceof JobWrapper)) {
            return false;
        }
        JobWrapper other = (JobWrapper) obj;
        // Progress values, size strategy, image path and error are left out. Two snapshots of the
        // same job differing only in progress compare equal.
        return !(isProgressDeterminate() != other.isProgressDeterminate()
                || isPausable() != other.isPausable()
                || getImageResId() != other.getImageResId()
                || !Objects.equals(getJob(), other.getJob())
                || getStatus() != other.getStatus() || !getName().equals(other.getName()));
    }

    @Override
    public int hashCode() {
        // Hashes only the job, which equals also compares, so equal wrappers always share a hash
        // and changes to status or progress leave it unchanged.
        return Objects.hash(getJob());
    }

    /**
     * Shallow snapshot: job, listener and size strategy are shared with the original. The error is
     * not passed on, so the copy's error is null.
     */
    public JobWrapper copy() {
        return new JobWrapper(job, listener, currentProgress, totalProgress, status, isProgressDeterminate, isPausable, name, sizeStrategy, imageResId, pathToImage);
    }
}
