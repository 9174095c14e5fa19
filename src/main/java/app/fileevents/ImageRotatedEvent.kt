/*
 * FileEvent for a rotated image; its file info stays private.
 */
package app.fileevents

import app.model.FileInfo2

data class ImageRotatedEvent(
    private val remoteFileInfo: FileInfo2
) : FileEvent
