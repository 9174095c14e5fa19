/*
 * Records which files have already been loaded, through the DAO: rows can be wiped, read back as a
 * set, or inserted one at a time.
 */
package app.autoupload

import autoupload.AutoUploadLoadedFileDao
import com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadLoadedFileDatabaseEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class AutoUploadLoadedFileRepository(private val dao: AutoUploadLoadedFileDao) : PlayerStore {

    override fun getPlayer(): Completable {
        // Nothing is deleted until the returned Completable is subscribed, whereas the insert
        // below runs right away on the caller's thread.
        return Completable.fromCallable { dao.deleteAll() }
    }

    override fun getController(): Single<Set<CameraUploadLoadedFile>> {
        return dao.getAll().map(EntityToLoadedFileMapper.instance)
    }

    override fun setCallback(loadedFile: CameraUploadLoadedFile) {
        dao.insert(AutoUploadLoadedFileDatabaseEntity(loadedFile.uri, loadedFile.mHash))
    }
}
