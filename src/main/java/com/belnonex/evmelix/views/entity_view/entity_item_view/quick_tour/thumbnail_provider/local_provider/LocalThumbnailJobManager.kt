/*
 * Creates thumbnail jobs for the local provider through the JobManager base. Only READ produces a
 * real job, which reads through the cached remote file manager. Any other type, WRITE included, is
 * logged and answered with the injected empty job.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.local_provider

import com.belnonex.evmelix.cache.threads.CancelableJob
import com.belnonex.evmelix.cache.threads.EmptyCancelableJob
import com.belnonex.evmelix.cache.threads.JobManager
import com.belnonex.evmelix.cache.threads.JobType
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr

import javax.inject.Inject

class LocalThumbnailJobManager @Inject constructor(
    private val cachedRemoteFileMgr: ICachedRemoteFileMgr,
    private val emptyCancelableJob: EmptyCancelableJob
) : JobManager<CancelableJob>() {

    enum class LocalJobType : JobType {
        READ, WRITE
    }

    override fun createNewJob(jobType: JobType): CancelableJob =
        if (jobType == LocalJobType.READ) {
            LocalThumbnailReadJob(cachedRemoteFileMgr)
        } else {
            // Every unsupported request gets back the same injected instance, not a new job.
            emptyCancelableJob.logJobAbsence(javaClass, jobType)
            emptyCancelableJob
        }
}
