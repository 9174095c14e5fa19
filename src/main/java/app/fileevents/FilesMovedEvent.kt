package app.fileevents

/**
 * Files were moved; each move keeps its old and new file.
 */
data class FilesMovedEvent(
    val moves: List<FileMovedEvent>
) : FileEvent
