/*
 * Handles the outcome of a single copy or move request. On failure it saves the request's source
 * files as errors, then may notify and log. On a result it runs the saver's deferred action, saves
 * undo records, saves per-file errors and posts notifications. The notifications helper and undo
 * saver are built once, from the config's copy mode and request key. Config.silent suppresses only
 * the notifications, never the saves.
 */
package app.copymove2

import android.app.AuthenticationRequiredException
import app.factory5.ItemCreator
import app.lorberex.CacheStore
import app.lorberex.FileOperation
import features.FeatureFlags
import app.list.items.CopyMoveRequest
import app.log.Log2
import app.model.FileInfo2
import files.model2.BatchCopyMoveResult
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class CopyMoveHandler(private val config: CopyMoveHandlerFactory.Config,
                      private val saveAndNotifyCopyMoveResultFactory: CopyMoveResultSaver,
                      copyMoveResultNotificationsFactory: ItemCreator,
                      copyMoveUndoSaverFactory: FilterFactory,
                      private val errorStorage: CacheStore
) {
    /**
     * Chosen once per handler by copy mode, so copy and move report through different notification
     * objects.
     */
    private val notifications = copyMoveResultNotificationsFactory.create(config.copyMode)
    private val undoSaver = copyMoveUndoSaverFactory.createFilter(config.copyMode, config.requestKey)

    /**
     * Pairs each failed file with the destination as a copy/move operation and saves the list
     * under this request's key.
     */
    private fun saveCopyMoveErrors(failedFiles: List<FileInfo2>, destinationDir: FileInfo2) {
        errorStorage.save(config.requestKey, failedFiles.map { fileInfo ->
            FileOperation.CopyMoveOperationData(
                    sourceFile = fileInfo,
                    destinationDir = destinationDir
            )
        })
    }

    private fun notifyRequestFailed(request: CopyMoveRequest) {
        if (config.silent) return

        // A regular chunk reports all of its source files, but an encrypted chunk reports only its
        // single sourceFile.
        val files = when (request) {
            is CopyMoveRequest.RegularCopyMoveChunkRequest -> request.getSourceFiles()
            is CopyMoveRequest.EncryptedCopyMoveChunkRequest -> listOf(request.sourceFile)
        }

        notifications.notifyFailed(files)
    }

    /**
     * Errors are saved first for every failure type, including timeouts and cancellations. Only
     * the final branch notifies and logs. For example, a SocketTimeoutException is saved and
     * logged as verbose with no notification. AuthenticationRequiredException is quiet only when
     * the feature flag is enabled; otherwise it falls through to the notify branch.
     */
    fun handleFailure(request: CopyMoveRequest, failureReason: Throwable) {
        saveCopyMoveErrors(request.getSourceFiles(), request.getDestinationDir())

        if (failureReason is SocketTimeoutException) {
            Log2.verbose(CopyMoveHandler::class.java.simpleName, "Copy/move operation timed out")
        } else if (failureReason is CancellationException ||
                (FeatureFlags.isEnabled() && failureReason is AuthenticationRequiredException)) {
            // Cancelled or awaiting authentication: nothing to report
        } else {
            notifyRequestFailed(request)

            Log2.errorWithException(CopyMoveHandler::class.java.simpleName, failureReason)
        }
    }

    suspend fun handleResult(request: CopyMoveRequest, result: BatchCopyMoveResult) {
        val changes = result.done.map {
            it.fileInfo
        }
        // A failure entry may carry only a path or only an id, so a source file matches on either.
        // Nulls are dropped, so a missing field never matches. For example, an entry with a null
        // sourcePath and sourceId "a" selects the source whose id is "a".
        val failedPaths = result.failed.mapNotNull { it.sourcePath }.toSet()
        val failedIds = result.failed.mapNotNull { it.sourceId }.toSet()

        val failedFiles = request.getSourceFiles().filter {
            it.path in failedPaths || it.id in failedIds
        }

        // execute only builds a suspend lambda; nothing is stored until saveAction() runs on the
        // next line.
        val saveAction = saveAndNotifyCopyMoveResultFactory.execute(
            CopyMoveResultSaver.Input(
                copyMode = config.copyMode,
                request = request,
                result = result
            )
        )

        saveAction()
        // Undo records are built from the resulting destination file infos, not from the request's
        // source files.
        undoSaver.saveUndoRecords(changes, request)
        saveCopyMoveErrors(failedFiles, request.getDestinationDir())

        // notifySuccess is called even when every file failed, with an empty list; failures are
        // announced separately and only when at least one matched.
        if (!config.silent) {
            notifications.notifySuccess(changes)
            if (failedFiles.isNotEmpty()) {
                notifications.notifyFailed(failedFiles)
            }
        }

    }
}
