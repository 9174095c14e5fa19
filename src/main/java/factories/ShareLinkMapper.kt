/*
 * Rebuilds a ShareLink from a stored share-link row, passing fields in the positional order the
 * ShareLink constructor expects.
 */
package factories

import app.lifecycle2.Transformer
import app.model.ShareLink
import com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntity

class ShareLinkMapper : Transformer<ShareLinkDatabaseEntity, ShareLink> {
	override fun transform(from: ShareLinkDatabaseEntity): ShareLink {
		return toShareLink(from as ShareLinkDatabaseEntity)
	}

	fun toShareLink(shareLinkDatabaseEntity: ShareLinkDatabaseEntity): ShareLink {
		// The row's own id and parentRemoteFileInfoId are not passed, so the link's identity comes
		// only from entityId. Reordering these positional arguments can silently swap values of
		// the same type, such as the timestamps.
		return ShareLink(
			shareLinkDatabaseEntity.createdTimestamp,
			shareLinkDatabaseEntity.path,
			shareLinkDatabaseEntity.timeToLive,
			shareLinkDatabaseEntity.downloadMaxCount,
			shareLinkDatabaseEntity.downloadsCount,
			shareLinkDatabaseEntity.downloadUri,
			shareLinkDatabaseEntity.entityId,
			shareLinkDatabaseEntity.lastModifiedTimestamp,
			shareLinkDatabaseEntity.password,
			shareLinkDatabaseEntity.status,
			shareLinkDatabaseEntity.writable,
			shareLinkDatabaseEntity.fileType,
			shareLinkDatabaseEntity.pid,
			shareLinkDatabaseEntity.valid_until,
			shareLinkDatabaseEntity.readable,
			shareLinkDatabaseEntity.remaining,
			shareLinkDatabaseEntity.has_password,
			shareLinkDatabaseEntity.fileSize
		)
	}
}
