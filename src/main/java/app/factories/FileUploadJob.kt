/*
 * Builds an upload template for one local file named by its document ID and makes sure the upload
 * repository holds a job for it. The destination is the parent of the transformed document path.
 * The job ID is generated from the file URI, its parent URI and that destination.
 */
package app.factories

import app.functional.Action2
import android.net.Uri
import app.access.TransferState
import app.di.factories2.FilePickerUploadBackgroundJobTemplate
import app.di.factories2.UploadJobRepository
import app.documentprovider.DocumentIdPathStripper
import app.download.UploadJobIdProvider
import app.util3.PathUtils
import io.reactivex.rxjava3.core.Completable
import java.io.File

class FileUploadJob(
    private val documentId: String,
    private val pathTransformation: DocumentIdPathStripper,
    private val uploadJobIdGenerator: UploadJobIdProvider,
    private val jobRepository: UploadJobRepository,
) : Action2 {
    override fun invoke(): Completable {
        val file = File(documentId)
        val fileUri = Uri.fromFile(file)
        val rootUri = Uri.fromFile(file.parentFile)
        val destinationPath =
            PathUtils.getParentDirPath(pathTransformation.transform(documentId))
        val id = uploadJobIdGenerator.generateId(
            UploadJobIdProvider.UploadIdInput(
                fileUri,
                rootUri,
                destinationPath,
            )
        )
        val uploadTemplate = FilePickerUploadBackgroundJobTemplate(
            id,
            fileUri,
            rootUri,
            destinationPath,
            file.length(),
            file.isDirectory,
        )
        // The decision is made for every item observeJob emits, and the returned Completable
        // completes only after that stream and every inner Completable complete.
        return jobRepository.observeJob(uploadTemplate.id)
            .flatMapCompletable { observable ->
                val result = observable
                // Unknown jobs are enqueued, known ones are requeued unless already loaded
                when {
                    // Checked for each emission, so a file that no longer exists is skipped rather
                    // than enqueued or requeued.
                    !file.exists() -> Completable.complete()
                    !result.isPresent() -> jobRepository.enqueue(uploadTemplate)
                    result.getValue().owner != TransferState.LOADED -> jobRepository.requeueJob(
                        uploadTemplate.id
                    )
                    else -> Completable.complete()
                }
            }
    }
}
