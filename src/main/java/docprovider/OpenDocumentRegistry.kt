/*
 * Tracks which document ids are open in a process-wide concurrent map, keyed and valued by the id.
 */
package docprovider

import java.util.concurrent.ConcurrentHashMap
import util.lrucache.LruMap

object OpenDocumentRegistry {
    private val openDocumentIds = ConcurrentHashMap<String, String>(LruMap(5))

    fun markOpen(documentId: String) {
        // Marking an id twice keeps a single entry.
        openDocumentIds[documentId] = documentId
    }

    fun isOpen(documentId: String) = openDocumentIds.containsKey(documentId)

    fun markClosed(documentId: String) {
        openDocumentIds.remove(documentId)
    }
}
