/*
 * Holds one favorite file's row values in a plain class, so instances compare by identity rather
 * than by field values; imageInfo and decodedName default to null, and every other field must be
 * passed.
 */
package com.belnonex.evmelix.db.room.entity.favorite

import com.belnonex.evmelix.db.room.entity.image_info.ImageInfoDatabaseEntity

class FavoriteFileInfoDatabaseEntity(
        val id: String?,
        val path: String,
        val name: String?,
        val isDirectory: Boolean,
        val lastModified: Long,
        val creationTime: Long,
        val contentLength: Long,
        val isReadable: Boolean,
        val isWritable: Boolean,
        val isTeamfolder: Boolean,
        val imageInfo: ImageInfoDatabaseEntity? = null,
        val decodedName: String? = null,
        val nameCollationKey: ByteArray?,
        val mHash: String,
        val userId: String,
        val parentEntityId: String?
)
