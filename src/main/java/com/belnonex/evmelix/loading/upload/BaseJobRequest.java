package com.belnonex.evmelix.loading.upload;

import app.access.BackgroundJob;
import app.access.DownloadStatusUtils;

import com.belnonex.evmelix.background.jobs.FavoriteDownloadJob;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.background.jobs.interfaces.BackgroundJobActivityListener;

import io.reactivex.rxjava3.core.Completable;

/**
 * Carries one of the readable generation's jobs (BaseBackgroundJob: favorites, downloads from the
 * select-mode bar) through the transfer service's queue, which runs BackgroundJob requests. The
 * job's activity callbacks become the request's notifications; an optional activity listener of
 * the caller gets them too, and onLoaded is told of every job that succeeded.
 */
public class BaseJobRequest extends BackgroundJob implements BackgroundJobActivityListener {

    /** Told of a readable job once it has loaded. */
    public interface LoadedListener {
        void onLoaded(BaseBackgroundJob job);
    }

    private final BaseBackgroundJob job;
    private final BackgroundJobActivityListener activityListener;
    private final LoadedListener loadedListener;

    public BaseJobRequest(BaseBackgroundJob job, BackgroundJobActivityListener activityListener, LoadedListener loadedListener) {
        this.job = job;
        this.activityListener = activityListener;
        this.loadedListener = loadedListener;
        job.setActivityListener(this);
    }

    public BaseBackgroundJob getJob() {
        return job;
    }

    /** The name shown in the transfer list: the favorite's file name, else none. */
    public String getTitle() {
        if (job instanceof FavoriteDownloadJob) {
            com.belnonex.evmelix.core.api.dal.FileInfo info = ((FavoriteDownloadJob) job).getFileInfo();
            return info.hasDecodedName() ? info.getDecodedName() : info.getName();
        }
        return null;
    }

    @Override
    public void start() {
        job.start();
    }

    /**
     * The transfer kind of the job. Uploads of the readable generation count as uploads with
     * autoname; kinds with no transfer type (generic, import) count as downloads.
     */
    @Override
    public DownloadStatusUtils getType() {
        switch (job.getType()) {
            case FAVORITE: return DownloadStatusUtils.FAVORITE;
            case UPLOAD: return DownloadStatusUtils.UPLOAD_WITH_AUTONAME;
            default: return DownloadStatusUtils.DOWNLOAD;
        }
    }

    @Override
    protected int computeHashCode() {
        return job.hashCode();
    }

    @Override
    protected void dispose() {
        job.cancel();
    }

    @Override
    protected Completable createCancelAction() {
        return Completable.fromAction(job::cancel);
    }

    @Override
    protected boolean isSameJob(Object other) {
        return other instanceof BaseJobRequest && job.equals(((BaseJobRequest) other).job);
    }

    @Override
    public void onJobSuccess(BaseBackgroundJob job) {
        if (activityListener != null) {
            activityListener.onJobSuccess(job);
        }
        notifyStart();
        if (loadedListener != null) {
            loadedListener.onLoaded(job);
        }
    }

    @Override
    public void onJobFail(BaseBackgroundJob job, Throwable error) {
        if (activityListener != null) {
            activityListener.onJobFail(job, error);
        }
        notifyError(error);
    }

    @Override
    public void onJobProgressChanged(BaseBackgroundJob job) {
        if (activityListener != null) {
            activityListener.onJobProgressChanged(job);
        }
        notifyComplete();
    }

    @Override
    public void onJobProgressChanged(BaseBackgroundJob job, long maximum, long progress) {
        if (activityListener != null) {
            activityListener.onJobProgressChanged(job, maximum, progress);
        }
        notifyProgress(progress, maximum);
    }
}
