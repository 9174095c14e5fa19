/*
 * Removes the given files from the player model's queue, choosing a new current file when the
 * playing one is removed and releasing the player when too little would remain.
 */
package app.media.player

import app.model.FileInfo2
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer
import playback.SourceInfoComparator

class QueueFileRemover(private val model: MultiplePlayer.Model<FileInfo2, *>) {
    fun removeFiles(deletedFiles: List<FileInfo2>) {
        // Expects the model state to be present; get() is called without a check.
        val curState = model.state.get()
        if (!curState.currentPlaybackState.isPresent) {
            return
        }
        var currentFile: FileInfo2 = curState.currentPlaybackState.get().sourceInfo
        val currentSources = curState.currentSourceInfos
        val replacementSources = currentSources.toMutableList()
        val updatedFiles = deletedFiles.toMutableList()
        if (updatedFiles.remove(currentFile)) {
            replacementSources.removeAll(updatedFiles)
            var replacementFile: FileInfo2
            if (replacementSources.size > 1) {
                val currentIndex = replacementSources.indexOf(currentFile)
                // Example: with the queue A, B, C and B playing, playback switches to A; with A
                // playing at index 0 it switches to index 1, B.
                replacementFile = replacementSources[if (currentIndex > 0) currentIndex - 1 else 1]
                replacementSources.removeAt(currentIndex)
                model.switchToSourceInfo(replacementFile)
                model.setSourceInfos(replacementSources, SourceInfoComparator())
            } else {
                //deleted the only file so release player
                model.release()
            }
        } else if (replacementSources.removeAll(deletedFiles)) {
            // Removing only non-current files can still empty the queue, in which case the player
            // is released.
            if (replacementSources.isEmpty()) {
                model.release()
            } else {
                model.setSourceInfos(replacementSources, SourceInfoComparator())
            }
        }
    }
}
