/*
 * Converts share link file types to and from stored integers, with FILE as 1 and DIR as 2. Any
 * other integer throws a RuntimeException.
 */
package app.sharelink

import app.model.ShareLink.FileType

object ShareLinkFileTypeConverter {

    @JvmStatic
    fun toInt(fileType: FileType) = when (fileType) {
        FileType.FILE -> 1
        FileType.DIR -> 2
    }

    @JvmStatic
    fun fromInt(fileType: Int): FileType {
        return when (fileType) {
            1 -> FileType.FILE
            2 -> FileType.DIR
            else -> throw RuntimeException("ShareLinkEntityFileTypeConverter::intToFileType inappropriate fileType value - $fileType")
        }
    }
}
