/*
 * Accepts a folder only when the predicate reports its path as a synced root path.
 */
package app.sync.filter

import app.di5.ScopedComponent
import app.model.FileInfo2
import sync.pathfilter.NormalizedSyncedPathPredicate

class RenmeBexPathFilter(private val possibleRenmeBexPathPredicate: NormalizedSyncedPathPredicate) :
        ScopedComponent<Any> {
    override fun test(t: Any): Boolean {

        // Any argument that is not a FileInfo2 throws ClassCastException.
        return isRenmeBex(t as FileInfo2)
    }

    fun isRenmeBex(value: FileInfo2): Boolean {
        return value.isFolder && possibleRenmeBexPathPredicate.isSyncedRootPath(value.path)
    }
}
