package app.backgroundjob.repository;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.Single;

import app.upload.jobs.CameraUploadBackgroundJobInfo;

import app.upload.jobs.CameraUploadBackgroundJobTemplate;

/**
 * Queue-level operations on the camera-upload jobs.
 */
public interface SyncQueries {
    Completable enqueueJobTemplates(List<CameraUploadBackgroundJobTemplate> jobTemplates);

    /**
     * Deletes the queued or paused camera-upload jobs that none of the given templates refers to.
     */
    Completable removeExistingJobs(List<CameraUploadBackgroundJobTemplate> existed);

    Single<List<CameraUploadBackgroundJobInfo>> getPendingJobs();

    Single<Boolean> hasNoJobs();

    Completable deleteCanceledJobs();
}
