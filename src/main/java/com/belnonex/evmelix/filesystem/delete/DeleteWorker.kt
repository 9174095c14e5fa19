/*
 * Runs a background delete of the files saved under a request key: it loads the saved operations
 * from CacheStore, deletes their source files in chunks through a folder task, and stores a
 * running progress record after every chunk. A handler built for silent or normal mode receives
 * each chunk's result or error, and the success and failure counts are added up across chunks. At
 * the end the progress record is removed, and the totals, the request key and the last error's
 * ordinal are returned as output data. A retry that finds unfinished progress shows a notification
 * and fails instead.
 */
package com.belnonex.evmelix.filesystem.delete

import android.content.Context

import androidx.work.Data
import androidx.work.WorkerParameters

import app.delete.DeleteError

import app.factory5.ConfiguredServiceClient

import app.lorberex.CacheStore
import app.lorberex.FileOperation

import app.fileops2.FileAction
import app.fileops2.ForegroundHelper.setForegroundSafely
import app.fileops2.ResultToSingleMapper

import app.evrimex.move.FolderTaskFactory

import app.notify.manager.NotificationHost

import app.services.CreatorFactory

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.await

import com.belnonex.evmelix.R
import com.belnonex.evmelix.filesystem.ExpeditedWorker

import apierror.ForbiddenErrorPredicate
import apierror.NotFoundErrorPredicate

import files.model2.BatchDeleteResult

import operations.FileSystemOperationProgress
import operations.FileSystemOperationProgressStorage

class DeleteWorker(
    appContext : Context,
    params : WorkerParameters,
    notificationManager : NotificationHost,
    private val requestStorage: CacheStore,
    private val progressStorage : FileSystemOperationProgressStorage,
    private val encryptedBatchDeleteGatewayFactory : FolderTaskFactory,
    private val deleteResultHandlerFactory : CreatorFactory,
    private val processWasStoppedErrorNotification : ConfiguredServiceClient
) : ExpeditedWorker(appContext, params, notificationManager){

    override fun getContentTitle(): String {
        return applicationContext.resources.getString(R.string.deleting_files_work_title)
    }

    override suspend fun doWork(): Result {
        val requestKey = inputData.getString(REQUEST_KEY) ?: return Result.failure()
        // A missing value falls back to DEFAULT_CHUNK_SIZE (200), and chunked needs a positive
        // size.
        val chunkSize = inputData.getInt(CHUNK_SIZE_KEY, DEFAULT_CHUNK_SIZE)
        val silentDelete = inputData.getBoolean(SILENT_DELETE_KEY, false)

        // A retried run that still has pending files was interrupted; report it instead of deleting again
        if(runAttemptCount > 0){
            val existingProgress = progressStorage.takeProgress(requestKey)
            // Only a record with pending files counts as interrupted; a missing record, or one
            // with nothing pending, lets the retry delete again.
            if(existingProgress != null && existingProgress.pendingFilesCount > 0){
                processWasStoppedErrorNotification.show(existingProgress.operationType)
                return Result.failure()
            }
        }

        setForegroundSafely(getForegroundInfo())

        val savedOperation = requestStorage.get(requestKey) ?: return Result.failure()
        val deleteResultHandler = deleteResultHandlerFactory.create(silentDelete)
        // Progress starts with the total set to the number of saved operations and no successes or
        // failures, and it is saved at once so a retried run can find it.
        var progress = FileSystemOperationProgress(FileAction.DELETE, savedOperation.size, 0, 0)
        progressStorage.saveProgress(requestKey, progress)

        // Holds only the most recent chunk error, because each failing chunk overwrites it.
        var lastError : DeleteError? = null
        (savedOperation as List<FileOperation>).map(FileOperation::sourceFile)
            .chunked(chunkSize)
            .forEach { operationChunk ->
                val chunkDeleteResult = runCatching {
                    // Each chunk becomes one task, and only its first emission is used; an empty
                    // stream makes firstOrError error, which lands in the failure branch.
                    encryptedBatchDeleteGatewayFactory
                        .createFolderTask(operationChunk)
                        .produce()
                        .firstOrError()
                        .flatMap(ResultToSingleMapper)
                        .await()
                }
                if(chunkDeleteResult.isSuccess){
                    // The returned pair adds its first value to the success count and its second
                    // to the failure count; a 200-file chunk returning (190, 10) raises them by
                    // 190 and 10.
                    val successful = deleteResultHandler.deleteAndNotify(operationChunk, chunkDeleteResult.getOrThrow() as BatchDeleteResult)
                    progress = progress.copy(
                        successFilesCount = progress.successFilesCount + successful.first,
                        failedFilesCount = progress.failedFilesCount + successful.second
                    )
                    progressStorage.saveProgress(requestKey, progress)
                }else{
                    val error = chunkDeleteResult.exceptionOrNull()
                    // runCatching would otherwise swallow cancellation, so it is rethrown to stop
                    // the worker instead of counting the chunk as failed.
                    if(error is CancellationException) throw error
                    error?.let {
                        deleteResultHandler.handleDeleteError(operationChunk, error)
                        // The not-found check runs before the forbidden check, so an error
                        // matching both is reported as NOT_FOUND_ON_SERVER.
                        lastError = when{
                            NotFoundErrorPredicate().test(error) -> DeleteError.NOT_FOUND_ON_SERVER
                            ForbiddenErrorPredicate().test(error) -> DeleteError.ACCESS_DENIED
                            else -> DeleteError.OTHER
                        }
                        // The whole chunk counts as failed; with 450 files and chunk size 200, a
                        // failing second chunk adds 200 to the failures.
                        progress = progress.copy(
                            failedFilesCount = progress.failedFilesCount + operationChunk.size
                        )
                        progressStorage.saveProgress(requestKey, progress)
                    }
                }

            }
        // The record is removed once every chunk has been tried, even when some chunks failed.
        progressStorage.removeProgress(requestKey)
        val resultData = Data.Builder()
            .putInt(SUCCESSFULLY_DELETED_COUNT_KEY, progress.successFilesCount)
            .putInt(FAILED_TO_DELETE_COUNT_KEY, progress.failedFilesCount)
            .putString(REQUEST_KEY, requestKey)
        // The error is stored as its enum ordinal, so readers must map it back by DeleteError
        // order; no key means no chunk threw.
        lastError?.let { error -> resultData.putInt(LAST_ERROR_KEY, error.ordinal) }
        return Result.success(resultData.build())
    }

    companion object {
        const val REQUEST_KEY = "REQUEST_KEY"
        const val CHUNK_SIZE_KEY = "CHUNK_SIZE_KEY"
        const val SILENT_DELETE_KEY = "SILENT_DELETE_KEY"
        const val SUCCESSFULLY_DELETED_COUNT_KEY = "SUCCESSFULLY_DELETED_COUNT_KEY"
        const val FAILED_TO_DELETE_COUNT_KEY = "FAILED_TO_DELETE_COUNT_KEY"
        const val LAST_ERROR_KEY = "LAST_ERROR_KEY"
        const val DEFAULT_CHUNK_SIZE = 200
    }

}
