/*
 * Keeps the player model's source queue in step with file events. Moves and updates hand the
 * affected files to the shared QueueFileRemover, while a rename either swaps the old entry for the
 * new one in place or, in the shares section, removes it. The browse section set through
 * setFileSourceMode decides which paths apply, and each handler returns early when the model has
 * no state.
 */
package app.media.player

import app.eventbus.EventListener
import app.fileevents.FileEvent
import app.fileevents.FileRenamedEvent
import app.fileevents.FilesMovedEvent
import app.fileevents.FilesUpdatedEvent
import app.fileevents.ImageRotatedEvent
import app.model.BrowseSection
import app.model.FileInfo2
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer
import playback.SourceInfoComparator
import app.util.FileMatcher
import settings.keys.CipherTransform

/**
 * Listens for file events emitted by an [EventBus] and updates the playback queue appropriately.
 *
 */
class FileSourceListener(
    private val model: MultiplePlayer.Model<FileInfo2, *>,
    private val evmelixPathUtils: CipherTransform,
    private val removeFilesFromPlayerQueue: QueueFileRemover
) : EventListener {
    /**
     * Null until setFileSourceMode is called; while null, moves are handled and renames are
     * replaced in place rather than removed.
     */
    private var fileSourceMode: BrowseSection? = null

    fun setFileSourceMode(fileSourceMode: BrowseSection) {
        this.fileSourceMode = fileSourceMode
    }

    override fun onEvent(event: FileEvent) {

        when (event) {
            is FilesMovedEvent -> onFileListChanged(event)
            is FileRenamedEvent -> onFileReplaced(event)
            is FilesUpdatedEvent -> onFilesChanged(event.files)
            is ImageRotatedEvent -> {
                // ignore rotated image events
            }
        }
    }

    private fun onFileListChanged(event: FilesMovedEvent) {
        if (fileSourceMode == BrowseSection.FAVORITES || fileSourceMode == BrowseSection.SEARCH) {
            return
        }

        if (!model.state.isPresent) {
            return
        }

        val state = model.state.get()

        if (!state.currentPlaybackState.isPresent) {
            return
        }
        // Only the origin of each move is removed; the destination files are never added to the
        // queue.
        val sources = event.moves.map { m -> m.from }
        removeFilesFromPlayerQueue.removeFiles(sources)
    }

    private fun onFileReplaced(event: FileRenamedEvent) {
        if (!model.state.isPresent) {
            return
        }
        if (fileSourceMode == BrowseSection.SHARES) {
            // files from a share are removed instead of replaced
            removeFilesFromPlayerQueue.removeFiles(listOf(event.from))
        } else {
            val state = model.state.get()
            // Works on a copy, so the renamed file keeps its queue position and the model only
            // sees the new list through setSourceInfos.
            val replacementSources = state.currentSourceInfos.toMutableList()
            val sourceIndex = replacementSources.indexOf(event.from)
            if (sourceIndex >= 0) {
                replacementSources[sourceIndex] = event.to
                model.setSourceInfos(replacementSources, SourceInfoComparator())
                // If the renamed file is the one playing, playback moves to the new file info so
                // the current item is not lost.
                state.currentPlaybackState.ifPresent { info ->
                    val playerContentDescriptor = info.sourceInfo
                    if (playerContentDescriptor == event.from) {
                        model.switchToSourceInfo(event.to)
                    }
                }
            }
        }
    }

    private fun onFilesChanged(files: List<FileInfo2>) {
        if (!model.state.isPresent) {
            return
        }

        val shareFiles = files.filter { f: FileInfo2 -> f.isShared }
        val flatShareFiles = files.filter { f: FileInfo2 -> !f.isShared }

        // Non-shared files are removed as given, but each shared file is replaced by the queue
        // entries that FileMatcher matches to it.
        val newFiles = flatShareFiles + shareFiles.map { f: FileInfo2 -> findMatchingSources(f) }.flatten()
        removeFilesFromPlayerQueue.removeFiles(newFiles)
    }

    /**
     * Calls get() without a presence check, so it relies on onFilesChanged having confirmed the
     * state; returns nothing when no playback state exists.
     */
    private fun findMatchingSources(fileInfo: FileInfo2): List<FileInfo2> {
        val state = model.state.get()
        return if (!state.currentPlaybackState.isPresent) {
            emptyList()
        } else {
            val sources = state.currentSourceInfos
            sources
                .filter { source: FileInfo2 -> FileMatcher.matches(source, evmelixPathUtils, fileInfo) }
        }
    }
}
