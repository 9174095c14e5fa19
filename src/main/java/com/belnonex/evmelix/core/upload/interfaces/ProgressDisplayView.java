/*
 * View-side callbacks for job data, per-job progress and clearing, plus registration of action
 * listeners. Every method has an empty default, so implementers override only what they need.
 */
package com.belnonex.evmelix.core.upload.interfaces;

import com.belnonex.evmelix.core.upload.ItemsCountBundle;
import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;

public interface ProgressDisplayView {
    default void onDataChanged(IJobsBundle jobsOverallBundle, ItemsCountBundle itemsCountBundle) {}
    default void onProgressChanged(JobWrapper jobWrapper) {}
    default void onProgressClear() {}
    default void addJobActionListener(JobActionListener listener) {}
    default void removeJobActionListener(JobActionListener listener) {}
}
