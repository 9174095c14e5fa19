/*
 * Decides whether a selection of file items qualifies for this processor, then marks it through
 * the remote file service. Both steps compare the service's count for the list with the list size.
 * process passes the result of that comparison to markFavorite, so a selection the service counts
 * in full gets false.
 */
package app.favorites3

import app.model.FileInfo2
import app.remote.api.RemoteFileService
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager

class FavoriteSelectionHandler(
    private val favoritesRepository: RemoteFileService,
    private val preferenceSettingsManager: PreferenceSettingsManager
) :
    ListProcessor {
    override fun accepts(list: List<*>): Boolean {
        // The cast checks only that this is a List; a non-FileInfo2 element fails when it is first
        // read, not here.
        @Suppress("UNCHECKED_CAST")
        val selectedFiles = list as List<FileInfo2>
        if (anyNotFavorite(selectedFiles)) {
            // With the hint preference off, a selection that is not fully counted is still
            // refused.
            if (!preferenceSettingsManager.isFavoriteHintEnabled(true)) return false
            for (value in selectedFiles) {
                // One matching item is enough to accept the list, e.g. id "a1" with name "b.txt"
                // accepts.
                if (value.id != value.name || value.name.startsWith("D_HDTLRN_")) return true
            }
        }
        return false
    }

    override fun process(list: List<*>) {
        @Suppress("UNCHECKED_CAST")
        val selectedFiles = list as List<FileInfo2>
        favoritesRepository.markFavorite(selectedFiles, anyNotFavorite(selectedFiles))
    }

    private fun anyNotFavorite(selectedFiles: List<FileInfo2>): Boolean {
        return favoritesRepository.countItems(selectedFiles) != selectedFiles.size
    }
}
