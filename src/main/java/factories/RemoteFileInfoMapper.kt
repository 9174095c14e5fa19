/*
 * Converts a cached remote-file row back into a FileInfo2, and SortableRemoteFileInfoMapper reuses
 * that conversion. An exported directory key stored as bytes is turned back into an object through
 * JavaDeserializer.
 */
package factories

import app.lifecycle2.Transformer
import app.model.FileInfo2
import app.remotefile.db.ByteArrayWrapper
import app.serialization.JavaDeserializer
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity

class RemoteFileInfoMapper:Transformer<RemoteFileInfoDatabaseEntity, FileInfo2> {
    private val keyCodec = JavaDeserializer()
    override fun transform(from: RemoteFileInfoDatabaseEntity): FileInfo2 {
        return toFileInfo(from as RemoteFileInfoDatabaseEntity)
    }

    fun toFileInfo(from: RemoteFileInfoDatabaseEntity): FileInfo2 {
        // A blank decoded name becomes null, undoing the empty string that
        // RemoteFileInfoEntityMapper writes when there is no decoded name.
        return FileInfo2(
            from.path,
            from.entityId,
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
            from.decodedName.takeUnless { it.isBlank() },
            from.exportedDirectoryKey?.decodeKey(),
            parentEntityId = from.parentEntityId
        )
    }

    /**
     * If getOrThrow throws, the exception leaves toFileInfo and mapping of the whole row fails.
     */
    private fun ByteArrayWrapper.decodeKey(): Any? {
        return keyCodec.deserialize(bytes).getOrThrow()
    }

}
