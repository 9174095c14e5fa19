package app.events6

import app.download6.DownloadTask

/**
 * Progress or state change of the upload-and-share task, posted on the event bus of this package.
 */
data class UploadAndShareFileEvent(val task: DownloadTask)
