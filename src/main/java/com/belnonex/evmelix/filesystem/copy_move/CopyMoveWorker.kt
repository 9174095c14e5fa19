/*
 * Runs a cached copy or move request as a WorkManager job. doWork reads the key and options from
 * input data, refuses a retry whose saved progress shows unfinished files, goes foreground, and
 * loads the operations from the cache store. The chosen strategy splits them into valid and
 * invalid groups. Invalid groups are reported through their paired callbacks, and copies must pass
 * a free-space check. Valid items then run in chunks, with progress saved after each chunk and
 * removed at the end. The success output carries the success and failure counts and the request
 * key.
 */
package com.belnonex.evmelix.filesystem.copy_move

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import features.FeatureFlags
import app.copymove2.CopyMoveHandlerFactory
import app.copymove3.CopyMoveClassifier.Result as ClassificationResult
import app.copymove3.CopyMoveStrategyProvider
import app.factory5.ConfiguredServiceClient
import app.factory5.ServiceClient
import app.fileops2.FileAction
import app.fileops2.ForegroundHelper.setForegroundSafely
import app.lorberex.CacheStore
import app.lorberex.FileOperation
import app.model.FileInfo2
import app.list.items.CopyMoveExecutor
import app.list.items.ItemViewFactory
import app.notify.manager.NotificationHost
import operations.FileSystemOperationProgress
import operations.FileSystemOperationProgressStorage
import app.storage.predicates.UserSpacePredicate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.await
import com.belnonex.evmelix.R
import com.belnonex.evmelix.filesystem.ExpeditedWorker

