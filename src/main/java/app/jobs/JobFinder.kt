/*
 * Builds a progress snapshot for a fixed list of job types by running several repository queries
 * at once and packing the results into a JobProgressBundle. Counts are list sizes, and sizes are
 * sums of each job's length. Every query shares the constructor's type list, and nothing is kept
 * between calls.
 */
package app.jobs

import app.access.DownloadStatusUtils
import app.access.TransferState
import app.backgroundjob.repository.SyncOperations
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class JobFinder(
    private val jobTypes: List<DownloadStatusUtils>,
    private val jobInfoRepository: SyncOperations
) : Resolver {

    /**
     * Keeps only the types whose getJobsOfType result is above zero, in their original order.
     */
    private suspend fun filterSupportedJobs(): List<DownloadStatusUtils> =
        jobTypes.filter { jobInfoRepository.getJobsOfType(it) > 0 }.toList()

    /**
     * The result is the size of the returned list, not a value taken from it.
     */
    private suspend fun queryJobs(
        states: List<TransferState>,
        types: List<DownloadStatusUtils>
    ): Int = jobInfoRepository.countJobsByStatusesAndTypes(states, types).size

    private suspend fun findFailedJobs(): Int =
        queryJobs(listOf(TransferState.FAILED), jobTypes)

    private suspend fun findLoadedJobs(): Int =
        queryJobs(listOf(TransferState.LOADED), jobTypes)

    private suspend fun countLoadedJobs(): Long =
        jobInfoRepository.getJobsByStatusesAndTypes(listOf(TransferState.LOADED), jobTypes).sumOf { it.job.length }

    /**
     * Active means in progress or queued, and paused jobs are left out.
     */
    private suspend fun findActiveJobs(): Int =
        queryJobs(listOf(TransferState.IN_PROGRESS, TransferState.IN_QUEUE), jobTypes)

    /**
     * PAUSED counts toward the totals, even though no separate paused count is made.
     */
    private fun allStatuses() = listOf(
        TransferState.IN_PROGRESS,
        TransferState.PAUSED,
        TransferState.FAILED,
        TransferState.IN_QUEUE,
        TransferState.LOADED
    )

    private suspend fun findAllJobs(): Int =
        queryJobs(allStatuses(), jobTypes)

    private suspend fun countAllJobs(): Long =
        jobInfoRepository.getJobsByStatusesAndTypes(allStatuses(), jobTypes).sumOf { it.job.length }

    /**
     * coroutineScope waits for all seven queries, and if one throws, the others are cancelled and
     * the error propagates.
     */
    override suspend fun resolve(): JobProgressBundle = coroutineScope {
        val allJobs = async { findAllJobs() }
        val loadedJobs = async { findLoadedJobs() }
        val failedJobs = async { findFailedJobs() }
        val activeJobs = async { findActiveJobs() }
        val allJobsCount = async { countAllJobs() }
        val loadedJobsCount = async { countLoadedJobs() }
        val supportedJobs = async { filterSupportedJobs() }

        JobProgressBundle(
            total = allJobs.await(),
            loaded = loadedJobs.await(),
            failed = failedJobs.await(),
            readyToLoad = activeJobs.await(),
            totalSize = allJobsCount.await(),
            loadedSize = loadedJobsCount.await(),
            isPaused = false,
            jobTypes = supportedJobs.await()
        )
    }
}
