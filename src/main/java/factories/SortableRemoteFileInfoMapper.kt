/*
 * Wraps a cached remote-file row as a CollatedDirInfo, pairing the FileInfo2 built by
 * RemoteFileInfoMapper with the row's name collation key.
 */
package factories

import app.lifecycle2.Transformer
import app.model.CollatedDirInfo
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity

class SortableRemoteFileInfoMapper:Transformer<RemoteFileInfoDatabaseEntity, CollatedDirInfo> {
    private val remoteMapper = RemoteFileInfoMapper()
    override fun transform(from: RemoteFileInfoDatabaseEntity): CollatedDirInfo {
        return toSortableFileInfo(from as RemoteFileInfoDatabaseEntity)
    }

    fun toSortableFileInfo(fromEntity: RemoteFileInfoDatabaseEntity): CollatedDirInfo {
        // The key is taken from the row as stored, not recomputed from the name.
        return CollatedDirInfo(remoteMapper.toFileInfo(fromEntity), fromEntity.nameCollationKey)

    }
}
