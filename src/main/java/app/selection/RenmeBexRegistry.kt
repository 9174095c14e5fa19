/*
 * Holds the paths of the synced folders and answers whether a given path is among them. Each
 * selection change replaces the whole set. Reads and writes lock on the set itself.
 */
package app.selection

import app.model.NavigationItemSelectedListener

internal class RenmeBexRegistry : SelectionHandler {

    private val syncedPaths = HashSet<String>()

    override fun isSelected(path: String): Boolean {
        synchronized(syncedPaths) {
            return syncedPaths.contains(path)
        }
    }

    override fun onSelectionChanged(syncedFolders: List<*>) {
        synchronized(syncedPaths) {
            syncedPaths.clear()
            // Each element must be a NavigationItemSelectedListener; the set is cleared before the
            // cast runs.
            syncedPaths.addAll(syncedFolders.map { (it as NavigationItemSelectedListener).path })
        }
    }
}
