package com.belnonex.evmelix.db.room.transformation

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.interfaces.actions.Transformation
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity
import com.belnonex.evmelix.manager.CollationUtil

class RemoteFileInfoToRemoteFileInfoDatabaseEntityTransformation : Transformation<RemoteFileInfo, RemoteFileInfoDatabaseEntity> {
    override fun transform(from: RemoteFileInfo): RemoteFileInfoDatabaseEntity {
        return from.run {
            // A missing id is stored as an empty string because the entity id is non-null.
            val entityId = id ?: ""
            var decodedName = ""
            val path = normalizeRemoteFileInfoPath(path, name)
            val isDirectory = isDirectory
            val lastModified = lastModified
            val creationTime = creationTime
            val contentLength = contentLength
            // Stored so that a computed size can be told apart from one the server reported.
            val sizeWasCalculated = sizeWasCalculated()
            val isHidden = isHidden
            val isReadable = isReadable
            val isWritable = isWritable
            val isTeamfolder = isTeamfolder
            val membersCount = membersCount
            val mHash = mHash
            val imageInfo = imageInfo

            // Without a decoded name an empty string is stored, and reading the entity back treats
            // that blank value as absent.
            if (hasDecodedName()) {
                decodedName = this.decodedName
            }

            val exportedDirectoryKey = exportedDirectoryKey

            RemoteFileInfoDatabaseEntity(entityId, path, name, isDirectory, lastModified, creationTime, contentLength,
                sizeWasCalculated, isHidden, isReadable, isWritable, isTeamfolder, membersCount,
                mHash, imageInfo, decodedName, exportedDirectoryKey, CollationUtil.getCollationKey(name).toByteArray())
        }
    }

    /**
     * Makes sure the path ends with the name. For example, name "b" turns "/a" into "/a/b" and
     * "/a/" into "/a/b", while "/a/b" is kept as it is.
     */
    private fun normalizeRemoteFileInfoPath(path: String, name: String): String {
        var normalizedPath = path

        if (!path.endsWith(name) && !path.endsWith("/")) {
            normalizedPath += "/$name"
        } else if (!path.endsWith(name)) {
            normalizedPath += name
        }

        return normalizedPath
    }
}
