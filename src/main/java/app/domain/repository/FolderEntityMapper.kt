/*
 * Converts between Room entity rows and AutoUploadSourceFolder values by copying the same four
 * fields in each direction. Order and size are kept, and an empty list yields an empty list.
 * DatabaseAutoUploadRepository uses both functions.
 */
package app.domain.repository

import com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadFolderDatabaseEntity

fun toSourceFolders(uploadFolders: List<AutoUploadFolderDatabaseEntity>): List<AutoUploadSourceFolder> =
  uploadFolders.map {
    AutoUploadSourceFolder(
      folderUri = it.folderUri,
      folderName = it.folderName,
      selectionDate = it.selectionDate,
      isAutoUploadable = it.isAutoUploadable
    )
  }

fun toEntities(uploadFolders: List<AutoUploadSourceFolder>): List<AutoUploadFolderDatabaseEntity> =
  uploadFolders.map {
    AutoUploadFolderDatabaseEntity(
      folderUri = it.folderUri,
      folderName = it.folderName,
      selectionDate = it.selectionDate,
      isAutoUploadable = it.isAutoUploadable
    )
  }
