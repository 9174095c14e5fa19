/*
 * Keeps the local share-link table in step with share-link entities. It reads and writes rows
 * through a ShareLinkRepository DAO and maps each row to and from ShareLinkEntity with the two
 * injected transformations. Read methods return the mapped rows. Write methods either match
 * incoming entities to stored rows by file id or by path, or pass the cached and loaded lists to
 * ShareLinkEntityMerger and act on the items it returns. Each DAO Single or Maybe goes through
 * toV2, which blocks on the RxJava 3 source inside an RxJava 2 fromCallable, so DAO reads run on
 * whichever thread subscribes.
 */
package com.belnonex.evmelix.db.room.repository

import com.belnonex.evmelix.core.api.dal.ShareLinkEntity
import com.belnonex.evmelix.core.interfaces.actions.Transformation
import com.belnonex.evmelix.core.optional.Optional
import com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntity
import app.sharelink.ShareLinkRepository
import com.belnonex.evmelix.db.room.transformation.ShareLinkDatabaseEntityToShareLinkEntityTransformation
import com.belnonex.evmelix.db.room.transformation.ShareLinkEntityToShareLinkDatabaseEntityTransformation
import com.belnonex.evmelix.manager.merger.ShareLinkEntityMerger
import com.belnonex.evmelix.manager.merger.ShareLinkEntityMergerItem
import com.belnonex.evmelix.repository.ShareLinkEntityRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource

