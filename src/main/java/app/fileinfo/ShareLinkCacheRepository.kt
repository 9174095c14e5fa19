/*
 * Keeps a local table of share links in step with share lists loaded elsewhere, and returns cached
 * rows as domain objects through the injected mapper. Writes are split into insert, update and
 * delete batches, either by a ListDiffer diff (mergeShares) or by matching on path (updateShares).
 * Updated rows keep the cached row's id and parent key so the write targets the existing row.
 * Several paths call blockingGet inside fromCallable or fromAction, so they block whatever thread
 * subscribes.
 */
package app.fileinfo

import app.lifecycle2.Transformer
import app.model.ShareLink
import app.sharelink.ShareLinkRepository
import app.sync.diff.ListDiffer
import app.sync.diff.SyncChange
import app.sync.diff.SyncChange.Added
import app.sync.diff.SyncChange.Changed
import app.sync.diff.SyncChange.Refreshed
import app.sync.diff.SyncChange.Removed
import com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntity
import factories.ShareLinkEntityMapper
import factories.ShareLinkMapper
import files.sharing.LibraryRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeConverter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import app.result.Result
import java.util.LinkedHashMap

class ShareLinkCacheRepository(
    private val shareLinkDatabaseEntityDao: ShareLinkRepository,
    private val databaseToDomainEntityTransformation: Transformer<ShareLinkDatabaseEntity, ShareLink> = ShareLinkMapper(),
    private val domainToDatabaseEntityTransformation: Transformer<ShareLink, ShareLinkDatabaseEntity> = ShareLinkEntityMapper(),
    private val shareLinkMerger: ListDiffer = ListDiffer()
) : LibraryRepository {

    /**
     * Looks up the rows with the given remote ids and deletes all of them in one call when the
     * Completable is subscribed.
     */
    override fun loadByIds(vararg shareIds: String): Completable = shareLinkDatabaseEntityDao.getByRemoteIds(*shareIds)
        .flatMapCompletable { Completable.fromAction { shareLinkDatabaseEntityDao.delete(*it.toTypedArray()) } }

    override fun loadByItems(vararg shareLink: ShareLink): Completable =
        loadByIds(*shareLink.map { it.id }.toTypedArray())

    // Cached shares are the rows whose path is the given path.
    override fun loadForKey(parentPath: String, loadedShares: List<*>): Completable =
        Single.fromCallable { cachedSharesOf(parentPath) }
            .flatMapCompletable { mergeShares(it, loadedShares.filterIsInstance<ShareLink>()) }

    /**
     * Same merge as loadForKey, but the cached side is every row whose path appears in
     * parentPaths.
     */
    override fun loadMerged(parentPaths: List<*>, loadedShares: List<*>): Completable =
        Single.fromCallable { shareLinkDatabaseEntityDao.getAll().blockingGet().filter { it.path in parentPaths } }
            .flatMapCompletable { mergeShares(it, loadedShares.filterIsInstance<ShareLink>()) }

    /**
     * Replaces the cache with the loaded list by path, then emits the whole table re-read after
     * the writes.
     */
    override fun loadForLists(shares: List<*>): Single<List<ShareLink>> =
        shareLinkDatabaseEntityDao.getAll()
            .flatMap { dbShares -> updateShares(dbShares, shares.filterIsInstance<ShareLink>()) }

    /**
     * The path's hashCode is the key watched for status changes; each emission re-reads the rows
     * for that path with a blocking query.
     */
    override fun findById(parentPath: String): Observable<List<ShareLink>> =
        shareLinkDatabaseEntityDao.getStatusById(parentPath.hashCode().toLong())
            .map { cachedSharesOf(parentPath).map(::toDomainShare) }

    override fun loadAll(): Completable =
        Completable.fromCallable { clearAllShares() }

    override fun loadChanges(): Single<List<ShareLink>> =
        shareLinkDatabaseEntityDao.getAll()
            .map { it.map(::toDomainShare) }

    private fun mergeShares(shares: List<ShareLinkDatabaseEntity>, data: List<ShareLink>): Completable =
        Completable.fromAction {

            // Maps each cached entityId to its row and domain form so diff results can be traced
            // back to their row ids.
            val cachedShares = LinkedHashMap<String, Pair<ShareLinkDatabaseEntity, ShareLink>>()
            val domainShare = shares.map {
                cachedShares[it.entityId] = Pair(it, toDomainShare(it))
                toDomainShare(it)
            }

            val mergedShares: List<SyncChange> = shareLinkMerger
                .diff(domainShare, data)
                .map { syncChange ->
                    if (syncChange is Changed) {
                        // A Changed entry whose cached row is a root (parent id 0) becomes
                        // Refreshed; of the diff results, only Added, Refreshed and Removed
                        // entries reach the writes below.
                        val currentShare = cachedShares[syncChange.cachedEntity.id]?.first
                        if (isRootEntity(currentShare)) {
                            Refreshed(syncChange.cachedEntity)
                        } else {
                            syncChange
                        }
                    } else {
                        syncChange
                    }
                }

            val addedShares = mutableListOf<ShareLinkDatabaseEntity>()
            val changedShares = mutableListOf<ShareLinkDatabaseEntity>()
            val removedShares = mutableListOf<ShareLinkDatabaseEntity>()

            mergedShares.forEach { syncChange ->
                when (syncChange) {
                    is Added -> addedShares.add(syncChange.entity.toDatabaseEntity())
                    is Refreshed -> cachedShares[syncChange.entity.id]?.run {
                        // The cached row's id is kept so the update replaces that row.
                        changedShares.add(syncChange.entity.toDatabaseEntity(id = first.id))
                    }
                    is Removed -> cachedShares[syncChange.entity.id]?.run {
                        removedShares.add(syncChange.entity.toDatabaseEntity(id = first.id))
                    }
                    else -> Unit
                }
            }

            // Each batch is written only when non-empty; the order is update, insert, then delete.
            if (changedShares.isNotEmpty())
                shareLinkDatabaseEntityDao.update(*changedShares.toTypedArray())

            if (addedShares.isNotEmpty())
                shareLinkDatabaseEntityDao.insert(*addedShares.toTypedArray())

            if (removedShares.isNotEmpty())
                shareLinkDatabaseEntityDao.delete(*removedShares.toTypedArray())
        }

    private fun updateShares(
        cachedShares: List<ShareLinkDatabaseEntity>,
        loadedShares: List<ShareLink>
    ): Single<List<ShareLink>> =
        Completable.fromAction {
            val sharesLinkToCreate = mutableListOf<ShareLinkDatabaseEntity>()
            val sharesLinkToUpdate = mutableListOf<ShareLinkDatabaseEntity>()
            // Starts with every cached row marked for deletion; rows matched by a loaded share are
            // taken out.
            val sharesLinkToRemove = cachedShares.toMutableList()

            loadedShares.forEach { loadedShare ->
                val index = sharesLinkToRemove.indexOfFirst { cachedShare -> cachedShare.path == loadedShare.path }
                if (index != -1) {
                    val cachedShare = sharesLinkToRemove.removeAt(index)
                    sharesLinkToUpdate.add(loadedShare.toDatabaseEntity(id = cachedShare.id, parentKey = cachedShare.parentRemoteFileInfoId))
                } else {
                    sharesLinkToCreate.add(loadedShare.toDatabaseEntity())
                }
            }
            // Batches run delete, update, insert, and empty batches are skipped.
            if (sharesLinkToRemove.isNotEmpty())
                shareLinkDatabaseEntityDao.delete(*sharesLinkToRemove.toTypedArray())
            if (sharesLinkToUpdate.isNotEmpty())
                shareLinkDatabaseEntityDao.update(*sharesLinkToUpdate.toTypedArray())
            if (sharesLinkToCreate.isNotEmpty())
                shareLinkDatabaseEntityDao.insert(*sharesLinkToCreate.toTypedArray())
        }
            .andThen(shareLinkDatabaseEntityDao.getAll())
            .map { it.map(::toDomainShare) }

    /**
     * Wraps a found row in Result.of and turns an empty lookup into Result.absent, so the Single
     * always succeeds when no row exists.
     */
    override fun loadName(shareId: String): Single<Result<ShareLink>> =
        shareLinkDatabaseEntityDao.getByFileId(shareId)
            .map { toDomainShare(it) }
            .to(toOptionalTransformer())

    override fun loadSize(parentPath: String): Single<List<ShareLink>> =
        shareLinkDatabaseEntityDao.getAll()
            .map { all -> all.filter { it.path == parentPath }.map(::toDomainShare) }

    override fun loadItem(share: ShareLink): Single<ShareLink> =
        shareLinkDatabaseEntityDao.getByFileId(share.id)
            .map(ShareToOptionalMapper)
            .switchIfEmpty(Single.just(Result.absent()))
            .flatMap { cachedShare -> saveCachedShare(cachedShare.orElse(null), share) }

    /**
     * Deletes by the same path hashCode key that findById watches.
     */
    override fun loadFor(parentPath: String): Completable =
        Completable.fromAction { shareLinkDatabaseEntityDao.deleteById(parentPath.hashCode().toLong()) }

    @Suppress("UNCHECKED_CAST")
    private fun toOptionalTransformer(): MaybeConverter<ShareLink, Single<Result<ShareLink>>> = MaybeConverter { maybe ->
        maybe.map(PresentOptionalMapper as Function<ShareLink, Result<ShareLink>>)
            .switchIfEmpty(SingleSource<Result<ShareLink>> { observer -> observer.onSuccess(Result.absent()) })
    }

    /**
     * Blocks on getAll and keeps rows whose path equals the given path exactly.
     */
    private fun cachedSharesOf(parentPath: String): List<ShareLinkDatabaseEntity> =
        shareLinkDatabaseEntityDao.getAll().blockingGet().filter { it.path == parentPath }

    private fun toDomainShare(share: ShareLinkDatabaseEntity): ShareLink =
        databaseToDomainEntityTransformation.transform(share)

    /**
     * Null arguments keep the values produced by the mapper; given values override id and parent
     * key on the copied entity.
     */
    private fun ShareLink.toDatabaseEntity(
        id: Long? = null,
        parentKey: Long? = null
    ): ShareLinkDatabaseEntity =
        domainToDatabaseEntityTransformation.transform(this).run {
            copy(
                id = id ?: this.id,
                parentRemoteFileInfoId = parentKey ?: this.parentRemoteFileInfoId
            )
        }

    /**
     * Inserts when there is no cached row, otherwise updates it under its cached id and parent
     * key, then re-reads by the item's id; if that read finds nothing, toSingle fails with
     * NoSuchElementException.
     */
    private fun saveCachedShare(cachedRToShare: ShareLinkDatabaseEntity?, item: ShareLink): Single<ShareLink> =
        Completable.fromAction {
            if (cachedRToShare == null)
                shareLinkDatabaseEntityDao.insert(item.toDatabaseEntity())
            else
                shareLinkDatabaseEntityDao.update(
                    item.toDatabaseEntity(id = cachedRToShare.id, parentKey = cachedRToShare.parentRemoteFileInfoId)
                )
        }.andThen(
            shareLinkDatabaseEntityDao.getByFileId(item.id)
        )
            .flatMapSingle { updatedCachedShare -> Single.just(toDomainShare(updatedCachedShare)) }
            .toSingle()

    private fun clearAllShares() = shareLinkDatabaseEntityDao.deleteAll()

    /**
     * A null row never counts as root.
     */
    private fun isRootEntity(entity: ShareLinkDatabaseEntity?): Boolean =
        entity != null && entity.parentRemoteFileInfoId == ROOT_PARENT_ID

    private object PresentOptionalMapper : Function<Any, Result<Any>> {

        override fun apply(resource: Any): Result<Any> = Result.of(resource)
    }

    private object ShareToOptionalMapper : Function<ShareLinkDatabaseEntity, Result<ShareLinkDatabaseEntity>> {

        override fun apply(cachedShare: ShareLinkDatabaseEntity): Result<ShareLinkDatabaseEntity> =
            Result.of(cachedShare)
    }

    private companion object {

        const val ROOT_PARENT_ID = 0L
    }
}
