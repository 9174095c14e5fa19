/*
 * Declares only queries over a set of job wrappers: status checks and counts, the wrapper list,
 * and filtering by background job type as either raw jobs or wrappers. ItemsCountBundle reads its
 * error count from getCountWithStatus(FAILED).
 */
package com.belnonex.evmelix.core.upload.interfaces;

import com.belnonex.evmelix.core.background.jobs.BackgroundJobType;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.upload.JobLoadingStatus;
import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;

import java.util.List;

public interface IJobsBundle {
    boolean hasUnpausableOngoingJob();

    boolean isEmpty();

    boolean isJobWrapperInList(JobWrapper jobWrapper);

    boolean hasWrappersWithStatus(JobLoadingStatus status);

    int getCountWithStatus(JobLoadingStatus status);

    List<JobWrapper> getWrappers();

    List<BaseBackgroundJob> getJobsByType(BackgroundJobType backgroundJobType);

    List<JobWrapper> getJobWrappersByType(BackgroundJobType backgroundJobType);
}
