/*
 * Turns a domain RemoteFileInfo into a RemoteFileInfoDatabaseEntity row, the reverse of the
 * entity-to-domain transformation. A null id and a missing decoded name both become empty strings.
 * The path is made to end in the file name, and the directory key is serialized to bytes. A
 * collation key is computed from the name, and null is passed as the last constructor argument.
 */
package com.belnonex.evmelix.db.room.transformation

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.interfaces.actions.Transformation
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity
import com.belnonex.evmelix.db.room.entity.image_info.ImageInfoDatabaseEntity
import app.remotefile.db.ByteArrayWrapper
import app.serialization.JavaSerializer
import com.belnonex.evmelix.manager.CollationUtil

class RemoteFileInfoToRemoteFileInfoDatabaseEntityTransformation : Transformation<RemoteFileInfo, RemoteFileInfoDatabaseEntity> {
    override fun transform(from: RemoteFileInfo): RemoteFileInfoDatabaseEntity {
        return from.run {
            // A null id is stored as an empty string, not null.
            val entityId = id ?: ""
            var decodedName = ""
            val path = normalizeRemoteFileInfoPath(path, name)
            val isDirectory = isDirectory
            val lastModified = lastModified
            val creationTime = creationTime
            val contentLength = contentLength
            val isReadable = isReadable
            val isWritable = isWritable
            val isTeamfolder = isTeamfolder
            val membersCount = membersCount
            val mHash = mHash
            val imageInfo = imageInfo

            // Without a decoded name the column keeps "", which the reading side treats as absent.
            if (hasDecodedName()) {
                decodedName = this.decodedName
            }

            // The key object is kept whole, serialized as the rewritten generation's mapper stores it
            // (RemoteFileInfoEntityMapper): the same rows are read there.
            val exportedDirectoryKey = exportedDirectoryKey?.let {
                // A failed serialization throws, while a null result stores no key.
                ByteArrayWrapper(JavaSerializer().serialize(it).getOrThrow() ?: return@let null)
            }

            // The schema has no hidden or calculated-size column; hidden is derived from the name
            // when the entity is read back.
            RemoteFileInfoDatabaseEntity(entityId, path, name, isDirectory, lastModified, creationTime, contentLength,
                isReadable, isWritable, isTeamfolder, membersCount,
                mHash, imageInfo?.let { ImageInfoDatabaseEntity(it) }, decodedName, exportedDirectoryKey,
                CollationUtil.getCollationKey(name).toByteArray(), null)
        }
    }

    /**
     * Appends the name unless the path already ends with it. For example, "/docs" with "a.txt"
     * gives "/docs/a.txt", and "/docs/" gives "/docs/a.txt". The paths "/docs/a.txt" and "a.txt"
     * itself stay unchanged.
     */
    private fun normalizeRemoteFileInfoPath(path: String, name: String): String {
        var normalizedPath = path
        // Matching on "/$name" stops "/docs/bigfile" from counting as ending with "file".
        val endsWithName = path == name || path.endsWith("/$name")

        if (!endsWithName && !path.endsWith("/")) {
            normalizedPath += "/$name"
        } else if (!endsWithName) {
            normalizedPath += name
        }

        return normalizedPath
    }
}
