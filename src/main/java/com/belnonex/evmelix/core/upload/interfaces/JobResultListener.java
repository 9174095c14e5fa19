/*
 * Callback for a finished job, passed together with a bundle of type T.
 */
package com.belnonex.evmelix.core.upload.interfaces;

import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;

public interface JobResultListener<T> {
    void onJobLoaded(BaseBackgroundJob job, T lastJobsBundle);
}
