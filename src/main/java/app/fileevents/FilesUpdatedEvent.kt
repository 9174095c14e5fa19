package app.fileevents

import app.model.FileInfo2

/**
 * Files changed on the server and are to be dropped from lists that hold the old ones.
 */
data class FilesUpdatedEvent(
    val files: List<FileInfo2>
) : FileEvent
