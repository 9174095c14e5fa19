/*
 * Keeps camera-upload jobs in BackgroundJobDao, with every query limited to the CAMERA_UPLOAD
 * type. Templates become entities and are inserted as one IN_QUEUE batch. removeExistingJobs
 * prunes queued or paused rows that no current template refers to, so it is meant to run with the
 * full template list. Reads map rows to CameraUploadBackgroundJobInfo through
 * CameraUploadJobMapper, and hasNoJobs and deleteCanceledJobs each use their own fixed status set.
 */
package app.backgroundjob.repository

import app.access.DownloadStatusUtils
import app.access.TransferState
import app.jobs.db.BackgroundJobDao
import app.jobs.db.BackgroundJobInfo
import app.upload.jobs.CameraUploadBackgroundJobInfo
import app.upload.jobs.CameraUploadBackgroundJobTemplate
import app.upload.jobs.CameraUploadJobMapper
import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobDatabaseEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable

class CameraUploadJobDataSource(
    private val dao: BackgroundJobDao,
    private val databaseEntityToDomainEntityTransformation: CameraUploadJobMapper
) : SyncQueries {

    override fun enqueueJobTemplates(jobTemplates: List<CameraUploadBackgroundJobTemplate>): Completable {
        // All entities are collected into one list so the DAO gets a single insert call. An empty
        // template list still reaches the DAO, with an empty job list.
        return Observable.fromIterable(jobTemplates)
            .map(::toEntity)
            .toList()
            .flatMapCompletable { entities ->
                dao.insertProgressForJobs(
                    jobs = entities,
                    type = DownloadStatusUtils.CAMERA_UPLOAD,
                    status = TransferState.IN_QUEUE
                )
            }
    }

    override fun removeExistingJobs(existed: List<CameraUploadBackgroundJobTemplate>): Completable {
        return dao.getJobIdsByStatusAndType(
            listOf(
                TransferState.IN_QUEUE.id,
                TransferState.PAUSED.id
            ),
            listOf(DownloadStatusUtils.CAMERA_UPLOAD.typeId)
        ).map { idsFormDB ->
            // database ids that none of the given templates refers to
            val idsForTemplates = existed.map { it.id }
            // List minus Set keeps the database ids not found among the template ids. With rows
            // [1, 2, 3] and templates [2, 4] this leaves [1, 3], and 4 is ignored. If every row
            // matches, an empty list is passed to deleteByIds.
            idsFormDB - idsForTemplates.toSet()
        }.flatMapCompletable { incorrectIds ->
            dao.deleteByIds(incorrectIds)
        }
    }

    override fun getPendingJobs(): Single<List<CameraUploadBackgroundJobInfo>> {
        // CANCELED is the only one of the named statuses left out, so cancelled camera jobs never
        // come back as pending.
        return dao.getAllByStatusAndType(
            listOf(
                TransferState.IN_QUEUE.id,
                TransferState.PAUSED.id,
                TransferState.FAILED.id,
                TransferState.LOADED.id,
                TransferState.IN_PROGRESS.id
            ),
            listOf(DownloadStatusUtils.CAMERA_UPLOAD.typeId)
        ).toObservable()
            .flatMapIterable { jobs -> jobs }
            .concatMapSingle { jobEntity -> databaseEntityToDomainEntityTransformation.transform(BackgroundJobInfo(jobEntity.job, jobEntity.progress)) }
            .map { jobInfo -> jobInfo as CameraUploadBackgroundJobInfo }
            .toList()
    }

    override fun hasNoJobs(): Single<Boolean> {
        // Unlike getPendingJobs, this set includes CANCELED but not LOADED. The result is true
        // when only LOADED rows, or none, remain.
        return dao.existsByStatusAndType(
            listOf(
                TransferState.IN_QUEUE.id,
                TransferState.PAUSED.id,
                TransferState.CANCELED.id,
                TransferState.IN_PROGRESS.id,
                TransferState.FAILED.id
            ),
            listOf(DownloadStatusUtils.CAMERA_UPLOAD.typeId)
        ).map(BooleanNegator::negate)
    }

    override fun deleteCanceledJobs(): Completable {
        // The DAO receives CANCELED's id, the camera-upload type id and the queued, in-progress
        // and paused status ids, in that order.
        return dao.deleteByStatus(
            TransferState.CANCELED.id,
            listOf(DownloadStatusUtils.CAMERA_UPLOAD.typeId),
            listOf(TransferState.IN_QUEUE.id, TransferState.IN_PROGRESS.id, TransferState.PAUSED.id)
        )
    }

    private object BooleanNegator {
        fun negate(value: Boolean) = !value
    }

    private fun toEntity(template: CameraUploadBackgroundJobTemplate): BackgroundJobDatabaseEntity {
        // The safe call keeps a missing parent URI as null rather than the string "null".
        return BackgroundJobDatabaseEntity(
            id = template.id,
            uri = template.uri.toString(),
            parentUri = template.parentUri?.toString(),
            uploadDirPath = template.uploadDirPath,
            length = template.length
        )
    }
}
