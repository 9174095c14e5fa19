/*
 * Turns a copy or move result into a deferred suspend action, and execute only captures the input.
 * When the action is invoked, it updates stored file info with the finished files. For a move it
 * also calls loadFor on each source path, moves cache entries, calls renameItem on the favorites
 * service, and posts a FilesMovedEvent. When the feature flag is enabled, it also notifies
 * document changes for the destination and, for a move, the source.
 */
package app.copymove2

import app.documents.DocumentNotifier
import app.eventbus.EventBus
import app.fileevents.FilesMovedEvent
import app.fileevents.FileMovedEvent
import app.functional.Transformer
import features.FeatureFlags
import app.list.items.CopyMoveRequest
import app.list.items.getFirstSourcePath
import app.model.FileInfo2
import app.remote.api.RemoteFileService
import app.remote.api.RemoteResourceService
import app.storage3.FileStorage
import kotlinx.coroutines.rx3.await
import files.model2.BatchCopyMoveResult
import files.sharing.LibraryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CopyMoveResultSaver(private val localFileInfoSource: RemoteResourceService,
                          private val favoritesRepository: RemoteFileService,
                          private val localShareLinkSource: LibraryRepository,
                          private val cacheManager: FileStorage,
                          private val eventBus: EventBus,
                          private val notifier: DocumentNotifier)
    : Transformer<CopyMoveResultSaver.Input, suspend () -> Unit> {

    override fun execute(input: Input): suspend () -> Unit {
        val (copyMode, request, result) = input
        return suspend {
            saveAndNotify(copyMode, request, result)
        }
    }

    private suspend fun saveAndNotify(copyMode: Boolean, request: CopyMoveRequest, result: BatchCopyMoveResult) {
        // A copy leaves its sources in place, so no source items are passed on; a move passes
        // every source file.
        val affectedItems = when {
            copyMode -> emptyList()
            else -> request.getSourceFiles()
        }

        localFileInfoSource.updateItems(
            result.done.map { it.fileInfo }, emptyList<Any>(),
            affectedItems
        )

        // Each loadFor call is awaited before the next one starts, so the calls run one at a time.
        affectedItems.forEach { file ->
            localShareLinkSource.loadFor(file.path).await()
        }

        if (!copyMode) {
            // Each finished entry is matched to its source by id or path. Entries with no matching
            // source are dropped, so cache moves, favorites renames and the event cover only
            // matched files.
            val movedFiles = result.done.mapNotNull {
                val oldFile = request.getSourceFiles().find { p ->
                    p.id == it.sourceId || p.path == it.sourcePath
                }

                if (oldFile != null) {
                    Pair(new = it.fileInfo, old = oldFile)
                } else {
                    null
                }
            }

            movedFiles.forEach {
                cacheManager.moveFile(it.old, it.new)
                favoritesRepository.renameItem(it.old.path, it.new)
            }

            // The post is switched to the main dispatcher whatever dispatcher the caller uses. The
            // event is posted even when movedFiles is empty.
            withContext(Dispatchers.Main) {
                eventBus.post(
                    FilesMovedEvent(movedFiles.map { FileMovedEvent(from = it.old, to = it.new) })
                )
            }
        }

        if (FeatureFlags.isEnabled()) {
            // The destination is notified with true. For a move, only the first source path is
            // notified, with false.
            notifier.notifyDocumentChanged(request.getDestinationDir().path, true)

            if (!copyMode) {
                val sourceFile = request.getFirstSourcePath()
                if (sourceFile != null) {
                    notifier.notifyChildrenChanged(sourceFile, false)
                }
            }
        }
    }

    data class Input(
        val copyMode: Boolean,
        val request: CopyMoveRequest,
        val result: BatchCopyMoveResult
    )

    /**
     * This private Pair shadows kotlin.Pair inside the class and names its fields new and old.
     */
    private data class Pair(val new: FileInfo2, val old: FileInfo2)
}
