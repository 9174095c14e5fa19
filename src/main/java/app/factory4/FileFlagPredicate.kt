package app.factory4

import app.filters.ItemPredicate
import app.model.FileInfo2

class FileFlagPredicate : ItemPredicate<FileInfo2> {
    /**
     * Passes only items whose flag is set.
     */
    override fun test(value: FileInfo2): Boolean {
        return value.isFlagged
    }
}
