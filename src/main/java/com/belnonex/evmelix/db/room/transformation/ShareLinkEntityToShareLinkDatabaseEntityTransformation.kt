package com.belnonex.evmelix.db.room.transformation

import app.model.ShareLink
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity
import com.belnonex.evmelix.core.interfaces.actions.Transformation
import com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntity

class ShareLinkEntityToShareLinkDatabaseEntityTransformation : Transformation<ShareLinkEntity, ShareLinkDatabaseEntity> {
    override fun transform(from: ShareLinkEntity): ShareLinkDatabaseEntity {
        return from.run {
            // Null fields become empty strings or fixed defaults because the database entity is
            // non-null. A missing status is stored as EXPIRED and a missing type as FILE. The
            // table keeps no file name or image size: they are read back from the path.
            ShareLinkDatabaseEntity(createdTimestamp = createdTimestampInSeconds, timeToLive = timeToLiveInSeconds,
                lastModifiedTimestamp = lastModifiedTimestampInSeconds, downloadMaxCount = downloadMaxCount,
                downloadsCount = downloadsCount,
                downloadUri = downloadUri ?: "",
                path = path ?: "",
                entityId = id ?: "",
                password = password ?: "",
                status = ShareLink.ShareLinkStatus.valueOf((status ?: ShareLinkEntity.Status.EXPIRED).name),
                writable = isWritable,
                fileType = ShareLink.FileType.valueOf((fileType ?: ShareLinkEntity.FileType.FILE).name),
                pid = pid ?: "",
                valid_until = validUntilInSeconds,
                readable = readable,
                remaining = remaining,
                has_password = hasPasswordProtection(),
                fileSize = file?.contentLength ?: 0L)
        }
    }
}
