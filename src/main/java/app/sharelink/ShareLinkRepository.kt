package app.sharelink

import app.limits.SizeLimits
import app.model.ShareLink.ShareLinkStatus
import com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntity
import qq.m_2
import qq.s_2
import qq.z_2

/**
 * Share link storage keyed by local id, file id and remote ids.
 */
interface ShareLinkRepository {

    fun getAll(): z_2<List<ShareLinkDatabaseEntity>>

    fun insert(vararg shareLinkEntity: ShareLinkDatabaseEntity)

    fun getById(id: Long): z_2<ShareLinkDatabaseEntity>

    fun getStatusById(shareLinkId: Long): s_2<ShareLinkStatus>

    fun getByFileId(fileId: String): m_2<ShareLinkDatabaseEntity>

    fun deleteById(shareLinkId: Long)

    fun update(vararg shareLinkEntity: ShareLinkDatabaseEntity)

    fun getByRemoteIds(vararg remoteIds: String): z_2<List<ShareLinkDatabaseEntity>>

    fun delete(vararg shareLinkEntity: ShareLinkDatabaseEntity)

    fun deleteAll()

    fun getChildren(parents: List<String>): List<ShareLinkDatabaseEntity>

    /**
     * Resolve children for parents on chunk-base, chunk size defined by [SizeLimits]
     */
    fun resolveChildren(parentRemoteFileInfoIds: List<String>): List<ShareLinkDatabaseEntity> =
        parentRemoteFileInfoIds
            .chunked(SizeLimits.instance.chunkSize())
            .map { parentsChunk -> getChildren(parentsChunk) }
            .flatten()
}
