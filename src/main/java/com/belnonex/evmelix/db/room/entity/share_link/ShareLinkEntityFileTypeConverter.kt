/*
 * Maps the file-type enum to a stored integer code and back, 1 for FILE and 2 for DIR.
 */
package com.belnonex.evmelix.db.room.entity.share_link

import com.belnonex.evmelix.core.api.dal.ShareLinkEntity

/**
 * Converters which converts ShareLinkEntity.FileType enum to Int and vice versa.
 */
object ShareLinkEntityFileTypeConverter {

    @JvmStatic
    fun fileTypeToInt(fileType: ShareLinkEntity.FileType): Int = when (fileType) {
        ShareLinkEntity.FileType.FILE -> 1
        ShareLinkEntity.FileType.DIR -> 2
    }

    @JvmStatic
    fun intToFileType(fileType: Int): ShareLinkEntity.FileType = when (fileType) {
        1 -> ShareLinkEntity.FileType.FILE
        2 -> ShareLinkEntity.FileType.DIR
        else -> throw RuntimeException("ShareLinkEntityFileTypeConverter::intToFileType inappropriate fileType value - $fileType")
    }

}
