/*
 * Rebuilds a FileInfo2 from a stored favorite row; a list is mapped row by row through the same
 * conversion.
 */
package factories

import app.lifecycle2.Transformer
import app.model.FileInfo2
import com.belnonex.evmelix.db.room.entity.favorite.FavoriteFileInfoDatabaseEntity

class FavoriteFileInfoMapper:Transformer<FavoriteFileInfoDatabaseEntity, FileInfo2> {
   override fun transform(from: FavoriteFileInfoDatabaseEntity): FileInfo2 {
       return toFileInfo(from as FavoriteFileInfoDatabaseEntity)
   }

    fun toFileInfo(favorite: FavoriteFileInfoDatabaseEntity): FileInfo2 {
        // A null name becomes an empty string and the member count is fixed at 0, since
        // FavoriteEntityMapper gives the row no member count. A null or blank decoded name becomes
        // null, matching the null FavoriteEntityMapper stores when there is no decoded name.
        return FileInfo2(
            favorite.path,
            favorite.id,
            favorite.name ?: "",
            favorite.isDirectory,
            favorite.lastModified,
            favorite.creationTime,
            favorite.contentLength,
            favorite.isReadable,
            favorite.isWritable,
            favorite.isTeamfolder,
            0,
            favorite.mHash,
            favorite.imageInfo,
            favorite.decodedName.takeUnless { it.isNullOrBlank() },
            parentEntityId = favorite.parentEntityId
        )
    }

    fun toFileInfoList(list: List<FavoriteFileInfoDatabaseEntity>):List<FileInfo2> {
        return list.map { toFileInfo(it) }
    }
}
