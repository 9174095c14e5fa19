/*
 * Data-access contract for auto-upload loaded-file records: insert one, read all once, or clear
 * them.
 */
package com.belnonex.evmelix.db.room.entity.auto_upload

import io.reactivex.Single

internal interface AutoUploadLoadedFileDao {

    fun insert(entity: AutoUploadLoadedFileDatabaseEntity)

    fun getAll(): Single<List<AutoUploadLoadedFileDatabaseEntity>>

    fun deleteAll()
}
