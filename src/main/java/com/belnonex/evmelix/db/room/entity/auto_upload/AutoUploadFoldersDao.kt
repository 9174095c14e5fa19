/*
 * Data-access contract for stored auto-upload folders: insert one or many, delete chosen ones or
 * all, and read the full list once as a Single, as LiveData, or as an Observable stream.
 */
package com.belnonex.evmelix.db.room.entity.auto_upload

import androidx.lifecycle.LiveData

import io.reactivex.Observable
import io.reactivex.Single

internal interface AutoUploadFoldersDao {

    fun insert(entity: AutoUploadFolderDatabaseEntity)

    fun insert(entities: List<AutoUploadFolderDatabaseEntity>)

    fun deleteFolders(folders: List<AutoUploadFolderDatabaseEntity>)

    fun getAll(): Single<List<AutoUploadFolderDatabaseEntity>>

    fun getAllLiveData(): LiveData<List<AutoUploadFolderDatabaseEntity>>

    fun observeAll(): Observable<List<AutoUploadFolderDatabaseEntity>>

    fun deleteAll()
}
