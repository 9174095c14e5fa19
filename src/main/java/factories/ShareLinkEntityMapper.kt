package factories

import app.lifecycle2.Transformer
import app.model.ShareLink
import com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntity

class ShareLinkEntityMapper : Transformer<ShareLink, ShareLinkDatabaseEntity> {
	override fun transform(from: ShareLink): ShareLinkDatabaseEntity {
		return toShareLinkEntity(from as ShareLink)
	}

	fun toShareLinkEntity(shareLink: ShareLink): ShareLinkDatabaseEntity {
		// The leading 0 is passed as the row's first field. Another field is derived from
		// entityId.hashCode(), so equal entity ids always yield the same value.
		return ShareLinkDatabaseEntity(
			0,
			shareLink.createdTimestamp,
			shareLink.path,
			shareLink.timeToLive,
			shareLink.downloadMaxCount,
			shareLink.downloadsCount,
			shareLink.downloadUri,
			shareLink.entityId,
			shareLink.lastModifiedTimestamp,
			shareLink.password,
			shareLink.status,
			shareLink.writable,
			shareLink.fileType,
			shareLink.pid,
			shareLink.valid_until,
			shareLink.readable,
			shareLink.remaining,
			shareLink.has_password,
			shareLink.entityId.hashCode(),
			shareLink.fileSize
		)
	}
}
