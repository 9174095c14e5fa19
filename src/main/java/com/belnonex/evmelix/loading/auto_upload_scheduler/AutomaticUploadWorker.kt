/*
 * Runs one automatic upload pass as an RxJava chain. It checks media permissions, uploads from the
 * folder URIs passed in input data, then asks the sync repository whether any upload jobs are
 * queued or paused and, if so, enqueues the camera upload background job. A failed permission
 * check turns camera upload off and errors the chain before any upload starts. The work is
 * subscribed on one single-thread scheduler that all instances share.
 */
package com.belnonex.evmelix.loading.auto_upload_scheduler

import io.reactivex.rxjava3.schedulers.Schedulers

import android.content.Context
import android.net.Uri

import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker

import app.access.DownloadStatusUtils
import app.backgroundjob.repository.SyncRepository
import app.camera.upload2.CameraUploadActivationController
import app.camera.upload2.CameraUploadManager

import com.belnonex.evmelix.loading.camera_upload.worker.CameraUploadBackgroundJobWorker

import factory.PermissionChecker

import java.util.concurrent.Executors

import permission.media.AccessTypes

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class AutomaticUploadWorker(appContext : Context,
                            workerParams : WorkerParameters,
                            private val imagesUploader : CameraUploadManager,
                            private val assertPermissionsFactory : PermissionChecker,
                            private val backgroundJobInfoRepository : SyncRepository,
                            private val cameraUploadActivationController: CameraUploadActivationController) : RxWorker(appContext, workerParams) {

    /**
     * doOnError only adds the deactivation, and the error still flows on, so the later andThen
     * steps never run and the returned Single errors.
     */
    private fun assertPermissions() : Completable = assertPermissionsFactory.execute(AccessTypes.getMediaAccess())
        .doOnError {
            cameraUploadActivationController.deactivateUpload()
        }

    /**
     * True when at least one job of the upload types is queued or paused.
     */
    private fun queryJobsAvailable() : Single<Boolean> =
        backgroundJobInfoRepository.getQueuedOrPausedJobs(DownloadStatusUtils.uploadJobTypes()).map { it.isNotEmpty() }

    /**
     * Each string goes through Uri.parse, and an empty array gives an empty list to upload.
     */
    private fun parseUris(uriStrings : Array<String>) : List<Uri> = uriStrings.map(Uri::parse)

    private fun runIfNeeded2(determinedSourceFolders: List<Uri>) : Completable = imagesUploader.upload(determinedSourceFolders)

    /**
     * When false, the chain completes without enqueueing anything.
     */
    private fun startCameraUploadIfAvailable(hasAvailableJobs : Boolean) : Completable = if(hasAvailableJobs)
         Completable.fromAction(this::startCameraUploadJob)
    else
        Completable.complete()

    protected override fun getBackgroundScheduler(): Scheduler = singleThreadDispatcher

    private fun startCameraUploadJob(){
        CameraUploadBackgroundJobWorker.enqueueUniqueWork(applicationContext)
    }

    override fun createWork(): Single<Result> {
        // If the input has no URI array, an empty one is used, so upload still runs with no
        // predetermined folders.
        val predeterminedFoldersUris = inputData.getStringArray(PREDETERMINED_URIS_KEY) ?: emptyArray()
        return assertPermissions()
            .andThen(Single.fromCallable { parseUris(predeterminedFoldersUris) })
            .flatMapCompletable(::runIfNeeded2)
            .andThen(queryJobsAvailable())
            .flatMapCompletable(::startCameraUploadIfAvailable)
            .toSingleDefault(Result.success())
    }

    companion object{
        const val PREDETERMINED_URIS_KEY = "PREDETERMINED_URIS_KEY"
        /**
         * It is held in the companion, so every worker instance shares this one thread.
         */
        private val singleThreadDispatcher = Schedulers.from(Executors.newSingleThreadExecutor())
    }
}
