/*
 * Stores one upload job template as a queued job row and deletes job rows by id through
 * BackgroundJobDao. Offset lookups go to UploadJobOffsetRepository. The job type written depends
 * on the template's ConflictMode.
 */
package app.backgroundjob.repository

import app.access.DownloadStatusUtils
import app.access.TransferState
import app.jobs.db.BackgroundJobDao
import app.upload.jobs.UploadBackgroundJobTemplate
import app.fileinfo.UploadJobOffsetRepository
import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobDatabaseEntity
import io.reactivex.rxjava3.core.Completable
import upload2.ConflictMode

class BackgroundJobTemplateEnqueuer(
    private val dao: BackgroundJobDao,
    private val offsetRepository: UploadJobOffsetRepository
) {
    fun enqueueJob(jobTemplate: UploadBackgroundJobTemplate): Completable {
        // One entity per template, with parentUri always null here; camera-upload entities keep a
        // parent URI when the template has one.
        return dao.insertProgressForJobs(
            jobs = listOf(
                BackgroundJobDatabaseEntity(
                    id = jobTemplate.id,
                    uri = jobTemplate.uri.toString(),
                    parentUri = null,
                    uploadDirPath = jobTemplate.uploadDirPath,
                    length = jobTemplate.length
                )
            ),
            type = when (jobTemplate.type) {
                // The when has no else branch, so adding a ConflictMode constant will not compile
                // until it gets a job type here.
                ConflictMode.OVERWRITE -> DownloadStatusUtils.UPLOAD_WITH_OVERWRITE
                ConflictMode.AUTONAME -> DownloadStatusUtils.UPLOAD_WITH_AUTONAME
            },
            status = TransferState.IN_QUEUE
        )
    }

    /**
     * Reads offsets only from the offset repository; the DAO is not involved.
     */
    fun getOffsetsForTypes(jobTypes: List<DownloadStatusUtils>) = offsetRepository.getByTypes(jobTypes)

    fun deleteJobById(jobId: Long): Completable {
        // Wraps the single id in a list so it uses the same DAO delete as deleteJobs.
        return dao.deleteByIds(listOf(jobId))
    }

    fun deleteJobs(jobIds: List<Long>): Completable {
        return dao.deleteByIds(jobIds)
    }
}
