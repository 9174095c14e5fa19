/*
 * Translates upload offset records between UploadOffsetInfo and the background job progress entity
 * held in BackgroundJobProgressStore. Writes convert through toEntity, keeping only the target
 * file's path, the job id and the offset. Reads rebuild UploadOffsetInfo around a FileInfo2 with
 * only its path set, so other fields of the original target file are not restored.
 */
package app.fileinfo

import app.access.DownloadStatusUtils
import app.download.UploadOffsetInfo
import app.jobs.db.BackgroundJobProgressStore
import app.model.FileInfo2
import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobProgressInfoDatabaseEntity
import io.reactivex.rxjava3.core.Maybe

class UploadJobOffsetRepository(private val offsetDao: BackgroundJobProgressStore) {

    fun insert(offsetInfo: UploadOffsetInfo) =
            offsetDao.insertJobInfo(toEntity(offsetInfo))

    /**
     * Shared by insert and update, so both store exactly the same three fields.
     */
    private fun toEntity(offsetInfo: UploadOffsetInfo) = with(offsetInfo) {
        BackgroundJobProgressInfoDatabaseEntity(
                targetPath = targetFile.path,
                jobId = jobId,
                offset = offset
        )
    }

    /**
     * Passes each type's code as the filter and maps every list the store emits, so the result
     * follows the store's stream.
     */
    fun getByTypes(jobTypes: List<DownloadStatusUtils>) =
            offsetDao.observeAll(jobTypes.map { it.code })
                    .map { list ->
                        list.map {
                            UploadOffsetInfo(
                                    jobId = it.jobId,
                                    targetFile = FileInfo2(path = it.targetPath),
                                    offset = it.offset
                            )
                        }
                    }

    /**
     * The jobId on the result is the argument, not a value read back from the entity; a missing
     * row gives an empty Maybe.
     */
    fun getByJobId(jobId: Long): Maybe<UploadOffsetInfo> =
            offsetDao.findById(jobId).map {
                UploadOffsetInfo(
                        targetFile = FileInfo2(path = it.targetPath),
                        offset = it.offset,
                        jobId = jobId
                )
            }

    fun update(offsetInfo: UploadOffsetInfo) = offsetDao.updateJobInfo(toEntity(offsetInfo))

    fun deleteByJobId(jobId: Long) = offsetDao.deleteById(jobId)
}
