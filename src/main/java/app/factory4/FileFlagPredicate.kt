/*
 * Predicate over FileInfo2 whose answer is the item's isReadable flag, with no other checks.
 */
package app.factory4

import app.filter4.Predicate
import app.model.FileInfo2

class FileFlagPredicate : Predicate<FileInfo2> {
    /**
     * Passes only readable items.
     */
    override fun test(value: FileInfo2): Boolean {
        return value.isReadable
    }
}
