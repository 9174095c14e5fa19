/*
 * Records a file's source and destination; only from is publicly readable.
 */
package app.fileevents

import app.model.FileInfo2

data class FileMovedEvent(
    val from: FileInfo2,
    private val to: FileInfo2
)
