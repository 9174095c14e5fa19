/*
 * FileEvent carrying a file's info before and after a rename.
 */
package app.fileevents

import app.model.FileInfo2

data class FileRenamedEvent(
    val from: FileInfo2,
    val to: FileInfo2
) : FileEvent
