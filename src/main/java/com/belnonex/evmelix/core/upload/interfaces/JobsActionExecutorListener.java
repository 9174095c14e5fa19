/*
 * Receives the progress events JobsActionExecutor forwards after throttling, optionally with
 * progress and max values.
 */
package com.belnonex.evmelix.core.upload.interfaces;

import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;

public interface JobsActionExecutorListener {
    void notifyAboutProgress(JobWrapper wrapper);
    void notifyAboutProgress(JobWrapper wrapper, long progress, long max);
}
