/*
 * Finishes an upload by running a fixed sequence of steps on the uploaded file and then emitting
 * that same file. Cache cleaning is subscribed on the io scheduler first. The chain then fetches
 * the file's revisions, overwrites the favorite copy from the local uri, and deletes the stored
 * job offset. Each step starts only after the previous one completes.
 */
package app.presenter

import android.net.Uri
import app.cache.cleanup.CacheCleanerComposite
import upload.OverwriteFavoriteFileFactory
import app.fileinfo.UploadJobOffsetRepository
import app.log.Log2
import app.model.FileInfo2
import app.presenter.UploadAction.Input
import app.remote.api.RemoteResourceService
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class UploadCleanupAction(
    private val localFileInfoSource: RemoteResourceService,
    private val overwriteFavoriteFileFactory: OverwriteFavoriteFileFactory,
    private val cacheCleaner: CacheCleanerComposite,
    private val uploadJobOffsetRepository: UploadJobOffsetRepository) : UploadAction {

    override fun execute(input: Input) = run(input)

    /**
     * Any failing step ends the chain with that error, and later steps do not run; a step whose
     * input is null completes at once.
     */
    fun run(input: Input): Single<FileInfo2> =
        Completable.fromAction { clearCache(input) }
            .subscribeOn(Schedulers.io())
            .andThen(fileInfoCompletable(uploadedFileOf(input)))
            .andThen(overwriteFavorite(input.localFile.uri, uploadedFileOf(input)))
            .andThen(clearJobOffset(input.jobId))
            .toSingle {
                uploadedFileOf(input)
            }

    private fun clearCache(input: Input) {
        cacheCleaner.clean(uploadedFileOf(input))
    }

    /**
     * Only the completion of getRevisions matters, so its value is discarded; an error is logged
     * and then passed on rather than swallowed.
     */
    private fun fileInfoCompletable(fileInfo: FileInfo2?) =
        fileInfo
            ?.let { localFileInfoSource.getRevisions(it) as Single<*> }
            ?.toObservable()
            ?.doOnError { Log2.errorWithException(javaClass.simpleName, it) }
            ?.ignoreElements()
            ?: Completable.complete()

    private fun overwriteFavorite(uri: Uri?, fileInfo: FileInfo2) =
        uri
            ?.let { overwriteFavoriteFileFactory.resolve(it, fileInfo).invoke() }
            ?: Completable.complete()

    /**
     * Without a job id there is no stored offset to delete, so this step completes immediately.
     */
    private fun clearJobOffset(jobId: Long?) =
        jobId?.let { uploadJobOffsetRepository.deleteByJobId(it) } ?: Completable.complete()

    private fun uploadedFileOf(input: Input) = input.uploadedFile
}
