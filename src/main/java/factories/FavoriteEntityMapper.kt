/*
 * Turns an in-memory FileInfo2 into a favorite database row, stamped with the current user id from
 * the token storage and a sort key encoded from the file name. Single items and lists go through
 * the same field-by-field copy.
 */
package factories

import app.auth.OAuthTokenStorage
import app.lifecycle2.Transformer
import app.model.FileInfo2
import app.ordering.SortKeyEncoder
import app.ordering.SortKeyProvider
import com.belnonex.evmelix.db.room.entity.favorite.FavoriteFileInfoDatabaseEntity
import com.belnonex.evmelix.db.room.entity.image_info.ImageInfoDatabaseEntity

class FavoriteEntityMapper(
	private val preferences: OAuthTokenStorage,
	sortKeyProvider: SortKeyProvider
) : Transformer<FileInfo2, FavoriteFileInfoDatabaseEntity> {
	/**
	 * Taken once at construction, so every row this mapper builds uses the same encoder.
	 */
	private val collator: SortKeyEncoder = sortKeyProvider.encoder

	override fun transform(from: FileInfo2): FavoriteFileInfoDatabaseEntity {
		return toFavoriteEntity(from as FileInfo2)
	}

	fun toFavoriteEntity(from: FileInfo2): FavoriteFileInfoDatabaseEntity {
		// The decoded name is stored only when hasDecodedName is set, and null otherwise; image
		// info is wrapped only when present.
		return FavoriteFileInfoDatabaseEntity(
			from.entityId,
			from.path,
			from.name,
			from.isDirectory,
			from.lastModified,
			from.creationTime,
			from.contentLength,
			from.isReadable,
			from.isWritable,
			from.isTeamfolder,
			from.imageInfo?.let { ImageInfoDatabaseEntity(it) },
			from.decodedName.takeIf { from.hasDecodedName },
			collator.encode(from.name),
			from.mHash,
			preferences.userId,
			from.parentEntityId
		)
	}

	fun toFavoriteEntities(dirs: List<FileInfo2>): List<FavoriteFileInfoDatabaseEntity> {
		return dirs.map { toFavoriteEntity(it) }
	}
}
