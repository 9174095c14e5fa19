/*
 * Marks FileInfo2 entries whose name starts with a dot as hidden; test() casts its input and fails
 * on any other type.
 */
package app.di5

import app.model.FileInfo2

class HiddenFileFilter : ScopedComponent<Any> {

    override fun test(t: Any): Boolean {
        return isHidden(t as FileInfo2)
    }

    fun isHidden(fileInfo: FileInfo2): Boolean {
        return fileInfo.name.startsWith(".")
    }

}
