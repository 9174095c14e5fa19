/*
 * Declares rename operations. Here rename passes a null conflict policy to renameWithCallback,
 * which implementations supply.
 */
package app.rename

import app.enums.ConflictPolicy
import app.events2.EmptyContract
import app.model.FileInfo2

interface RenameFactory {

    fun rename(source: FileInfo2, newName: String): EmptyContract {
        return renameWithCallback(source, newName, null)
    }

    fun renameWithCallback(
        source: FileInfo2,
        newName: String,
        conflictPolicy: ConflictPolicy?
    ): EmptyContract
}