class CopyMoveWorker(
    appContext: Context,
    params: WorkerParameters,
    notificationManager: NotificationHost,
    private val requestStorage: CacheStore,
    private val progressStorage: FileSystemOperationProgressStorage,
    private val copyMoveFileValidatorFactory: CopyMoveStrategyProvider,
    private val toChunksTransformationFactory: ItemViewFactory,
    private val copyMoveRequestFactory: CopyMoveExecutor,
    private val copyMoveResultHandlerFactory: CopyMoveHandlerFactory,
    private val enoughFreeSpacePredicate: UserSpacePredicate,
    private val generalErrorNotifications: ServiceClient,
    private val processWasStoppedErrorNotification: ConfiguredServiceClient,
) : ExpeditedWorker(appContext, params, notificationManager) {

    override fun getContentTitle(): String {
        // An absent flag means copy mode, matching doWork's default.
        val isCopyMode = inputData.getBoolean(COPY_MODE_KEY, true)
        return applicationContext.resources.getString(
            if (isCopyMode) R.string.notification_title_copying else R.string.notification_title_moving
        )
    }

    /**
     * Checks that there is enough free space for the operation.
     *
     * Only copying is checked; when moving this returns true right away.
     */
    private fun enoughFreeSpace(
        isCopyMode: Boolean,
        validationResult: ClassificationResult
    ): Boolean {
        if (!isCopyMode) return true
        val sourceFiles = validationResult.valid.map { it.sourceFile }
        // A throwing space check becomes a failed result, so it is reported as a general error
        // instead of ending the worker with an exception.
        val enoughFreeSpaceOnSdcardResult = runCatching {
            enoughFreeSpacePredicate.hasEnoughSpace(sourceFiles)
        }
        return enoughFreeSpaceOnSdcardResult.run {
            when {
                isFailure -> {
                    // Notifications depend on the feature flag, but the check returns false either
                    // way.
                    if (FeatureFlags.isErrorNotificationsEnabled())
                        generalErrorNotifications.showGeneralError(sourceFiles)
                    false
                }
                // Reached only on success, so this reads the predicate's own answer; false means
                // not enough space.
                getOrDefault(false).not() -> {
                    if (FeatureFlags.isErrorNotificationsEnabled())
                        generalErrorNotifications.showNotEnoughSpace(sourceFiles)
                    false
                }
                else -> true
            }
        }
    }

    override suspend fun doWork(): Result {
        // A missing key fails at once. The other options default to copy mode, chunks of 50 and
        // non-silent.
        val requestKey = inputData.getString(REQUEST_KEY) ?: return Result.failure()
        val isCopyMode = inputData.getBoolean(COPY_MODE_KEY, true)
        val chunkSize = inputData.getInt(CHUNK_SIZE_KEY, 50)
        val silentMode = inputData.getBoolean(COPY_MODE_SILENT_KEY, false)

        // A positive attempt count means WorkManager is rerunning the job. Saved progress with
        // pending files means an earlier run stopped midway, so the user is told and the job fails
        // rather than repeating work. No saved progress, or zero pending files, lets the run
        // continue.
        val isRetry = runAttemptCount > 0
        if (isRetry) {
            progressStorage.loadProgress(requestKey)?.run {
                if (pendingFilesCount > 0) {
                    processWasStoppedErrorNotification.show(operationType)
                    return Result.failure()
                }
            }
        }

        // Foreground is requested before the request data is loaded.
        setForegroundSafely(getForegroundInfo())

        // A request no longer in the cache fails the job.
        val operationDataSet = requestStorage[requestKey]
            ?: return Result.failure()

        val copyOrMoveStrategy = copyMoveFileValidatorFactory.selectStrategy(isCopyMode)

        // The cast assumes every cached entry is a CopyMoveOperationData.
        with(copyOrMoveStrategy.classify(operationDataSet as List<FileOperation.CopyMoveOperationData>)) {
            // Each entry pairs a callback with its rejected operations; the callback gets their
            // source files only when the list is non-empty and silent mode is off.
            invalid.forEach { (notify, invalidRequests) ->
                if (invalidRequests.isNotEmpty() && !silentMode) (notify as (List<FileInfo2>) -> Unit)(invalidRequests.map {
                    it.sourceFile
                })
            }

            // Runs after the invalid groups are reported, so those notices appear even if the
            // space check then fails; only valid files are measured.
            if (enoughFreeSpace(isCopyMode, this).not()) return Result.failure()

            val toChunksRequest = toChunksTransformationFactory.createItemView(chunkSize)

            val copyResultHandler = copyMoveResultHandlerFactory.createHandler(
                CopyMoveHandlerFactory.Config(isCopyMode, requestKey, silentMode)
            )

            // Starts with the valid count as the total and zero done or failed, and is stored
            // before any chunk runs.
            var currentProgress = FileSystemOperationProgress(
                if (isCopyMode) FileAction.COPY else FileAction.MOVE, valid.size, 0, 0
            )
            progressStorage.saveProgress(requestKey, currentProgress)

            // Counts accumulate per chunk. For example, a chunk whose result lists 48 done and 2
            // failed adds 48 and 2. A chunk that throws adds its whole fileCount to failed.
            for (request in toChunksRequest.planRequests(valid)) {
                runCatching {
                    copyMoveRequestFactory
                        .executeRequest(request, isCopyMode)
                        .await()
                }.onSuccess { operationResult ->
                    copyResultHandler.handleResult(request, operationResult)
                    currentProgress = currentProgress.copy(
                        successFilesCount = currentProgress.successFilesCount + operationResult.done.size,
                        failedFilesCount = currentProgress.failedFilesCount + operationResult.failed.size
                    )
                }.onFailure { expected ->
                    if (expected is CancellationException) throw expected
                    copyResultHandler.handleFailure(request, expected)
                    currentProgress = currentProgress.copy(
                        failedFilesCount = currentProgress.failedFilesCount + request.fileCount
                    )
                }

                // Saved after every chunk, success or failure, so a stopped run leaves the counts
                // of its last finished chunk.
                progressStorage.saveProgress(requestKey, currentProgress)
            }

            // Removed only once the loop completes, which a later retry check relies on.
            progressStorage.removeProgress(requestKey)
            return Result.success(
                Data.Builder()
                    .putInt(SUCCESS_FILES_COUNT_KEY, currentProgress.successFilesCount)
                    .putInt(FAILED_FILES_COUNT_KEY, currentProgress.failedFilesCount)
                    .putString(REQUEST_KEY, requestKey)
                    .build()
            )
        }
    }

    companion object {
        /**
         * REQUEST_KEY is read from the input and also written into the success output.
         */
        const val REQUEST_KEY = "REQUEST_KEY"
        const val COPY_MODE_KEY = "COPY_MODE_KEY"
        const val CHUNK_SIZE_KEY = "CHUNK_SIZE_KEY"
        const val COPY_MODE_SILENT_KEY = "COPY_MODE_SILENT_KEY"
        const val SUCCESS_FILES_COUNT_KEY = "SUCCESS_FILES_COUNT_KEY"
        const val FAILED_FILES_COUNT_KEY = "FAILED_FILES_COUNT_KEY"
    }
}
