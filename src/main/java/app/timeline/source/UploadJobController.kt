/*
 * Creates one offset record for an upload job and writes offset updates for it to the repository.
 */
package app.timeline.source

import app.download.UploadOffsetInfo
import app.fileinfo.UploadJobOffsetRepository
import app.model.FileInfo2
import io.reactivex.rxjava3.core.Completable

@Suppress("SimplifyBooleanWithConstants")
class UploadJobController(
    private val uploadJobId: Long,
    private val uploadJobOffsetRepository: UploadJobOffsetRepository
) {

    /**
     * Set as soon as createUploadJob runs, before the returned insert is subscribed.
     */
    private var job: UploadOffsetInfo? = null

    fun createUploadJob(fileInfo: FileInfo2): Completable {
        val offsetedJob = UploadOffsetInfo(uploadJobId, fileInfo)
        job = offsetedJob
        return uploadJobOffsetRepository.insert(offsetedJob)
    }

    fun updateOffset(offset: Long): Completable {
        // Before createUploadJob this completes without writing; each update copies the originally
        // created job, whose in-memory offset never changes.
        return job?.let {
            uploadJobOffsetRepository.update(it.copy(offset = offset))
        } ?: Completable.complete()
    }
}
