/*
 * Accepts a folder only when the selection handler reports its path as selected.
 */
package app.sync.filter

import app.di5.ScopedComponent
import app.model.FileInfo2
import app.selection.SelectionHandler

class InMemoryRenmeBexFilter(private val inMemoryRenmeBexSource: SelectionHandler) :
        ScopedComponent<Any> {
    override fun test(t: Any): Boolean {
        // Any argument that is not a FileInfo2 throws ClassCastException.
        return isInMemoryRenmeBex(t as FileInfo2)
    }

    fun isInMemoryRenmeBex(value: FileInfo2): Boolean {
        return value.isFolder && inMemoryRenmeBexSource.isSelected(value.path)
    }
}
