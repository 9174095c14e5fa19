package com.belnonex.evmelix.db.room.transformation

import com.belnonex.evmelix.core.api.dal.ShareLinkEntity
import com.belnonex.evmelix.core.interfaces.actions.Transformation
import com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntity

class ShareLinkEntityToShareLinkDatabaseEntityTransformation : Transformation<ShareLinkEntity, ShareLinkDatabaseEntity> {
    override fun transform(from: ShareLinkEntity): ShareLinkDatabaseEntity {
        return from.run {
            // Null fields become empty strings or fixed defaults because the database entity is
            // non-null. A missing status is stored as EXPIRED and a missing type as FILE.
            ShareLinkDatabaseEntity(createdTimestampInSeconds, timeToLiveInSeconds,
                lastModifiedTimestampInSeconds, downloadMaxCount, downloadsCount,
                downloadUri ?: "",
                path ?: "",
                id ?: "",
                password ?: "",
                status ?: ShareLinkEntity.Status.EXPIRED,
                isWritable,
                fileType ?: ShareLinkEntity.FileType.FILE,
                pid ?: "",
                validUntilInSeconds,
                readable,
                remaining,
                hasPasswordProtection(),
                if (file != null) file.name else "",
                file?.contentLength ?: 0L,
                file?.imageInfo)
        }
    }
}
