/*
 * Keeps the upload history as FileItem values on top of UploadHistoryDao. Reads map entities
 * through a lazily built UploadHistoryMapper and writes through a lazily built
 * UploadHistoryEntityMapper, each created on first use and reused after. Single adds share the
 * batch insert path, and size is the one member that blocks the caller.
 */
package app.fileinfo

import app.uploadhistory.dao.UploadHistoryDao
import factories.UploadHistoryEntityMapper
import factories.UploadHistoryMapper
import files.model.FileItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/**
 * Every dao result here goes through the injected scheduler; add, addAll and size get it
 * through insert and getCount.
 */
class UploadHistoryRepository(
        private val dao: UploadHistoryDao,
        private val scheduler: Scheduler
) : app.fileinfo3.UploadHistoryRepository {

    /**
     * Only the first emission of the observed history is kept, so later changes are not delivered;
     * a stream that completes empty makes firstOrError signal an error.
     */
    override fun getAll(): Single<List<FileItem>> = dao.observeAll().firstOrError()
            .map { uploadHistoryEntities -> uploadHistoryEntities.map { domainConverter.toUploadHistory(it) } }
            .subscribeOn(scheduler)

    override fun getHistory(): io.reactivex.rxjava3.core.Observable<List<FileItem>> = dao.observeAll()
            .map { uploadHistoryEntities -> uploadHistoryEntities.map { domainConverter.toUploadHistory(it) } }
            .subscribeOn(scheduler)

    /**
     * Widens the dao's count to Long so size can return it directly.
     */
    override fun getCount(): Single<Long> = dao.getCount().map { it.toLong() }.subscribeOn(scheduler)

    override fun add(entity: FileItem): Completable = insert(listOf(entity))

    /**
     * The casts run eagerly when addAll is called, so a non-FileItem element throws to the caller
     * instead of failing the returned Completable.
     */
    override fun addAll(filesUplodaded: List<*>): Completable = insert(filesUplodaded.map { it as FileItem })

    /**
     * Conversion happens inside map, so a mapper exception becomes a Completable error; an empty
     * list still reaches insertAll.
     */
    fun insert(entities: List<FileItem>): Completable = Single.just(entities)
            .map { models -> models.map { entityConverter.toUploadHistoryEntity(it) } }
            .flatMapCompletable { uploadHistoryEntities -> dao.insertAll(uploadHistoryEntities) }
            .subscribeOn(scheduler)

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

    /**
     * Writes one converted entity through dao.insert rather than the list path used by insert.
     */
    fun update(entity: FileItem): Completable = Single.just(entity)
            .map { entityConverter.toUploadHistoryEntity(it) }
            .flatMapCompletable { dao.insert(it) }
            .subscribeOn(scheduler)

    override fun deleteById(id: Long): Completable = dao.deleteById(id).subscribeOn(scheduler)

    /**
     * Forwards count unchanged to deleteOldest, which decides which rows count as oldest.
     */
    override fun deleteFirst(count: Long): Completable = dao.deleteOldest(count).subscribeOn(scheduler)

    /** A FileItem read from the history carries its row id in its last field (see UploadHistoryMapper). */
    override fun delete(fileToDelete: FileItem): Completable = deleteById(fileToDelete.size)

    override fun clear(): Completable = dao.deleteAll().subscribeOn(scheduler)

    /**
     * Waits for getCount.
     */
    override fun size(): Long = getCount().blockingGet()
}
