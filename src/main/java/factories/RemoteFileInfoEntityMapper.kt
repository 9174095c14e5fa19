package factories

import app.lifecycle2.Transformer
import app.model.FileInfo2
import app.ordering.SortKeyEncoder
import app.ordering.SortKeyProvider
import app.remotefile.db.ByteArrayWrapper
import app.serialization.JavaSerializer
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity

class RemoteFileInfoEntityMapper(
	sortKeyProvider: SortKeyProvider
) : Transformer<FileInfo2, RemoteFileInfoDatabaseEntity> {
	private val collator: SortKeyEncoder = sortKeyProvider.encoder
	private val valueCodec = JavaSerializer()

	override fun transform(from: FileInfo2): RemoteFileInfoDatabaseEntity {
		return toRemoteFileInfoEntity(from as FileInfo2)
	}

	/**
	 * Avoids doubling the name or the slash. For example, ("/a", "b") gives "/a/b", ("/a/", "b")
	 * gives "/a/b", and ("/a/b", "b") stays "/a/b". A folder that merely ends with the name's
	 * characters, such as ("/ab", "b"), gives "/ab/b".
	 */
	private fun joinPath(folderLocation: String, fileName: String): String {
		return if (folderLocation == fileName || folderLocation.endsWith("/$fileName") || folderLocation.endsWith("/")) {
			if (folderLocation == fileName || folderLocation.endsWith("/$fileName")) {
				folderLocation
			} else {
				"$folderLocation$fileName"
			}
		} else {
			"$folderLocation/$fileName"
		}
	}

	/**
	 * A missing entityId is stored as "". A missing decoded name is stored as "", which
	 * RemoteFileInfoMapper reads back as null.
	 */
	fun toRemoteFileInfoEntity(from: FileInfo2): RemoteFileInfoDatabaseEntity {
		return RemoteFileInfoDatabaseEntity(
			from.entityId ?: "",
			joinPath(from.path, from.name),
			from.name,
			from.isDirectory,
			from.lastModified,
			from.creationTime,
			from.contentLength,
			from.isReadable,
			from.isWritable,
			from.isTeamfolder,
			from.membersCount,
			from.mHash,
			from.imageInfo,
			if (from.hasDecodedName) from.decodedName!! else "",
			from.exportedDirectoryKey?.let {
				// A serializer failure throws, while a null serialized result stores no key.
				ByteArrayWrapper(valueCodec.serialize(it).getOrThrow() ?: return@let null) },
			collator.encode(from.name),
			from.parentEntityId
		)
	}
}
