/*
 * Backs the upload history with a DAO, turning stored entities into loaded-file values and back.
 */
package com.belnonex.evmelix.loading.camera_upload.history

import com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadLoadedFileDao
import com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadLoadedFileDatabaseEntity

import io.reactivex.Completable
import io.reactivex.Single

internal class CameraUploadHistoryRepositoryImpl(
    private val dao: AutoUploadLoadedFileDao,
) : CameraUploadHistoryRepository {

    override fun getLoadedFiles(): Single<Set<CameraUploadLoadedFile>> =
        dao.getAll().map { it.map { item -> CameraUploadLoadedFile(item.uri, item.mHash) }.toHashSet() }

    /**
     * Deferred: the DAO delete runs only on subscription, on the scheduler the caller picks.
     */
    override fun deleteAll(): Completable =
        Completable.fromCallable { dao.deleteAll() }

    override fun saveFile(loadedFile: CameraUploadLoadedFile) {
        dao.insert(AutoUploadLoadedFileDatabaseEntity(loadedFile.uri, loadedFile.mHash))
    }
}
