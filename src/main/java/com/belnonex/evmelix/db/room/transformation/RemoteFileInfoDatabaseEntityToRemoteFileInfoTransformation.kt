/*
 * Builds a domain RemoteFileInfo from a stored remote file row by copying the column values and
 * passing null for the last two constructor arguments. A stored exportedDirectoryKey is
 * deserialized back into an object. A stored decodedName replaces the default only when it is not
 * blank.
 */
package com.belnonex.evmelix.db.room.transformation

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.interfaces.actions.Transformation
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity
import app.serialization.JavaDeserializer

class RemoteFileInfoDatabaseEntityToRemoteFileInfoTransformation : Transformation<RemoteFileInfoDatabaseEntity, RemoteFileInfo> {
    override fun transform(from: RemoteFileInfoDatabaseEntity): RemoteFileInfo {
        return from.run {
            RemoteFileInfo(entityId, path, name, isDirectory, lastModified, creationTime, contentLength,
                isReadable, isWritable, isTeamfolder, membersCount, mHash, imageInfo, null, null)
                .apply {
                    exportedDirectoryKey = this@run.exportedDirectoryKey?.let {
                        // Because of getOrThrow, a blob that fails to deserialize aborts the whole
                        // transform.
                        JavaDeserializer().deserialize(it.bytes).getOrThrow()
                    }
                    // The reverse transformation stores an empty string when there is no decoded
                    // name, so a blank value means absent.
                    if (this@run.decodedName.isNotBlank()) {
                        decodedName = this@run.decodedName
                    }
                }
        }
    }
}
