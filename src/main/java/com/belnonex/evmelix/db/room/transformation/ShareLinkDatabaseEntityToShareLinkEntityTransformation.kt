package com.belnonex.evmelix.db.room.transformation

import com.belnonex.evmelix.core.api.dal.ShareLinkEntity
import com.belnonex.evmelix.core.interfaces.actions.Transformation
import com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntity

class ShareLinkDatabaseEntityToShareLinkEntityTransformation : Transformation<ShareLinkDatabaseEntity, ShareLinkEntity> {
    override fun transform(from: ShareLinkDatabaseEntity): ShareLinkEntity {
        // Copies the fields in the order of the ShareLinkEntity constructor, so reordering either
        // list swaps values of the same type without any error.
        return from.run {
            // The statuses and file types of both sides carry the same names. The file name is the
            // last path segment; the table keeps no image size.
            ShareLinkEntity(createdTimestamp, path, timeToLive, downloadMaxCount, downloadsCount,
                downloadUri, entityId, lastModifiedTimestamp, password, ShareLinkEntity.Status.valueOf(status.name),
                writable, ShareLinkEntity.FileType.valueOf(fileType.name),
                pid, valid_until, readable, remaining, has_password, path.substringAfterLast('/'), fileSize, null)
        }
    }
}