class ShareLinkEntityRepositoryImpl(
    private val shareLinkDatabaseEntityDao: ShareLinkRepository,
    private val shareLinkDatabaseEntityToShareLinkEntityTransformation: Transformation<ShareLinkDatabaseEntity, ShareLinkEntity>,
    private val shareLinkEntityToShareLinkDatabaseEntityTransformation: Transformation<ShareLinkEntity, ShareLinkDatabaseEntity>,
    private val shareLinkEntityMerger: ShareLinkEntityMerger
) : ShareLinkEntityRepository {

    /**
     * Builds the default transformations and merger, so callers only have to supply the DAO.
     */
    constructor(shareLinkDatabaseEntityDao: ShareLinkRepository) : this(
        shareLinkDatabaseEntityDao,
        ShareLinkDatabaseEntityToShareLinkEntityTransformation(),
        ShareLinkEntityToShareLinkDatabaseEntityTransformation(),
        ShareLinkEntityMerger()
    )

    /**
     * Maps every stored row to a domain entity; an empty table gives an empty list.
     */
    override fun getEntities(): Single<MutableList<ShareLinkEntity>> =
        shareLinkDatabaseEntityDao.getAll().toV2()
            .map { shareLinkDatabaseEntities ->
                shareLinkDatabaseEntities.map(::transformShareLinkDatabaseEntityToShareLinkEntity).toMutableList()
            }

    /**
     * Passes the parent id to getChildren as a one-element list holding its decimal string, so 42
     * becomes ["42"]; the DAO call runs only when the Single is subscribed.
     */
    override fun getEntities(parentRemoteFileInfoId: Long): Single<MutableList<ShareLinkEntity>> =
        Single.fromCallable { shareLinkDatabaseEntityDao.getChildren(listOf(parentRemoteFileInfoId.toString())) }
            .map { shareLinkDatabaseEntities ->
                shareLinkDatabaseEntities.map(::transformShareLinkDatabaseEntityToShareLinkEntity).toMutableList()
            }

    /**
     * A missing row becomes Optional.absent() rather than an empty completion, so the Single
     * always emits a value unless the lookup fails.
     */
    override fun findByShareId(shareId: String): Single<Optional<ShareLinkEntity>> =
        shareLinkDatabaseEntityDao.getByFileId(shareId.orEmpty()).toV2()
            .map(::transformShareLinkDatabaseEntityToShareLinkEntity)
            .to(transformMaybeToSingleWithOptional())

    /**
     * Each pair goes through createOrUpdateEntity, and an error from any pair ends the whole
     * Completable with that error.
     */
    override fun createOrUpdate(parentRemoteFileInfoIdToShareLinkEntityList: List<Pair<Long, ShareLinkEntity>>): Completable =
        Observable.fromIterable(parentRemoteFileInfoIdToShareLinkEntityList).flatMapCompletable { (parentRemoteFileInfoId, shareLinkEntity) ->
            createOrUpdateEntity(parentRemoteFileInfoId, shareLinkEntity)
        }

    /**
     * Matches the entity's id against stored file ids; a null id is looked up as the empty string.
     */
    private fun createOrUpdateEntity(parentRemoteFileInfoId: Long, shareLinkEntity: ShareLinkEntity): Completable =
        shareLinkDatabaseEntityDao.getByFileId(shareLinkEntity.id.orEmpty()).toV2()
            .to(transformMaybeToSingleWithOptional())
            .flatMapCompletable { databaseEntityOptional ->
                if (databaseEntityOptional.isPresent)
                    // An existing row keeps its own id and parent id, so the
                    // parentRemoteFileInfoId argument only matters when a new row is inserted.
                    shareLinkDatabaseEntityDao.update(
                        transformShareLinkEntityToShareLinkDatabaseEntity(
                            shareLinkEntity = shareLinkEntity,
                            id = databaseEntityOptional.get().id,
                            parentRemoteFileInfoId = databaseEntityOptional.get().parentRemoteFileInfoId
                        )
                    )
                else
                    shareLinkDatabaseEntityDao.insert(
                        transformShareLinkEntityToShareLinkDatabaseEntity(
                            shareLinkEntity = shareLinkEntity,
                            parentRemoteFileInfoId = parentRemoteFileInfoId
                        )
                    )
                // The DAO write has already run synchronously inside this lambda by the time this
                // completed Completable is returned.
                Completable.complete()
            }

    /**
     * Collects the ids of all given entities, drops null ones, fetches the matching rows by remote
     * id and deletes those rows. Entities with no stored row are skipped, and calling with no
     * arguments looks up an empty id array.
     */
    override fun delete(vararg shareLinkEntity: ShareLinkEntity): Completable =
        Observable.fromArray(*shareLinkEntity)
            .map { share ->
                share.id
            }.collectInto(mutableListOf<String?>()) { accumulator, shareId ->
                accumulator.add(shareId)
            }.flatMap { shareIds ->
                shareLinkDatabaseEntityDao.getByRemoteIds(*shareIds.filterNotNull().toTypedArray()).toV2()
            }.flatMapCompletable { databaseEntities ->
                shareLinkDatabaseEntityDao.delete(*databaseEntities.toTypedArray())
                // The delete has already run synchronously by the time this completed Completable
                // is returned.
                Completable.complete()
            }

    override fun deleteAll(): Completable =
        Completable.fromCallable {
            // deleteAll runs only on subscription, and fromCallable discards whatever it returns.
            shareLinkDatabaseEntityDao.deleteAll()
        }

    /**
     * Only rows whose path equals sharePath count as cached, so the merge never touches rows
     * stored under other paths.
     */
    override fun updateShares(parentRemoteFileInfoId: Long, sharePath: String, loadedShares: List<ShareLinkEntity>): Completable =
        shareLinkDatabaseEntityDao.getAll().toV2().map { all -> all.filter { it.path == sharePath } }
            .flatMapCompletable { cachedShareEntities ->
                updateShareLinkEntities(
                    entityId = parentRemoteFileInfoId,
                    cachedShareEntities = cachedShareEntities,
                    loadedShares = loadedShares
                )
            }

    /**
     * Reconciles the whole table against shares and returns the table's contents after the writes.
     */
    override fun updateShares(shares: List<ShareLinkEntity>): Single<MutableList<ShareLinkEntity>> =
        shareLinkDatabaseEntityDao.getAll().toV2().flatMap { cachedShareEntities ->
            updateShares(cachedShareEntities, shares)
        }

    private fun updateShares(cachedShareEntities: List<ShareLinkDatabaseEntity>, shares: List<ShareLinkEntity>): Single<MutableList<ShareLinkEntity>> =
        Completable.fromAction {
            // This working copy shrinks as rows are matched, so each stored row pairs with at most
            // one remote share; the rows left over at the end are deleted.
            val mutableCachedShareEntities = cachedShareEntities.toMutableList()
            val sharesToDelete: MutableList<ShareLinkDatabaseEntity> = mutableListOf()
            val sharesToUpdate: MutableList<ShareLinkDatabaseEntity> = mutableListOf()
            val sharesToInsert: MutableList<ShareLinkDatabaseEntity> = mutableListOf()
            shares.forEach { remoteShare ->
                val correspondingCachedShareIndex = mutableCachedShareEntities.indexOfFirst { cachedShare ->
                    cachedShare.path == remoteShare.path
                }
                // Matching is by path. With cached paths [/a, /b] and remote [/b, /c], /b becomes
                // an update that keeps its row id and parent id, /c becomes an insert, and /a
                // becomes a delete.
                if (correspondingCachedShareIndex != -1) {
                    val cachedShare = mutableCachedShareEntities.removeAt(correspondingCachedShareIndex)
                    sharesToUpdate += transformShareLinkEntityToShareLinkDatabaseEntity(
                        shareLinkEntity = remoteShare,
                        id = cachedShare.id,
                        parentRemoteFileInfoId = cachedShare.parentRemoteFileInfoId
                    )
                } else {
                    // New rows keep whatever id and parent id the transformation produces.
                    sharesToInsert += transformShareLinkEntityToShareLinkDatabaseEntity(shareLinkEntity = remoteShare)
                }
            }
            sharesToDelete += mutableCachedShareEntities

            // Writes run in the order delete, update, insert; any of the arrays may be empty.
            shareLinkDatabaseEntityDao.delete(*sharesToDelete.toTypedArray())
            shareLinkDatabaseEntityDao.update(*sharesToUpdate.toTypedArray())
            // The getAll after andThen is wrapped by toV2's fromCallable, so it reads the table
            // only after these three writes finish.
            shareLinkDatabaseEntityDao.insert(*sharesToInsert.toTypedArray())
        }.andThen(shareLinkDatabaseEntityDao.getAll().toV2()).map { updatedCachedShares ->
            updatedCachedShares.map { cachedShare ->
                transformShareLinkDatabaseEntityToShareLinkEntity(cachedShare)
            }.toMutableList()
        }

    /**
     * A missing row becomes an absent Optional, so the private overload receives null and inserts
     * the share.
     */
    override fun updateShare(share: ShareLinkEntity): Single<ShareLinkEntity> =
        shareLinkDatabaseEntityDao.getByFileId(share.id.orEmpty()).toV2()
            .map { cachedShare -> Optional.of(cachedShare) }
            .switchIfEmpty(Single.just(Optional.absent()))
            .flatMap { optionalCachedShare ->
                updateShare(optionalCachedShare.orNull(), share)
            }

    private fun updateShare(cachedShare: ShareLinkDatabaseEntity?, share: ShareLinkEntity): Single<ShareLinkEntity> =
        Completable.fromAction {
            // Null means no row has this file id, so the share is inserted with the transformed
            // ids. Otherwise the stored id and parent id are kept. The row is then re-read by file
            // id; if that read finds nothing, RxJava 2's Maybe.flatMapSingle signals
            // NoSuchElementException.
            if (cachedShare == null) {
                shareLinkDatabaseEntityDao.insert(transformShareLinkEntityToShareLinkDatabaseEntity(shareLinkEntity = share))
            } else {
                shareLinkDatabaseEntityDao.update(
                    transformShareLinkEntityToShareLinkDatabaseEntity(
                        shareLinkEntity = share,
                        id = cachedShare.id,
                        parentRemoteFileInfoId = cachedShare.parentRemoteFileInfoId
                    )
                )
            }
        }.andThen(shareLinkDatabaseEntityDao.getByFileId(share.id.orEmpty()).toV2())
            .flatMapSingle { updatedCachedShare -> Single.just(transformShareLinkDatabaseEntityToShareLinkEntity(updatedCachedShare)) }

    /**
     * Runs the merger on the cached and loaded lists and writes its items, setting the parent id
     * to entityId on every updated, inserted or deleted row.
     */
    private fun updateShareLinkEntities(entityId: Long,
                                        cachedShareEntities: List<ShareLinkDatabaseEntity>,
                                        loadedShares: List<ShareLinkEntity>): Completable =
        Completable.fromAction {
            val cachedShares = mutableListOf<ShareLinkEntity>()
            // Keyed by each row's entityId but looked up with a merge item's id, so an item finds
            // its row only when those two values are equal. When two rows share a key, the later
            // row wins.
            val cachedEntityMap = mutableMapOf<String, Pair<ShareLinkDatabaseEntity, ShareLinkEntity>>()
            cachedShareEntities.forEach { cachedShare ->
                val transformed = transformShareLinkDatabaseEntityToShareLinkEntity(cachedShare)
                cachedShares.add(transformed)
                cachedEntityMap.put(cachedShare.entityId, Pair(cachedShare, transformShareLinkDatabaseEntityToShareLinkEntity(cachedShare)))
            }
            // Unchanged cached shares without a parent id are turned into updates so the parent id gets stored
            val mergeResults = shareLinkEntityMerger.merge(cachedShares, loadedShares).map { mergeResult ->
                if (mergeResult is ShareLinkEntityMergerItem.None) {
                    // An unchanged share is still rewritten when its stored parent id is 0, so
                    // that it picks up entityId.
                    if (isParentIdOfCachedShareEntityShouldBeUpdated(cachedEntityMap[mergeResult.cachedEntity.id]?.first)) {
                        ShareLinkEntityMergerItem.Update(entity = mergeResult.cachedEntity)
                    } else {
                        mergeResult
                    }
                } else {
                    mergeResult
                }
            }

            val itemsToDelete: MutableList<ShareLinkDatabaseEntity> = mutableListOf()
            val itemsToUpdate: MutableList<ShareLinkDatabaseEntity> = mutableListOf()
            val itemsToInsert: MutableList<ShareLinkDatabaseEntity> = mutableListOf()

            mergeResults.forEach { mergeResult ->
                when (mergeResult) {
                    is ShareLinkEntityMergerItem.Update -> {
                        // Items whose id has no entry in the map are dropped without any write.
                        cachedEntityMap[mergeResult.entity.id]?.first?.let { entity ->
                            itemsToUpdate += transformShareLinkEntityToShareLinkDatabaseEntity(
                                shareLinkEntity = mergeResult.entity,
                                id = entity.id,
                                parentRemoteFileInfoId = entityId
                            )
                        }
                    }
                    is ShareLinkEntityMergerItem.Insert -> {
                        // Inserts take entityId as their parent and keep the id the transformation
                        // produces.
                        itemsToInsert += transformShareLinkEntityToShareLinkDatabaseEntity(
                            shareLinkEntity = mergeResult.entity,
                            parentRemoteFileInfoId = entityId
                        )
                    }
                    is ShareLinkEntityMergerItem.Delete -> {
                        // The row to delete is rebuilt from the merge entity but carries the
                        // stored row's id and entityId as its parent.
                        cachedEntityMap[mergeResult.entity.id]?.first?.let { entity ->
                            itemsToDelete += transformShareLinkEntityToShareLinkDatabaseEntity(
                                shareLinkEntity = mergeResult.entity,
                                id = entity.id,
                                parentRemoteFileInfoId = entityId
                            )
                        }
                    }
                    // Unchanged shares need no write.
                    is ShareLinkEntityMergerItem.None -> Unit
                }
            }
            // Writes run in the order update, insert, delete, each with a possibly empty array.
            shareLinkDatabaseEntityDao.update(*itemsToUpdate.toTypedArray())
            shareLinkDatabaseEntityDao.insert(*itemsToInsert.toTypedArray())
            shareLinkDatabaseEntityDao.delete(*itemsToDelete.toTypedArray())
        }

    /**
     * A parent id of 0L counts as no parent stored; a null row gives false.
     */
    private fun isParentIdOfCachedShareEntityShouldBeUpdated(cachedShareEntity: ShareLinkDatabaseEntity?): Boolean =
        cachedShareEntity != null && cachedShareEntity.parentRemoteFileInfoId == 0L

    /**
     * Turns an empty Maybe into Optional.absent() so callers always get a value; an error from the
     * Maybe still passes through.
     */
    private fun <Entity> transformMaybeToSingleWithOptional(): (Maybe<Entity>) -> Single<Optional<Entity>> = { maybe ->
        maybe.map { Optional.of(it) }
            .switchIfEmpty(SingleSource { observer ->
                observer.onSuccess(Optional.absent())
            })
    }

    /** The database's DAO answers in RxJava 3; this repository's callers take RxJava 2. */
    private fun <T : Any> io.reactivex.rxjava3.core.Single<T>.toV2(): Single<T> = Single.fromCallable { blockingGet() }

    /**
     * Uses the same blocking bridge for Maybe. RxJava 3's blockingGet returns null for an empty
     * Maybe, and RxJava 2's Maybe.fromCallable completes empty on a null result, which is how a
     * missing row reaches switchIfEmpty.
     */
    private fun <T : Any> io.reactivex.rxjava3.core.Maybe<T>.toV2(): Maybe<T> = Maybe.fromCallable { blockingGet() }

    private fun transformShareLinkDatabaseEntityToShareLinkEntity(shareLinkDatabaseEntity: ShareLinkDatabaseEntity): ShareLinkEntity =
        shareLinkDatabaseEntityToShareLinkEntityTransformation.transform(shareLinkDatabaseEntity)

    private fun transformShareLinkEntityToShareLinkDatabaseEntity(shareLinkEntity: ShareLinkEntity,
                                                                  id: Long? = null,
                                                                  parentRemoteFileInfoId: Long? = null): ShareLinkDatabaseEntity =
        shareLinkEntityToShareLinkDatabaseEntityTransformation.transform(shareLinkEntity).run {
            // A null argument keeps the transformation's value. For example, id = 7 with
            // parentRemoteFileInfoId = null yields a row with id 7 and the parent id the
            // transformation produced.
            copy(
                id = id ?: this.id,
                parentRemoteFileInfoId = parentRemoteFileInfoId ?: this.parentRemoteFileInfoId
            )
        }

}
