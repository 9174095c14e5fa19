/*
 * Receives a background job's success, its failure with an error, and progress updates, either
 * bare or as a maximum and current value.
 */
package com.belnonex.evmelix.core.background.jobs.interfaces;

import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;

public interface BackgroundJobActivityListener {
    void onJobSuccess(BaseBackgroundJob job);

    void onJobFail(BaseBackgroundJob job, Throwable error);

    void onJobProgressChanged(BaseBackgroundJob job);

    void onJobProgressChanged(BaseBackgroundJob job, long maximum, long progress);
}
