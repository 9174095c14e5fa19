package app.fileinfo

import app.uploadhistory.dao.UploadHistoryDao
import factories.UploadHistoryEntityMapper
import factories.UploadHistoryMapper
import files.model.FileItem
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Scheduler as y_2
import io.reactivex.rxjava3.core.Single as z_2

/**
 * Every dao result here goes through the injected scheduler; add, addAll and size get it
 * through insert and getCount.
 */
class UploadHistoryRepository(
        private val dao: UploadHistoryDao,
        private val scheduler: y_2
) : app.fileinfo3.UploadHistoryRepository {

    override fun getAll(): z_2<List<FileItem>> = dao.observeAll().firstOrError()
            .map { uploadHistoryEntities -> uploadHistoryEntities.map { domainConverter.toUploadHistory(it) } }
            .subscribeOn(scheduler)

    override fun getHistory(): io.reactivex.rxjava3.core.Observable<List<FileItem>> = dao.observeAll()
            .map { uploadHistoryEntities -> uploadHistoryEntities.map { domainConverter.toUploadHistory(it) } }
            .subscribeOn(scheduler)

    override fun getCount(): z_2<Long> = dao.getCount().map { it.toLong() }.subscribeOn(scheduler)

    /**
     * Wrapped in a one-element list so single and bulk inserts share the same mapping and
     * dao.insertAll call.
     */
    override fun add(entity: FileItem): b_2 = insert(listOf(entity))

    override fun addAll(filesUplodaded: List<*>): b_2 = insert(filesUplodaded.map { it as FileItem })

    fun insert(entities: List<FileItem>): b_2 = z_2.just(entities)
            .map { models -> models.map { entityConverter.toUploadHistoryEntity(it) } }
            .flatMapCompletable { uploadHistoryEntities -> dao.insertAll(uploadHistoryEntities) }
            .subscribeOn(scheduler)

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

    fun update(entity: FileItem): b_2 = z_2.just(entity)
            .map { entityConverter.toUploadHistoryEntity(it) }
            .flatMapCompletable { dao.insert(it) }
            .subscribeOn(scheduler)

    override fun deleteById(id: Long): b_2 = dao.deleteById(id).subscribeOn(scheduler)

    /** A FileItem read from the history carries its row id in its last field (see UploadHistoryMapper). */
    override fun delete(fileToDelete: FileItem): b_2 = deleteById(fileToDelete.size)

    override fun clear(): b_2 = dao.deleteAll().subscribeOn(scheduler)

    /**
     * Waits for getCount.
     */
    override fun size(): Long = getCount().blockingGet()
}
