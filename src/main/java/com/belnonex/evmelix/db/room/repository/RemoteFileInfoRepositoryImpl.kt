/*
 * Keeps a database cache of remote file records and their share links behind an RxJava 2
 * repository. Reads find a row by path, can load its children and each row's shares from the share
 * repository, and turn entities into RemoteFileInfo models. A missing row becomes an absent
 * Optional. Writes convert models to entities, set the parent id to the parent path's hash code,
 * look stored rows up by the path's hash code, merge with them, and write children and shares in
 * the same pass. The private DAO extensions at the end adapt the database's RxJava 3 DAO to RxJava
 * 2, and several of them block on the DAO's result.
 */
package com.belnonex.evmelix.db.room.repository

import androidx.paging.DataSource
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity
import com.belnonex.evmelix.core.interfaces.actions.Transformation
import com.belnonex.evmelix.core.logger.Logger
import com.belnonex.evmelix.core.optional.Optional
import com.belnonex.evmelix.core.utils.file_view_display_params.GroupBy
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType
import com.belnonex.evmelix.db.query.GetCountOfHiddenFilesByOffsetQueryBuilder
import com.belnonex.evmelix.db.query.ICachedRemoteFileMgrQueryBuilder
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity
import app.remotefile.db.RemoteFileInfoDao
import com.belnonex.evmelix.db.room.transformation.RemoteFileInfoDatabaseEntityToRemoteFileInfoTransformation
import com.belnonex.evmelix.db.room.transformation.RemoteFileInfoToRemoteFileInfoDatabaseEntityTransformation
import com.belnonex.evmelix.provider.EvmelixPathUtils
import com.belnonex.evmelix.repository.RemoteFileInfoRepository
import com.belnonex.evmelix.repository.ShareLinkEntityRepository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Holds no mutable state of its own. The DAO, the share repository and the two transformations are
 * shared by every call, and createOrUpdateRemoteFileInfo runs under this instance's monitor.
 */
