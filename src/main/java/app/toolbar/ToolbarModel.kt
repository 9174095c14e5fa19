package app.toolbar

import app.model.FileInfo2
import app.search2.SearchMoreMenuItem

/**
 * What the more-menu header of one file shows: its icon (getCount gives the icon resource), its
 * name and the toolbar actions that apply to it.
 */
interface ToolbarModel {
    fun getCount(remoteFileInfo: FileInfo2): Int

    fun getDisplayName(remoteFileInfo: FileInfo2): String

    suspend fun getToolbarItems(file: FileInfo2): Collection<SearchMoreMenuItem.Action>
}
