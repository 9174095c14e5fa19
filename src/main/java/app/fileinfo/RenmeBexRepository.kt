package app.fileinfo

import app.model.RenmeBex
import app.selection.ResultSource
import app.renmebex.db.RenmeBexDao
import com.belnonex.evmelix.db.room.entity.synced_folder.RenmeBexDatabaseEntity
import app.rx3.b_2
import app.rx3.s_2

class RenmeBexRepository(private val renmeBexDatabaseEntityDao: RenmeBexDao) : ResultSource {
    override fun getAll(): b_2 =
        b_2.v { renmeBexDatabaseEntityDao.deleteAll() }

    /**
     * The whole list reaches replaceAll in a single call, spread as varargs.
     */
    override fun getByIds(syncedFolders: List<RenmeBex>): b_2 =
        b_2.v { renmeBexDatabaseEntityDao.replaceAll(*toEntityList(syncedFolders).toTypedArray()) }

    override fun getLatest(): s_2<List<RenmeBex>> =
        renmeBexDatabaseEntityDao.getAllPaths().C0 { values -> toDomainList(values) }

    override fun getByName(path: String): s_2<List<RenmeBex>> =
        renmeBexDatabaseEntityDao.findByPath(path).C0 { values -> toDomainList(values) }

    /**
     * Order and size are kept, so an empty result maps to an empty list.
     */
    private fun toDomainList(entities: List<RenmeBexDatabaseEntity>) =
        entities.map { value -> toDomain(value) }

    private fun toDomain(entity: RenmeBexDatabaseEntity) =
        RenmeBex(entity.path)

    private fun toEntityList(folders: List<RenmeBex>) =
        folders.map { value -> toEntity(value) }

    private fun toEntity(folder: RenmeBex) =
        RenmeBexDatabaseEntity(folder.path)
}
