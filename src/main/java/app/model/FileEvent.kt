/*
 * Closed set of four events: a progress count, selected files, changed file info, or an error.
 */
package app.model

sealed interface FileEvent {
    class ProgressEvent(val count: Int) : FileEvent
    class FilesSelected(val files: List<*>) : FileEvent
    class ChangedFilesEvent(val changedFileInfo: List<*>) : FileEvent
    class ErrorEvent(val throwable: Throwable) : FileEvent
}
