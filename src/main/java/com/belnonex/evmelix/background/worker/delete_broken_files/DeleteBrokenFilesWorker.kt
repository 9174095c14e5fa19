/*
 * Finds upload jobs whose target files look broken, queues those files for deletion and removes
 * the jobs it inspected. The worker first asks the service whether transfers are running and tries
 * to take the FailedState lock. Either blocker makes it retry. It reads the job list twice and
 * rechecks transfers before deletion is queued, so any change in between also gives a retry. The
 * lock is released when the inner async finishes, whatever its outcome.
 */
package com.belnonex.evmelix.background.worker.delete_broken_files

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import app.delete.DeleteJobScheduler
import ui.callbacks.ExtendedListener
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.backgroundjob.repository.BackgroundJobTemplateEnqueuer
import app.timeline.source.EntityLockManager
import app.timeline.source.LockableEntity
import app.cache3.FileOpener
import app.lorberex.CacheStore
import app.lorberex.FileOperation
import kotlinx.coroutines.rx3.asScheduler
import kotlinx.coroutines.rx3.await
import app.service2.ServiceRequester
import app.access.DownloadStatusUtils
import app.model.FileInfo2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class DeleteBrokenFilesWorker(
        context: Context,
        workerParameters: WorkerParameters,
        private val uploadBackgroundJobInfoRepository: BackgroundJobTemplateEnqueuer,
        private val metaLoader: FileOpener,
        private val encryptedFilePredicate: ExtendedListener,
        private val requestStorage: CacheStore,
        private val filesLoadingModel: ServiceRequester,
        private val deleteWorkerScheduler: DeleteJobScheduler,
        private val lockManager: EntityLockManager
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): ListenableWorker.Result =
        coroutineScope {
            // Resumes with the service's hasTransfers() value; true means the worker retries
            // without inspecting anything.
            val filesBeingLoaded = awaitFiles(filesLoadingModel)
            // Short-circuit || means tryAcquire runs only when nothing is loading; on these retry
            // paths the lock is not held, so nothing is released.
            if (filesBeingLoaded || !lockManager.tryAcquire(LockableEntity.FailedState)) {
                ListenableWorker.Result.retry()
            } else {
                // A child async lets invokeOnCompletion release the lock on success, retry or
                // exception alike.
                async {
                    // First snapshot of offsets, compared with a second read before deleting.
                    val uploadJobs = awaitUploadJobs()
                    // Opens each job's target file on the IO scheduler. A result without error
                    // gives its FileInfo2 paired with the job. On an error that job is deleted and
                    // the Maybe completes empty, which drops it from the list.
                    val targetFiles =
                        Observable.just(uploadJobs)
                            .flatMapIterable { it }
                            .flatMapMaybe { uploadOffset ->
                                (metaLoader
                                    .openFile(uploadOffset.targetFile) as Single<*>)
                                    .flatMapMaybe {
                                        if ((it as session.Result).error == null)
                                            Maybe.just(it.value as FileInfo2)
                                        else
                                            uploadBackgroundJobInfoRepository.deleteJobById(uploadOffset.jobId).toMaybe<FileInfo2>()
                                    }.map { Pair(it, uploadOffset) }
                            }
                            .toList()
                            .subscribeOn(Dispatchers.IO.asScheduler())
                            .await()
                    // encrypted files, and files whose size equals the upload offset or the offset plus 5 MiB
                    val (brokenFiles, _) =
                        targetFiles.partition {
                            // With offset 1000, sizes 1000 and 5243880 both count as broken; the
                            // non-broken half is discarded.
                            encryptedFilePredicate.test(it.first) ||
                                it.first.size.let { size -> size == it.second.offset || size == it.second.offset + 5242880 }
                        }
                    if (brokenFiles.isNotEmpty()) {
                        val secondAttemptJobs = awaitUploadJobs()
                        // A second read that does not equal the first means the snapshot is stale,
                        // so nothing is deleted.
                        if (uploadJobs != secondAttemptJobs) {
                            return@async ListenableWorker.Result.retry()
                        }
                        // Transfers may have started during inspection, so check again before
                        // committing deletions.
                        val filesBeingLoadedNow = awaitFiles(filesLoadingModel)
                        if (filesBeingLoadedNow) {
                            return@async ListenableWorker.Result.retry()
                        }
                        // The time-suffixed tag keys the stored batch; the same tag goes to
                        // enqueueDelete after the batch is appended.
                        val deleteOperationTag = "${TAG}${System.currentTimeMillis()}"
                        val deleteOperationData =
                            brokenFiles
                                .map { FileOperation.DeleteOperationData(it.first) }
                        requestStorage.append(deleteOperationTag, deleteOperationData)
                        deleteWorkerScheduler.enqueueDelete(deleteOperationTag, TAG)
                    }
                    // Every inspected job is removed, broken or not, even when no file was broken;
                    // jobs whose file failed to open were already deleted one by one above.
                    if (targetFiles.isNotEmpty()) {
                        uploadBackgroundJobInfoRepository
                            .deleteJobs(targetFiles.map { it.second.jobId })
                            .subscribeOn(Dispatchers.IO.asScheduler())
                            .await()
                    }
                    ListenableWorker.Result.success()
                }.apply { invokeOnCompletion { lockManager.release(LockableEntity.FailedState) } }.await()
            }
        }

    /**
     * Offsets for uploadTypes, read on the IO scheduler.
     */
    private suspend fun awaitUploadJobs() =
        uploadBackgroundJobInfoRepository.getOffsetsForTypes(uploadTypes).subscribeOn(Dispatchers.IO.asScheduler()).await()

    /**
     * Bridges the callback API by handing the continuation to ServiceCallback, which resumes it
     * with the service's result.
     */
    private suspend fun awaitFiles(service: ServiceRequester) =
        suspendCancellableCoroutine<Boolean> {
            service.withService(ServiceCallback(it))
        }

    companion object {

        /**
         * Class name, used as the tag prefix and as the second enqueueDelete argument.
         */
        private val TAG = DeleteBrokenFilesWorker::class.java.name

        private val uploadTypes =
            listOf(
                DownloadStatusUtils.UPLOAD_WITH_AUTONAME,
                DownloadStatusUtils.UPLOAD_WITH_OVERWRITE,
                DownloadStatusUtils.CAMERA_UPLOAD
            )
    }
}
