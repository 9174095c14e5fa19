/*
 * Stores RenmeBex path records through RenmeBexDao and exposes them as ResultSource streams. Both
 * RenmeBex and its database entity are built from a path alone, so conversion in each direction
 * copies that single field. Writes are wrapped in Completable.fromAction and touch the dao only on
 * subscription; reads remap every dao emission into domain lists.
 */
package app.fileinfo

import app.model.RenmeBex
import app.selection.ResultSource
import app.renmebex.db.RenmeBexDao
import com.belnonex.evmelix.db.room.entity.synced_folder.RenmeBexDatabaseEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class RenmeBexRepository(private val renmeBexDatabaseEntityDao: RenmeBexDao) : ResultSource {
    /**
     * Clears the whole table through deleteAll when subscribed and returns no data.
     */
    override fun getAll(): Completable =
        Completable.fromAction { renmeBexDatabaseEntityDao.deleteAll() }

    /**
     * Each element is cast to RenmeBex inside the action, so a foreign element makes the
     * Completable fail with ClassCastException; all converted entities go to replaceAll in one
     * call.
     */
    override fun getByIds(syncedFolders: List<*>): Completable =
        Completable.fromAction { renmeBexDatabaseEntityDao.replaceAll(*toEntityList(syncedFolders.map { it as RenmeBex }).toTypedArray()) }

    override fun getLatest(): Observable<List<RenmeBex>> =
        renmeBexDatabaseEntityDao.getAllPaths().map { values -> toDomainList(values) }

    override fun getByName(path: String): Observable<List<RenmeBex>> =
        renmeBexDatabaseEntityDao.findByPath(path).map { values -> toDomainList(values) }

    private fun toDomainList(entities: List<RenmeBexDatabaseEntity>) =
        entities.map { value -> toDomain(value) }

    private fun toDomain(entity: RenmeBexDatabaseEntity) =
        RenmeBex(entity.path)

    private fun toEntityList(folders: List<RenmeBex>) =
        folders.map { value -> toEntity(value) }

    private fun toEntity(folder: RenmeBex) =
        RenmeBexDatabaseEntity(folder.path)
}
