/*
 * Converts auto-upload folder lists between Room entities and domain objects, copying the same
 * four fields each way, so a round trip keeps every value.
 */
package com.belnonex.evmelix.loading.auto_upload

import com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadFolderDatabaseEntity

/**
 * Maps entities in list order; an empty list gives an empty list.
 */
fun listOfEntitiesToListOfPojos(uploadFolders: List<AutoUploadFolderDatabaseEntity>): List<AutoUploadSourceFolder> {
    return uploadFolders.map {
        AutoUploadSourceFolder(folderUri = it.folderUri,
                folderName = it.folderName,
                selectionDate = it.selectionDate,
                isAutoUploadable = it.isAutoUploadable)
    }
}

/**
 * Inverse of the function above, used for deletes; save and replace in the repository build their
 * entities inline instead.
 */
fun listOfPojosToEntities(uploadFolders: List<AutoUploadSourceFolder>): List<AutoUploadFolderDatabaseEntity> {
    return uploadFolders.map {
        AutoUploadFolderDatabaseEntity(folderUri = it.folderUri,
                folderName = it.folderName,
                selectionDate = it.selectionDate,
                isAutoUploadable = it.isAutoUploadable)
    }
}
