package app.fileevents

import app.model.FileInfo2

/**
 * Posted on the event bus once the given files have been deleted.
 */
data class DeleteEvent(
    val files: List<FileInfo2>
) : FileEvent
