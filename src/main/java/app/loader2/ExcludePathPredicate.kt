/*
 * Passes each item whose path string is not equal to pathToExclude; comparison is exact and
 * case-sensitive.
 */
package app.loader2

import app.filter4.Predicate
import app.model.FileInfo2

class ExcludePathPredicate(private val pathToExclude: String) :
    Predicate<FileInfo2> {
    override fun test(fileInfo: FileInfo2): Boolean {
        return fileInfo.path != pathToExclude
    }
}