class RemoteFileInfoRepositoryImpl(
    private val remoteFileInfoDatabaseEntityDao: RemoteFileInfoDao,
    private val shareLinkEntityRepository: ShareLinkEntityRepository,
    private val evmelixPathUtils: EvmelixPathUtils,
    private val remoteFileInfoDatabaseEntityToRemoteFileInfoTransformation: Transformation<RemoteFileInfoDatabaseEntity,
        RemoteFileInfo>,
    private val remoteFileInfoToRemoteFileInfoDatabaseEntityTransformation: Transformation<RemoteFileInfo,
        RemoteFileInfoDatabaseEntity>,
    private val logger: Logger
) : RemoteFileInfoRepository {

    /**
     * Lets callers omit the two transformations by supplying a new instance of each transformation
     * class.
     */
    constructor(
        remoteFileInfoDatabaseEntityDao: RemoteFileInfoDao,
        shareLinkEntityRepository: ShareLinkEntityRepository,
        evmelixPathUtils: EvmelixPathUtils,
        logger: Logger
    ) : this(
        remoteFileInfoDatabaseEntityDao,
        shareLinkEntityRepository,
        evmelixPathUtils,
        RemoteFileInfoDatabaseEntityToRemoteFileInfoTransformation(),
        RemoteFileInfoToRemoteFileInfoDatabaseEntityTransformation(),
        logger
    )

    /**
     * Loads the row at path with its children, found by parent id, and the shares of each row; see
     * readRemoteFileInfo.
     */
    override fun getRemoteFileInfo(path: String): Single<Optional<RemoteFileInfo>> = readRemoteFileInfo(path)

    /**
     * Unlike getRemoteFileInfo, attaches no shares and at most one child. Any error is logged and
     * turned into an absent Optional.
     */
    override fun getRemoteFileInfoWithoutChildAndShares(path: String): Single<Optional<RemoteFileInfo>> {
        return readRemoteFileInfoWithoutChildAndSharesAsync(path)
    }

    /**
     * Unlike the other lookups, returns the raw entity without wrapping it in an Optional or
     * converting it to a model.
     */
    override fun getRemoteFileInfoByPathAndName(path: String, name: String): Single<RemoteFileInfoDatabaseEntity> {
        return remoteFileInfoDatabaseEntityDao.findEntityByPathAndName(path, name)
    }

    /**
     * Finds the row first only to get its id for ICachedRemoteFileMgrQueryBuilder.
     * readRemoteFileInfo then looks the row up by path a second time and takes its children from
     * the built query instead of the parent-id lookup. With no row at path, the query is never
     * built.
     */
    override fun getRemoteFileInfo(path: String, sortType: SortType): Single<Optional<RemoteFileInfo>> = remoteFileInfoDatabaseEntityDao.findEntityByPath(path)
        .to(transformMaybeToSingleWithOptional())
        .flatMap { fileInfo ->
            if (fileInfo.isPresent) {
                readRemoteFileInfo(
                    path,
                    remoteFileInfoDatabaseEntityDao.getEntitiesByRawQuery(
                        ICachedRemoteFileMgrQueryBuilder(fileInfo.get().id, sortType).build()
                    )
                )
            } else {
                Single.just(Optional.absent())
            }
        }

    /**
     * Same two-step read as the sorted overload, but the builder also gets offset, limit and
     * groupBy. The attached children are whatever that query returns for those arguments.
     */
    override fun getRemoteFileInfo(
        path: String,
        offset: Int,
        limit: Int,
        sortType: SortType,
        groupBy: GroupBy
    ): Single<Optional<RemoteFileInfo>> = remoteFileInfoDatabaseEntityDao.findEntityByPath(path)
        .to(transformMaybeToSingleWithOptional())
        .flatMap { fileInfo ->
            if (fileInfo.isPresent) {
                readRemoteFileInfo(
                    path,
                    remoteFileInfoDatabaseEntityDao.getEntitiesByRawQuery(
                        ICachedRemoteFileMgrQueryBuilder(
                            fileInfo.get().id, offset, limit, sortType, groupBy
                        ).build()
                    )
                )
            } else {
                Single.just(Optional.absent())
            }
        }

    /**
     * Nothing is written until subscription. The Single emits the id from
     * createOrUpdateRemoteFileInfo: the stored row's id on update, or the id insert returns on
     * create.
     */
    override fun putRemoteFileInfo(remoteFileInfo: RemoteFileInfo): Single<Long> =
        Single.fromCallable { createOrUpdateRemoteFileInfo(remoteFileInfo) }

    /**
     * Each element gets its own deferred write, and Completable.concat subscribes to them one
     * after another. Records are written in argument order, and the first failure stops the rest.
     * An empty argument completes at once.
     */
    override fun putRemoteFileInfo(vararg remoteFileInfo: RemoteFileInfo): Completable {
        val saveRemoteFileInfoCompletable = remoteFileInfo.map { info ->
            putRemoteFileInfo(info).ignoreElement()
        }
        return Completable.concat(saveRemoteFileInfoCompletable)
    }

    /**
     * Runs the batch path with only updates. Rows are updated in one DAO call, each record's
     * shares are rewritten and its children merged or inserted; nothing is created or deleted.
     */
    override fun updateRemoteFileInfo(vararg remoteFileInfo: RemoteFileInfo): Completable =
        Completable.fromCallable { createAndUpdateThenDelete(emptyList(), listOfNotNull(*remoteFileInfo), emptyList()) }

    /**
     * Completable.fromCallable ignores the DAO's return value; only a thrown exception reaches the
     * subscriber.
     */
    override fun deleteAll(): Completable =
        Completable.fromCallable { remoteFileInfoDatabaseEntityDao.deleteAll() }

    override fun deleteRemoteFileInfo(remoteFileInfo: RemoteFileInfo): Completable =
        Completable.fromCallable {
            remoteFileInfoDatabaseEntityDao.deleteEntityByPath(remoteFileInfo.path)
        }

    /**
     * Removes the row at path itself, then calls the DAO's deleteChildrenByPath for the same path,
     * both inside one callable.
     */
    override fun deleteByPath(path: String): Completable =
        Completable.fromCallable {
            remoteFileInfoDatabaseEntityDao.deleteEntityByPath(path)
            remoteFileInfoDatabaseEntityDao.deleteAllEntitiesThatStartWith(path)
        }

    override fun deleteAllEntitiesThatStartWith(path: String): Completable =
        Completable.fromCallable {
            remoteFileInfoDatabaseEntityDao.deleteAllEntitiesThatStartWith(path)
        }

    override fun getEntitiesFactory(query: SupportSQLiteQuery): DataSource.Factory<Int, RemoteFileInfoDatabaseEntity> =
        remoteFileInfoDatabaseEntityDao.getEntitiesFactory(query)

    override fun getEntities(query: SupportSQLiteQuery): Single<List<RemoteFileInfoDatabaseEntity>> =
        remoteFileInfoDatabaseEntityDao.getEntitiesByRawQuery(query)

    /**
     * Needs the id from findOptionalByUploadDir. If that Maybe is empty, Maybe.flatMapSingle fails
     * the Single with NoSuchElementException.
     */
    override fun getCountOfHiddenFilesByOffset(path: String, offset: Int, sortType: SortType): Single<Int> {
        return remoteFileInfoDatabaseEntityDao.findEntityIdByPath(path)
            .flatMapSingle {
                remoteFileInfoDatabaseEntityDao.performIntQuery(
                    GetCountOfHiddenFilesByOffsetQueryBuilder(sortType, it, offset).build()
                )
            }
    }

    override fun getHiddenFiles(): Single<List<FileInfo>> {
        return remoteFileInfoDatabaseEntityDao.getHiddenFiles().map { list ->
            list.map { transformRemoteFileInfoDatabaseEntityToRemoteFileInfo(it) }
        }
    }

    /**
     * Builds the model in this order: children first, taken from childrenSingle when given or
     * otherwise by parent id, each with its own shares; then the row's own shares; then the
     * transformation. An empty lookup becomes an absent Optional. Errors from the lookup or the
     * children query pass through, while share errors are absorbed by loadShares.
     */
    private fun readRemoteFileInfo(path: String, childrenSingle: Single<List<RemoteFileInfoDatabaseEntity>>? = null):
        Single<Optional<RemoteFileInfo>> = remoteFileInfoDatabaseEntityDao.findEntityByPath(path)
        .flatMapSingleElement { remoteFileInfoDatabaseEntity ->
            loadChildren(remoteFileInfoDatabaseEntity.id, childrenSingle)
                .flatMap { children ->
                    loadShares(remoteFileInfoDatabaseEntity.id).map { shares ->
                        transformRemoteFileInfoDatabaseEntityToRemoteFileInfo(
                            remoteFileInfoDatabaseEntity, children, shares
                        )
                    }
                }
        }
        .to(transformMaybeToSingleWithOptional())

    /**
     * Flattens the child list into an Observable so each child can fetch its shares, then collects
     * the models back into one list. An empty child list yields an empty list.
     */
    private fun loadChildren(parentId: Long, childrenSingle: Single<List<RemoteFileInfoDatabaseEntity>>?) =
        (childrenSingle ?: remoteFileInfoDatabaseEntityDao.findEntitiesByParentId(parentId))
            .flatMapObservable {
                Observable.fromIterable(it)
            }
            .flatMapSingle { childEntity ->
                loadShares(childEntity.id).map { shares ->
                    transformRemoteFileInfoDatabaseEntityToRemoteFileInfo(childEntity, shares = shares)
                }
            }
            .toList()

    /**
     * Only rows whose path holds both markers get a child attached. All other rows come back with
     * no children and no shares.
     */
    private fun readRemoteFileInfoWithoutChildAndSharesAsync(path: String):
        Single<Optional<RemoteFileInfo>> = remoteFileInfoDatabaseEntityDao.findEntityByPath(path)
        .map { remoteFileInfoDatabaseEntity ->

            if (remoteFileInfoDatabaseEntity.path.contains("D_HDTLRN_") && remoteFileInfoDatabaseEntity.path.contains(".c")) {
                val nameContains = ".0.k"
                val notContains = ".-.0.k"
                // The outer test already requires the path to hold ".c", so the choice depends
                // only on whether the name holds the marker: nameContains if so, notContains
                // otherwise.
                val extension: String =
                    if (remoteFileInfoDatabaseEntity.name.contains("D_HDTLRN_") &&
                        remoteFileInfoDatabaseEntity.path.contains(".c")) nameContains else notContains

                // Blocks inside map on a second DAO query. When no child matches, the list stays
                // empty.
                val remoteFileInfo = getRemoteFileInfoByEntityWithActing(remoteFileInfoDatabaseEntity, extension)
                val list = if (remoteFileInfo != null) listOf(remoteFileInfo) else emptyList()
                transformRemoteFileInfoDatabaseEntityToRemoteFileInfo(
                    remoteFileInfoDatabaseEntity, childs = list
                )
            } else {
                transformRemoteFileInfoDatabaseEntityToRemoteFileInfo(remoteFileInfoDatabaseEntity)
            }
        }
        .to(transformMaybeToSingleWithOptional())
        .onErrorReturn {
            logger.printStackTrace(it)
            Optional.absent()
        }

    /**
     * Asks the DAO for this row's children filtered by extension, blocking the current thread, and
     * keeps only the first. Returns null when none match.
     */
    private fun getRemoteFileInfoByEntityWithActing(
        remoteFileInfoDatabaseEntity: RemoteFileInfoDatabaseEntity,
        extension: String
    ) = remoteFileInfoDatabaseEntityDao.findEntitiesByParentIdAndFileExtension(
        remoteFileInfoDatabaseEntity.id, extension
    ).blockingGet().firstOrNull()?.let {
        transformRemoteFileInfoDatabaseEntityToRemoteFileInfo(it)
    }

    /**
     * A failed share lookup is logged and replaced by an empty list, so it never fails the file
     * read.
     */
    private fun loadShares(parentRemoteFileInfoId: Long) =
        shareLinkEntityRepository.getEntities(parentRemoteFileInfoId).onErrorReturn {
            logger.printStackTrace(it)
            mutableListOf<ShareLinkEntity>()
        }

    /**
     * Runs synchronously on the calling thread. While the lists are built, the children of each
     * create and update record are written, and the shares of each update record are rewritten.
     * Afterwards the three row lists, the share deletions and the new share pairs are written, in
     * that order. An error in that final chain is logged, not thrown.
     */
    override fun createAndUpdateThenDelete(
        createRemoteFileInfos: List<RemoteFileInfo>,
        updateRemoteFileInfos: List<RemoteFileInfo>,
        deleteRemoteFileInfos: List<RemoteFileInfo>
    ) {
        val createEntityList = mutableListOf<RemoteFileInfoDatabaseEntity>()
        val updateEntityList = mutableListOf<RemoteFileInfoDatabaseEntity>()
        val deleteEntityList = mutableListOf<RemoteFileInfoDatabaseEntity>()
        val shareLinkEntityIdPairs = mutableListOf<Pair<Long, ShareLinkEntity>>()
        val shareLinkEntitiesToDelete = mutableListOf<ShareLinkEntity>()

        // Root folders keep whatever parent id the transformation gives. Every other path gets the
        // parent path's hash code; for example, a parent path of "/" gives 47.
        createRemoteFileInfos.forEach { remoteFileInfo ->

            val mappedRemoteFileInfo: RemoteFileInfoDatabaseEntity =
                if (evmelixPathUtils.isRootFolder(remoteFileInfo.path)) {
                    transformRemoteFileInfoToRemoteFileInfoDatabaseEntity(remoteFileInfo)
                } else {
                    transformRemoteFileInfoToRemoteFileInfoDatabaseEntity(remoteFileInfo)
                        .copy(parentId = getParentId(remoteFileInfo.path))
                }

            createEntityList.add(mappedRemoteFileInfo)

            shareLinkEntityIdPairs.addAll(prepareSharesForInsert(remoteFileInfo))

            // The children's parent id is this record's path hash, the same key that
            // findEntityById and prepareSharesForInsert use.
            val parentRemoteFileInfoId = remoteFileInfo.path.hashCode().toLong()
            // Only children that are RemoteFileInfo are kept; other FileInfo kinds in childs are
            // skipped.
            val currentEntityChildren = remoteFileInfo.childs.filterIsInstance<RemoteFileInfo>()
            updateOrCreateChildren(parentRemoteFileInfoId, currentEntityChildren)
        }

        updateRemoteFileInfos.forEach { remoteFileInfo ->
            updateEntityList.add(
                transformRemoteFileInfoToRemoteFileInfoDatabaseEntity(remoteFileInfo).copy(
                    parentId = getParentId(remoteFileInfo.path)
                )
            )

            // Unlike creates, the shares of updated records go straight to the share repository,
            // blocking, instead of being queued.
            updateShares(remoteFileInfo.path.hashCode().toLong(), remoteFileInfo.path, remoteFileInfo.shares)

            val parentRemoteFileInfoId = remoteFileInfo.path.hashCode().toLong()
            val currentEntityChildren = remoteFileInfo.childs.filterIsInstance<RemoteFileInfo>()
            updateOrCreateChildren(parentRemoteFileInfoId, currentEntityChildren)
        }

        // Deletions collect only the entity and its shares; children of deleted records are not
        // written to here.
        deleteRemoteFileInfos.forEach { remoteFileInfo ->
            shareLinkEntitiesToDelete.addAll(remoteFileInfo.shares)
            deleteEntityList.add(transformRemoteFileInfoToRemoteFileInfoDatabaseEntity(remoteFileInfo))
        }

        // The row batch runs first inside Completable.fromAction, and andThen subscribes to the
        // share Completables only after it completes. blockingGet on a Completable returns the
        // error instead of throwing it, and a non-null error is logged.
        shareLinkEntityRepository.let { shareLinkEntityRep ->
            Completable.fromAction {
                remoteFileInfoDatabaseEntityDao.deleteThenInsertThenUpdate(
                    deleteEntityList, createEntityList, updateEntityList
                )
            }
                .andThen(shareLinkEntityRep.delete(*shareLinkEntitiesToDelete.toTypedArray()))
                .andThen(shareLinkEntityRep.createOrUpdate(shareLinkEntityIdPairs))
                .blockingGet()?.let {
                    logger.printStackTrace(it)
                }
        }
    }

    /**
     * Concurrent calls through this instance run one at a time, so the find-then-insert-or-update
     * sequence is not interleaved between them. The lookup id is the path's hash code; for
     * example, "/" looks up id 47.
     */
    @Synchronized
    private fun createOrUpdateRemoteFileInfo(remoteFileInfo: RemoteFileInfo): Long {
        val parentRemoteFileInfoId: Long
        val currentEntity = remoteFileInfoDatabaseEntityDao.findEntityById(remoteFileInfo.path.hashCode().toLong()).to(transformMaybeToSingleWithOptional())
            .blockingGet()
            .orNull()

        if (currentEntity != null) {
            val mergedEntity = mergeRemoteFileInfo(currentEntity, remoteFileInfo)
            // Skips the write when merging changed nothing, as decided by the entity's data-class
            // equality.
            if (mergedEntity != currentEntity) {
                remoteFileInfoDatabaseEntityDao.updateEntities(mergedEntity)
            }
            // Children and shares hang off the stored row's id, not a freshly computed one.
            parentRemoteFileInfoId = currentEntity.id
        } else if (evmelixPathUtils.isRootFolder(remoteFileInfo.path)) {
            parentRemoteFileInfoId =
                remoteFileInfoDatabaseEntityDao.saveEntity(transformRemoteFileInfoToRemoteFileInfoDatabaseEntity(remoteFileInfo))
        } else {
            parentRemoteFileInfoId =
                remoteFileInfoDatabaseEntityDao.saveEntity(
                    transformRemoteFileInfoToRemoteFileInfoDatabaseEntity(remoteFileInfo).copy(
                        parentId = getParentId(remoteFileInfo.path)
                    )
                )
        }
        // Shares and then children are written after the row itself, each blocking, for created
        // and updated rows alike.
        updateShares(parentRemoteFileInfoId, remoteFileInfo.path, remoteFileInfo.shares)
        // A null childs list is treated as no children.
        val currentEntityChildren = remoteFileInfo.childs?.filterIsInstance<RemoteFileInfo>() ?: emptyList()
        updateOrCreateChildren(parentRemoteFileInfoId, currentEntityChildren)
        return parentRemoteFileInfoId
    }

    /**
     * Merges incoming children into those already stored under parentRemoteFileInfoId, matching by
     * path. Matched children are merged and their shares rewritten at once; unmatched ones are
     * inserted with this parent id. Stored children missing from the input are left unchanged.
     */
    private fun updateOrCreateChildren(parentRemoteFileInfoId: Long, currentEntityChildren: List<RemoteFileInfo>) {
        val childsEntityToSave = mutableListOf<RemoteFileInfoDatabaseEntity>()
        val childsEntityToUpdate = mutableListOf<RemoteFileInfoDatabaseEntity>()
        val shareLinkEntityIdPairs = mutableListOf<Pair<Long, ShareLinkEntity>>()

        // Blocks for the stored children so that matching by path can happen in memory.
        val existedChilds: List<RemoteFileInfoDatabaseEntity> = remoteFileInfoDatabaseEntityDao
            .findEntitiesByParentId(parentRemoteFileInfoId).blockingGet()

        currentEntityChildren.forEach { combinedRemoteFileInfo ->
            if (combinedRemoteFileInfo.name.endsWith(".-.0.k") || combinedRemoteFileInfo.name.endsWith(".n")) {
                return@forEach
            }

            // Only the first stored child with an equal path is used; with duplicates, the others
            // stay unchanged.
            val existedChild = existedChilds.firstOrNull { it.path == combinedRemoteFileInfo.path }
            if (existedChild != null) {
                val mergedEntity = mergeRemoteFileInfo(existedChild, combinedRemoteFileInfo)
                updateShares(existedChild.id, existedChild.path, combinedRemoteFileInfo.shares)
                childsEntityToUpdate.add(mergedEntity)
            } else {
                childsEntityToSave.add(
                    transformRemoteFileInfoToRemoteFileInfoDatabaseEntity(combinedRemoteFileInfo).copy(
                        parentId = parentRemoteFileInfoId
                    )
                )
                // A new child's shares are keyed by the child's own path hash.
                shareLinkEntityIdPairs.addAll(prepareSharesForInsert(combinedRemoteFileInfo))
            }
        }

        // Order: shares first, then inserted children, then updated children.
        shareLinkEntityRepository.createOrUpdate(shareLinkEntityIdPairs).blockingGet()
        remoteFileInfoDatabaseEntityDao.saveEntities(*childsEntityToSave.toTypedArray())
        remoteFileInfoDatabaseEntityDao.updateEntities(*childsEntityToUpdate.toTypedArray())
    }

    /**
     * Round-trips the stored row through the model so copyInfoFrom can overlay the incoming
     * values. It converts back keeping the stored row's id and parent id, so a merge never moves a
     * row.
     */
    private fun mergeRemoteFileInfo(
        currentRemoteFileInfo: RemoteFileInfoDatabaseEntity,
        combinedRemoteFileInfo: RemoteFileInfo
    ): RemoteFileInfoDatabaseEntity {
        val remoteFileInfo = transformRemoteFileInfoDatabaseEntityToRemoteFileInfo(currentRemoteFileInfo)
        remoteFileInfo.copyInfoFrom(combinedRemoteFileInfo, false)

        return transformRemoteFileInfoToRemoteFileInfoDatabaseEntity(
            remoteFileInfo, currentRemoteFileInfo.id, currentRemoteFileInfo.parentId
        )
    }

    /**
     * Blocks until the share repository finishes. Its error is logged and swallowed, so the file
     * write goes on.
     */
    private fun updateShares(parentRemoteFileInfoId: Long, sharePath: String, sharesList: List<ShareLinkEntity>) {
        shareLinkEntityRepository.updateShares(parentRemoteFileInfoId, sharePath, sharesList).blockingGet()?.let {
            logger.printStackTrace(it)
        }
    }

    /**
     * Each share is paired with the owning record's path hash; for example, path "/" gives (47,
     * share).
     */
    private fun prepareSharesForInsert(remoteFileInfo: RemoteFileInfo): List<Pair<Long, ShareLinkEntity>> {
        val parentRemoteFileInfoId = remoteFileInfo.path.hashCode().toLong()
        return remoteFileInfo.shares.map { parentRemoteFileInfoId to it }
    }

    /**
     * The parent id is derived, not looked up: the hash code of evmelixPathUtils.getParentPath,
     * widened to Long, with no database query.
     */
    private fun getParentId(path: String): Long = evmelixPathUtils.getParentPath(path).hashCode().toLong()

    /**
     * Used with Maybe.to: a value becomes Optional.of, an empty Maybe becomes Optional.absent
     * through switchIfEmpty, and an error stays an error.
     */
    private fun <Entity> transformMaybeToSingleWithOptional() =
        { maybe: Maybe<Entity> ->
            maybe
                .map { Optional.of(it) }
                .switchIfEmpty(SingleSource {
                    it.onSuccess(Optional.absent())
                })
        }

    /**
     * True when at least one row has this mHash; a count of 0 gives false.
     */
    override fun containsFileWithHash(mhash: String): Single<Boolean> =
        remoteFileInfoDatabaseEntityDao.getEntitiesCountByMHash(mhash).map { it > 0 }

    override fun containsFileByPath(path: String): Single<Boolean> =
        remoteFileInfoDatabaseEntityDao.getEntitiesCountByPath(path).map { it > 0 }

    override fun clearEncryptionData(): Completable {
        return Completable.fromCallable {
            remoteFileInfoDatabaseEntityDao.clearEncryptionData()
        }
    }

    /**
     * Maps each entity the DAO observable emits to a fresh model with no children or shares.
     */
    override fun getRootDir(path: String): Observable<FileInfo> {
        return remoteFileInfoDatabaseEntityDao.pathFileObservable(path).map {
            transformRemoteFileInfoDatabaseEntityToRemoteFileInfo(it)
        }
    }

    override fun getDirChildrenCount(parentDirName: String): Observable<Long> {
        return remoteFileInfoDatabaseEntityDao.parentChildCountObservable(parentDirName)
    }

    /**
     * Always overwrites the childs and shares set by the transformation, with empty lists when the
     * caller passes none.
     */
    private fun transformRemoteFileInfoDatabaseEntityToRemoteFileInfo(
        remoteFileInfoDatabaseEntity: RemoteFileInfoDatabaseEntity,
        childs: List<FileInfo> = emptyList(),
        shares: List<ShareLinkEntity> = emptyList()
    ): RemoteFileInfo {
        val remoteFileInfo = remoteFileInfoDatabaseEntityToRemoteFileInfoTransformation.transform(
            remoteFileInfoDatabaseEntity
        )
        remoteFileInfo.childs = childs
        remoteFileInfo.shares = shares
        return remoteFileInfo
    }

    /**
     * A null id or parentId keeps what the transformation produced; mergeRemoteFileInfo passes
     * both to pin the stored keys.
     */
    private fun transformRemoteFileInfoToRemoteFileInfoDatabaseEntity(
        remoteFileInfo: RemoteFileInfo,
        id: Long? = null,
        parentId: Long? = null
    ): RemoteFileInfoDatabaseEntity {
        val remoteFileInfoDatabaseEntity = remoteFileInfoToRemoteFileInfoDatabaseEntityTransformation.transform(
            remoteFileInfo)
        return remoteFileInfoDatabaseEntity.copy(
            id = id ?: remoteFileInfoDatabaseEntity.id,
            parentId = parentId ?: remoteFileInfoDatabaseEntity.parentId
        )
    }

    // The reads and writes this repository asks for, answered by the database's RemoteFileInfoDao
    // (whose generated queries do what the old DAO's names say), in RxJava 2 for this repository's
    // callers.
    private fun RemoteFileInfoDao.findEntityByPathAndName(path: String, name: String): Single<RemoteFileInfoDatabaseEntity> =
        findByPathAndName(path, name).toV2()

    /**
     * Returns a Maybe so that a missing row is an empty result rather than an error.
     */
    private fun RemoteFileInfoDao.findEntityByPath(path: String): Maybe<RemoteFileInfoDatabaseEntity> =
        findOptionalByPath(path).toV2()

    /**
     * Delegates to the DAO's findOptionalByUploadDir.
     */
    private fun RemoteFileInfoDao.findEntityIdByPath(path: String): Maybe<Long> = findOptionalByUploadDir(path).toV2()

    private fun RemoteFileInfoDao.getEntitiesByRawQuery(query: SupportSQLiteQuery): Single<List<RemoteFileInfoDatabaseEntity>> =
        findByKey(query).toV2()

    /**
     * Serves the hidden-file count here; the count queries below also go through observeByKey.
     */
    private fun RemoteFileInfoDao.performIntQuery(query: SupportSQLiteQuery): Single<Int> = observeByKey(query).toV2()

    private fun RemoteFileInfoDao.findEntitiesByParentId(parentId: Long): Single<List<RemoteFileInfoDatabaseEntity>> =
        findByJobId(parentId).toV2()

    private fun RemoteFileInfoDao.findEntitiesByParentIdAndFileExtension(parentId: Long, extension: String): Single<List<RemoteFileInfoDatabaseEntity>> =
        findByJobIdAndPath(parentId, extension).toV2()

    private fun RemoteFileInfoDao.deleteEntityByPath(path: String) = deleteByPath(path)

    private fun RemoteFileInfoDao.deleteAllEntitiesThatStartWith(path: String) = deleteChildrenByPath(path)

    /**
     * Passes all three lists to the DAO's applyChanges in one call.
     */
    private fun RemoteFileInfoDao.deleteThenInsertThenUpdate(
        toDelete: List<RemoteFileInfoDatabaseEntity>,
        toInsert: List<RemoteFileInfoDatabaseEntity>,
        toUpdate: List<RemoteFileInfoDatabaseEntity>
    ) = applyChanges(toDelete, toInsert, toUpdate)

    /** The database keeps no hidden flag (schema 14), so no file is hidden. */
    private fun RemoteFileInfoDao.getHiddenFiles(): Single<List<RemoteFileInfoDatabaseEntity>> = Single.just(emptyList())

    /**
     * The database pages raw queries through a PagingSource (findOneByKey), not through the
     * DataSource.Factory asked for here.
     */
    private fun RemoteFileInfoDao.getEntitiesFactory(query: SupportSQLiteQuery): DataSource.Factory<Int, RemoteFileInfoDatabaseEntity> =
        throw UnsupportedOperationException("The database pages remote files through a PagingSource")

    /**
     * Looks the row up through findOptionalByJobId with the id derived from the path hash.
     */
    private fun RemoteFileInfoDao.findEntityById(id: Long): Maybe<RemoteFileInfoDatabaseEntity> = findOptionalByJobId(id).toV2()

    /**
     * Returns insert's Long, which createOrUpdateRemoteFileInfo uses as the row id.
     */
    private fun RemoteFileInfoDao.saveEntity(entity: RemoteFileInfoDatabaseEntity): Long = insert(entity)

    private fun RemoteFileInfoDao.saveEntities(vararg entities: RemoteFileInfoDatabaseEntity) = insertAll(*entities)

    private fun RemoteFileInfoDao.updateEntities(vararg entities: RemoteFileInfoDatabaseEntity) = updateAll(*entities)

    /**
     * The hash is bound through the ? parameter rather than spliced into the SQL, and the Int
     * count is widened to Long.
     */
    private fun RemoteFileInfoDao.getEntitiesCountByMHash(mHash: String): Single<Long> =
        observeByKey(SimpleSQLiteQuery("select count(*) from RemoteFileInfoDatabaseEntity where mHash=?", arrayOf(mHash))).toV2().map { it.toLong() }

    private fun RemoteFileInfoDao.getEntitiesCountByPath(path: String): Single<Long> =
        observeByKey(SimpleSQLiteQuery("select count(*) from RemoteFileInfoDatabaseEntity where path=?", arrayOf(path))).toV2().map { it.toLong() }

    /**
     * The database's DAO has no statement that only resets the decoded names; its clearAll empties
     * the cached rows, which takes the decoded names with them.
     */
    private fun RemoteFileInfoDao.clearEncryptionData() = clearAll()

    private fun RemoteFileInfoDao.pathFileObservable(path: String): Observable<RemoteFileInfoDatabaseEntity> =
        observeByParent(path).toV2()

    private fun RemoteFileInfoDao.parentChildCountObservable(pathSubstring: String): Observable<Long> =
        observeByPath(pathSubstring).toV2()

    /**
     * Subscribes to the RxJava 3 source when a v2 observer subscribes and forwards each signal.
     * Disposing the v2 side disposes the v3 subscription, and tryOnError drops an error that
     * arrives after disposal instead of passing it to the global error handler.
     */
    private fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.toV2(): Observable<T> =
        Observable.create { emitter -> emitter.setCancellable(subscribe(emitter::onNext, emitter::tryOnError, emitter::onComplete)::dispose) }

    /**
     * Defers the v3 Single until subscription, then blocks the subscribing thread on it. Its error
     * is rethrown and becomes the v2 Single's error.
     */
    private fun <T : Any> io.reactivex.rxjava3.core.Single<T>.toV2(): Single<T> = Single.fromCallable { blockingGet() }

    /**
     * A v3 Maybe that completes empty gives null from blockingGet, and Maybe.fromCallable turns
     * that null into an empty v2 Maybe.
     */
    private fun <T : Any> io.reactivex.rxjava3.core.Maybe<T>.toV2(): Maybe<T> = Maybe.fromCallable { blockingGet() }

}
