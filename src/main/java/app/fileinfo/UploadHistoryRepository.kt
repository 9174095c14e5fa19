package app.fileinfo

import app.uploadhistory.dao.UploadHistoryDao
import factories.UploadHistoryEntityMapper
import factories.UploadHistoryMapper
import files.model.FileItem
import app.rx3.b_2
import app.rx3.s_2
import app.rx3.y_2
import app.rx3.z_2
import util.RxBlocking

/**
 * Every dao result here goes through the injected scheduler; insertOne and getCountBlocking get it
 * through insert and getCount.
 */
class UploadHistoryRepository(
        private val dao: UploadHistoryDao,
        private val scheduler: y_2
) : app.fileinfo3.UploadHistoryRepository {

    override fun getAll(): s_2<List<FileItem>> = dao.observeAll()
            .C0 { uploadHistoryEntities -> uploadHistoryEntities.map { domainConverter.toUploadHistory(it) } }
            .i1(scheduler)

    override fun getCount(): z_2<Long> = dao.getCount().O(scheduler)

    /**
     * Wrapped in a one-element list so single and bulk inserts share the same mapping and
     * dao.insertAll call.
     */
    override fun insertOne(entity: FileItem): b_2 = insert(listOf(entity))

    override fun insert(entities: List<FileItem>): b_2 = z_2.C(entities)
            .D { models -> models.map { entityConverter.toUploadHistoryEntity(it) } }
            .v { uploadHistoryEntities -> dao.insertAll(uploadHistoryEntities) }
            .H(scheduler)

    /**
     * Both mappers are built on first use rather than at construction.
     */
    private val domainConverter by lazy {
        createDomainConverter()
    }

    private val entityConverter by lazy {
        createEntityConverter()
    }

    private fun createDomainConverter() =
            UploadHistoryMapper()

    private fun createEntityConverter() =
            UploadHistoryEntityMapper()

    override fun update(entity: FileItem): b_2 = z_2.C(entity)
            .D { entityConverter.toUploadHistoryEntity(it) }
            .v { dao.insert(it) }
            .H(scheduler)

    override fun deleteById(id: Long): b_2 = dao.deleteById(id).H(scheduler)

    override fun deleteAll(): b_2 = dao.getAll().H(scheduler)

    /**
     * Gives 0 through blockingGetOrDefault when getCount yields no value.
     */
    override fun getCountBlocking(): Long = RxBlocking.blockingGetOrDefault(getCount(), 0L)
}
