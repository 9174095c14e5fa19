/*
 * Queues file copy and move requests and runs them later in batches. copyFile and moveFile check
 * authentication and resolve both URIs to FileInfo2 through blocking lookups. Copies also get a
 * free-space check. Each request is then put on the copy or move queue, and the expected
 * destination path is returned at once. Each queue's debounced stream hands lists of requests to
 * runBatch, which groups them by destination directory and starts one task per group with the
 * matching factory.
 */
package filecopy2

import access.restriction.RestrictionSet
import app.auth2.AuthSource
import app.clipboard.command.ItemLoader
import app.clipboard.command.ItemsFetcher
import app.encrypt.filter.UnencryptedHiddenFilter
import app.file.transfer.ImportTaskFactory
import app.filepicker2.DebouncedOperationQueue
import app.job.factory.EncryptedPathResolver
import app.log.Log2
import app.model.FileInfo2
import app.remote.api.RemoteResourceService
import app.storage.predicates.SpaceCheckThrottle
import app.task2.ProgressTask
import app.tasks.NoOpTaskListener
import app.result.Result
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.io.FileNotFoundException

class FileCopyMover(
    private val localFileInfoSource: RemoteResourceService,
    private val assertAuthenticationFactory: AuthSource,
    private val accessManager: RestrictionSet,
    private val anyPathToEncryptedPathTransformation: EncryptedPathResolver,
    private val brokenEncryptedPathPredicate: UnencryptedHiddenFilter,
    private val enoughFreeSpacePredicate: SpaceCheckThrottle,
    private val copyCommandFactory: ItemLoader,
    private val moveCommandFactory: ItemsFetcher,
) {

    /**
     * Copies and moves are queued separately, so every batch holds one kind only and runs through
     * one factory.
     */
    private val copyQueue = DebouncedOperationQueue<CopyMoveData>()
    private val moveQueue = DebouncedOperationQueue<CopyMoveData>()
    /**
     * Errors from a batch are logged and dropped so the subscription stays alive.
     */
    private val copySubscription: Disposable = copyQueue.debouncedStream.subscribe(
        { runBatch(copyCommandFactory, it) }, { }
    )
    private val moveSubscription: Disposable = moveQueue.debouncedStream.subscribe(
        { runBatch(moveCommandFactory, it) }, { }
    )

    /**
     * An exception stops the remaining groups of that batch, but it is logged here instead of
     * reaching the stream.
     */
    private fun runBatch(factory: ImportTaskFactory, copyMoveDataList: List<CopyMoveData>) {
        try {
            groupAndExecute(factory, copyMoveDataList)
        } catch (e: Exception) {
            Log2.warnWithException("Failed to run batch", e)
        }
    }

    fun copyFile(sourceUri: String?, destinationUri: String?): String =
        transferFile(sourceUri, destinationUri, true)

    fun moveFile(sourceUri: String?, destinationUri: String?): String =
        transferFile(sourceUri, destinationUri, false)

    private fun transferFile(
        sourceUri: String?,
        destinationUri: String?,
        isCopyTransfer: Boolean
    ): String {

        // Access is checked before any URI is validated, resolved or queued.
        assertAuthenticationFactory
            .createSource(accessManager.getDetails())
            .redirectIfAccessDenied()

        if (sourceUri == null || destinationUri == null) {
            throw FileNotFoundException()
        }

        // Both lookups block the calling thread, and any failure in them reaches the caller as
        // FileNotFoundException.
        val sourceFile = resolveSourceFile(sourceUri)
        val destinationDir = resolveDestination(destinationUri)
        val copyMoveData = CopyMoveData(sourceFile, destinationDir, isCopyTransfer)

        val queue = if (isCopyTransfer) copyQueue else moveQueue
        // Only copies are checked for space; moves are queued without one.
        if (isCopyTransfer) {
            assertEnoughSpace(copyMoveData)
        }
        queue.enqueue(copyMoveData)
        // The returned path joins the destination and the source name with the platform file
        // separator, e.g. "/" gives "dir/name.txt".
        return destinationUri + File.separator + sourceFile.name
    }

    private fun groupAndExecute(
        factory: ImportTaskFactory,
        copyMoveDataList: List<CopyMoveData>
    ) {
        // Requests are grouped by destinationDir equality. For example, three files bound for A
        // and one for B give two tasks.
        val groupedData = copyMoveDataList.groupBy { it.destinationDir }
        groupedData.forEach { (destinationDir, data) ->
            if (accessManager.hasFullAccess()) {
                val files = data.map { it.sourceFile }
                // A factory result of any other type fails this cast and ends the batch inside
                // runBatch.
                val task = factory.create(files, NoOpTaskListener.INSTANCE) as ProgressTask
                task.setProgressListener(destinationDir)
                task.start()
            }
        }
    }

    // Throws unless the queued copies plus this one are known to fit; a failed check also throws
    private fun assertEnoughSpace(data: CopyMoveData) {
        // The block yields true when space is short, so only a clean false lets the copy be
        // queued.
        val checkEnoughSpace = runCatching {
            val files = copyQueue
                .snapshotOperations()
                .map { it.sourceFile }
                .toMutableList()
            files.add(data.sourceFile)
            !enoughFreeSpacePredicate.hasEnoughSpaceThrottled(files)
        }
        if (checkEnoughSpace.getOrNull() != false) {
            throw FileNotFoundException()
        }
    }

    /**
     * Any failure in the lookup, in getValue or in the cast becomes FileNotFoundException with the
     * URI in its message.
     */
    private fun resolveSourceFile(sourceUri: String): FileInfo2 {
        val document = try {
            fetchFileInfo(sourceUri).getValue() as FileInfo2
        } catch (e: Exception) {
            val error = "Failed to get document $sourceUri"
            Log2.warnWithException(error, e)
            throw FileNotFoundException(error)
        }
        return document
    }

    private fun resolveDestination(destinationUri: String): FileInfo2 {
        val info = try {
            // Paths that the filter flags go through the encrypted-path lookup; all others are
            // fetched as given.
            if (brokenEncryptedPathPredicate.test(FileInfo2(destinationUri))) {
                resolveEncryptedInfo(destinationUri)
            } else {
                fetchFileInfo(destinationUri)
            }.getValue() as FileInfo2
        } catch (e: Exception) {
            val error = "Failed to get document $destinationUri"
            Log2.warnWithException(error, e)
            throw FileNotFoundException(error)
        }
        return info
    }

    private fun resolveEncryptedInfo(source: String): Result<*> {
        // Blocks until the path transformation emits its result.
        val encryptedPath: String = anyPathToEncryptedPathTransformation
            .transform(source)
            .blockingGet()
        var capturedResult = fetchFileInfo(encryptedPath)
        // One retry after a short pause when the first lookup did not succeed
        if (!capturedResult.isPresent()) {
            // This pause blocks the calling thread for 2.5 seconds before the second lookup.
            Thread.sleep(2500)
            capturedResult = fetchFileInfo(encryptedPath)
        }
        return capturedResult
    }

    /**
     * Looks up file info through getThumbnail and blocks until it returns.
     */
    private fun fetchFileInfo(source: String): Result<*> {
        return localFileInfoSource.getThumbnail(source)
            .blockingGet() as Result<*>
    }

}
