/*
 * User actions on jobs, per wrapper or for all; cancelAllJobsCompletable returns an RxJava
 * Completable whose completion can be awaited.
 */
package com.belnonex.evmelix.core.upload.interfaces;

import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;

import io.reactivex.Completable;

public interface JobActionListener {
    void pauseJob(JobWrapper wrapper);
    void pauseAllJobs();
    void resumeJob(JobWrapper wrapper);
    void resumeAllJobs();
    void cancelJob(JobWrapper wrapper);
    void cancelAllJobs();
    Completable cancelAllJobsCompletable();
}
