/*
 * Copies a ShareLink into a share-link database row field by field; only the row's own id and its
 * parent value are set rather than copied.
 */
package factories

import app.lifecycle2.Transformer
import app.model.ShareLink
import com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntity

class ShareLinkEntityMapper : Transformer<ShareLink, ShareLinkDatabaseEntity> {
	override fun transform(from: ShareLink): ShareLinkDatabaseEntity {
		return toShareLinkEntity(from as ShareLink)
	}

	fun toShareLinkEntity(shareLink: ShareLink): ShareLinkDatabaseEntity {
		// id is always 0, and the link's own id goes to entityId. parentRemoteFileInfoId is the
		// hash code of that id widened to Long, so equal link ids always give the same parent
		// value.
		return ShareLinkDatabaseEntity(
			id = 0,
			createdTimestamp = shareLink.createdTimestamp,
			path = shareLink.path,
			timeToLive = shareLink.timeToLive,
			downloadMaxCount = shareLink.downloadMaxCount,
			downloadsCount = shareLink.downloadsCount,
			downloadUri = shareLink.downloadUri,
			entityId = shareLink.id,
			lastModifiedTimestamp = shareLink.lastModifiedTimestamp,
			password = shareLink.password,
			status = shareLink.status,
			writable = shareLink.isWritable,
			fileType = shareLink.fileType,
			pid = shareLink.pid,
			valid_until = shareLink.validUntil,
			readable = shareLink.readable,
			remaining = shareLink.remaining,
			has_password = shareLink.hasPassword,
			parentRemoteFileInfoId = shareLink.id.hashCode().toLong(),
			fileSize = shareLink.fileSize
		)
	}
}
