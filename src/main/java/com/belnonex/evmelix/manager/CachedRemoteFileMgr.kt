/*
 * Serves remote directory listings through a local database cache of RemoteFileInfo entries. The
 * getDirInfo overloads build a remote request but answer from the cache when it already holds that
 * directory with its children; otherwise they store and emit the remote result. The updateDirInfo
 * overloads always store the remote listing and merge it against the cached copy. They then write
 * the merge's inserts, updates and deletes, clear per-file caches for changed files, and read the
 * result back. Cache reads go through findFileWithPath, which picks a repository query from the
 * paging and sorting arguments that are set, and findDirWithChildren, which treats anything that
 * is not a directory with loaded children as missing.
 */
package com.belnonex.evmelix.manager

import android.content.Context
import android.os.Looper

import com.belnonex.evmelix.api.bll.directory.get.MemberType
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullParamAction
import com.belnonex.evmelix.core.logger.Logger
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr
import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager
import com.belnonex.evmelix.core.optional.Optional
import com.belnonex.evmelix.core.utils.file_view_display_params.GroupBy
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType
import com.belnonex.evmelix.db.room.annotation.FilesDatabase
import com.belnonex.evmelix.dependency_injection.qualifiers.Encrypted
import com.belnonex.evmelix.manager.entity_cache_cleaner.EntityCacheCleaner
import com.belnonex.evmelix.manager.merger.RemoteFileInfoCacheMerger
import com.belnonex.evmelix.manager.merger.RemoteFileInfoCacheMergerItem
import com.belnonex.evmelix.provider.EvmelixPathUtils
import com.belnonex.evmelix.repository.RemoteFileInfoRepository
import com.belnonex.evmelix.utils.RxUtil

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.NoSuchElementException

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Bound as a singleton, so every caller shares this cache front. The remote manager is taken from
 * its Provider on each call rather than held in a field.
 */
@Singleton
class CachedRemoteFileMgr @Inject constructor(
    @Encrypted private val remoteFileManagerProvider: Provider<IRemoteFileManager>,
    private val remoteFileInfoRepository: RemoteFileInfoRepository,
    private val evmelixPathUtils: EvmelixPathUtils,
    private val cacheMerger: RemoteFileInfoCacheMerger,
    private val fileInfoCacheCleaner: EntityCacheCleaner<FileInfo>,
    @FilesDatabase private val databaseScheduler: Scheduler,
    private val logger: Logger
) : ICachedRemoteFileMgr {

    /**
     * The deletion starts at once on the database scheduler and the caller is not told when it
     * ends; a failure is only logged.
     */
    override fun clearCache(context: Context) {
        remoteFileInfoRepository.deleteAll()
            .subscribeOn(databaseScheduler)
            .subscribe({ NullAction.INSTANCE.execute() }, { logger.printStackTrace(it) })
    }

    /**
     * Unlike clearCache, nothing is deleted until the caller subscribes to the returned
     * Completable.
     */
    override fun delete(path: String): Completable {
        return remoteFileInfoRepository
            .deleteByPath(path)
            .subscribeOn(databaseScheduler)
    }

    /**
     * Every getDirInfo overload has the same shape: build the remote request with matching
     * arguments, then hand it to the private extension getDirInfo, which chooses between the
     * cached copy and the remote stream. Paging, sorting and member type shape only the remote
     * request; the cache check uses the path alone.
     */
    override fun getDirInfo(path: String): Observable<FileInfo> {
        return remoteFileManagerProvider.get().getDirInfo(path).getDirInfo(path)
    }

    override fun getDirInfo(path: String, sortType: SortType): Observable<FileInfo> {
        return remoteFileManagerProvider.get().getDirInfo(path, sortType).getDirInfo(path)
    }

    override fun getDirInfo(
        path: String,
        offset: Int,
        limit: Int,
        sortType: SortType
    ): Observable<FileInfo> {
        return remoteFileManagerProvider.get().getDirInfo(path, offset, limit, sortType)
            .getDirInfo(path)
    }

    override fun getDirInfo(
        path: String,
        offset: Int,
        limit: Int,
        sortType: SortType,
        memberType: MemberType
    ): Observable<FileInfo> {
        return remoteFileManagerProvider.get()
            .getDirInfo(path, offset, limit, sortType, memberType).getDirInfo(path)
    }

    /**
     * The FileInfo overloads run the same cache check, using fileInfo.path.
     */
    override fun getDirInfo(fileInfo: FileInfo): Observable<FileInfo> {
        return remoteFileManagerProvider.get().getDirInfo(fileInfo).getDirInfo(fileInfo)
    }

    override fun getDirInfo(fileInfo: FileInfo, sortType: SortType): Observable<FileInfo> {
        return remoteFileManagerProvider.get().getDirInfo(fileInfo, sortType)
            .getDirInfo(fileInfo)
    }

    override fun getDirInfo(
        fileInfo: FileInfo,
        offset: Int,
        limit: Int,
        sortType: SortType
    ): Observable<FileInfo> {
        return remoteFileManagerProvider.get().getDirInfo(fileInfo, offset, limit, sortType)
            .getDirInfo(fileInfo)
    }

    override fun getDirInfo(
        fileInfo: FileInfo,
        offset: Int,
        limit: Int,
        sortType: SortType,
        memberType: MemberType
    ): Observable<FileInfo> {
        return remoteFileManagerProvider.get()
            .getDirInfo(fileInfo, offset, limit, sortType, memberType).getDirInfo(fileInfo)
    }

    /**
     * These repository pass-throughs add no subscribeOn, unlike delete and the insert methods, so
     * threading is left to the repository or the caller.
     */
    override fun getObservableRootDir(path: String): Observable<FileInfo> {
        return remoteFileInfoRepository.getRootDir(path)
    }

    override fun getDirChildrenCount(parentDirName: String): Observable<Long> {
        return remoteFileInfoRepository.getDirChildrenCount(parentDirName)
    }

    /**
     * Each updateDirInfo overload forwards only the arguments it has. The others stay null, which
     * later selects a less specific cache query in findFileWithPath.
     */
    override fun updateDirInfo(path: String): Observable<RemoteFileInfo> {
        return remoteFileManagerProvider.get().getDirInfo(path).updateDirInfo(path)
    }

    override fun updateDirInfo(path: String, sortType: SortType): Observable<RemoteFileInfo> {
        // The named argument skips offset and limit, so the cache is read back with a sort but
        // without paging.
        return remoteFileManagerProvider.get().getDirInfo(path, sortType)
            .updateDirInfo(path, sortType = sortType)
    }

    override fun updateDirInfo(
        path: String,
        offset: Int,
        limit: Int,
        sortType: SortType
    ): Observable<RemoteFileInfo> {
        return remoteFileManagerProvider.get().getDirInfo(path, offset, limit, sortType)
            .updateDirInfo(path, offset, limit, sortType)
    }

    override fun updateDirInfo(fileInfo: FileInfo): Observable<RemoteFileInfo> {
        return remoteFileManagerProvider.get().getDirInfo(fileInfo).updateDirInfo(fileInfo)
    }

    override fun updateDirInfo(fileInfo: FileInfo, sortType: SortType): Observable<RemoteFileInfo> {
        return remoteFileManagerProvider.get().getDirInfo(fileInfo, sortType)
            .updateDirInfo(fileInfo, sortType = sortType)
    }

    override fun updateDirInfo(
        fileInfo: FileInfo,
        offset: Int,
        limit: Int,
        sortType: SortType
    ): Observable<RemoteFileInfo> {
        return remoteFileManagerProvider.get().getDirInfo(fileInfo, offset, limit, sortType)
            .updateDirInfo(fileInfo, offset, limit, sortType)
    }

    /**
     * Returns any cached entry at the path, file or directory; getDirFromCache instead returns
     * absent unless the entry is a directory with its children loaded.
     */
    override fun getFileFromCache(path: String): Single<Optional<RemoteFileInfo>> {
        return findFileWithPath(path)
    }

    override fun getDirFromCache(path: String): Single<Optional<RemoteFileInfo>> {
        return findDirWithChildren(path)
    }

    override fun getFileFromCacheWithoutChildrenAndShares(path: String): Single<Optional<RemoteFileInfo>> {
        return remoteFileInfoRepository.getRemoteFileInfoWithoutChildAndShares(path)
    }

    /**
     * Returns null when nothing is cached at the path. The wait blocks the calling thread, unless
     * that thread is the main thread.
     */
    override fun blockingGetFileFromCache(path: String): RemoteFileInfo? {
        val remoteFileInfo = findFileWithPath(path)
        return blockingGetAndParseResult(remoteFileInfo)
    }

    override fun getDirFromCachePrecise(
        path: String,
        groupBy: GroupBy,
        sortType: SortType,
        childLimit: Int
    ): Single<Optional<RemoteFileInfo>> {
        // All four paging arguments are set here, so findFileWithPath uses the full paged query
        // and reads at most childLimit children starting from the first.
        return findDirWithChildren(path = path, offset = 0, limit = childLimit, sortType = sortType, groupBy = groupBy)
    }

    override fun blockingGetFileFromCacheWithoutChildrenAndShares(path: String): RemoteFileInfo? {
        val remoteFileInfo = remoteFileInfoRepository.getRemoteFileInfoWithoutChildAndShares(path)
        return blockingGetAndParseResult(remoteFileInfo)
    }

    override fun blockingGetDirFromCache(path: String): RemoteFileInfo? {
        val remoteFileInfo = findDirWithChildren(path)
        return blockingGetAndParseResult(remoteFileInfo)
    }

    override fun blockingFindParent(file: FileInfo): RemoteFileInfo? {
        // Uses the lookup without the directory-with-children filter, so a parent cached without
        // its children is still returned.
        val remoteFileInfo = findFileWithPath(evmelixPathUtils.getParentPath(file.path))
        return blockingGetAndParseResult(remoteFileInfo)
    }

    override fun getDirFromCacheObservable(path: String): Observable<Optional<RemoteFileInfo>> {
        return findDirWithChildren(path).toObservable()
    }

    override fun isItemInCache(path: String): Observable<Boolean> {
        // Uses the query without children and shares, so any cached entry counts as present, a
        // plain file included.
        return remoteFileInfoRepository.getRemoteFileInfoWithoutChildAndShares(path)
            .toObservable()
            .flatMap { Observable.just(it.isPresent) }
    }

    override fun dirContainsChildWithName(path: String, searchedFileName: String): Single<Boolean> {
        // If the directory is not cached with its children, the filter leaves nothing and any()
        // yields false. Otherwise each child's decoded name, or its raw name when it has none, is
        // compared by exact, case-sensitive equality.
        return findDirWithChildren(path)
            .filter { it.isPresent }
            .flattenAsObservable { it.get().childs }
            .any { (if (it.hasDecodedName()) it.decodedName else it.name) == searchedFileName }
    }

    override fun buildMissingTreeAndInsertDir(dirToInsert: RemoteFileInfo) {
        // Subscribes at once on the database scheduler and discards the returned row id; errors
        // are only logged. The Single variant below leaves subscription and error handling to the
        // caller.
        remoteFileInfoRepository.putRemoteFileInfo(dirToInsert)
            .subscribeOn(databaseScheduler)
            .subscribe(NullParamAction<Long>()::execute, { logger.printStackTrace(it) })
    }

    override fun buildMissingTreeAndInsertDirSingle(dirToInsert: RemoteFileInfo): Single<Long> {
        return remoteFileInfoRepository.putRemoteFileInfo(dirToInsert)
            .subscribeOn(databaseScheduler)
    }

    override fun containsFileWithHash(mhash: String): Single<Boolean> {
        return remoteFileInfoRepository.containsFileWithHash(mhash)
    }

    override fun containsFileByPath(path: String): Single<Boolean> {
        return remoteFileInfoRepository.containsFileByPath(path)
    }

    /**
     * Sorts the merger's items into three lists by subtype and hands them to the repository in a
     * single call. For example, [Insert a, Delete b, Update c] becomes inserts [a], updates [c]
     * and deletes [b].
     */
    private fun applyMergeResult(mergeItems: List<RemoteFileInfoCacheMergerItem>) {
        val entitiesToInsert = mutableListOf<RemoteFileInfo>()
        val entitiesToDelete = mutableListOf<RemoteFileInfo>()
        val entitiesToUpdate = mutableListOf<RemoteFileInfo>()
        for (mergeItem in mergeItems) {
            when (mergeItem) {
                is RemoteFileInfoCacheMergerItem.Insert -> entitiesToInsert.add(mergeItem.entity)
                is RemoteFileInfoCacheMergerItem.Update -> entitiesToUpdate.add(mergeItem.entity)
                is RemoteFileInfoCacheMergerItem.Delete -> entitiesToDelete.add(mergeItem.entity)
            }
        }
        remoteFileInfoRepository.createAndUpdateThenDelete(
            entitiesToInsert,
            entitiesToUpdate,
            entitiesToDelete
        )
    }

    /**
     * The cache lookup runs first. On a hit, the cached entry is emitted once and the receiver,
     * the remote stream, is never subscribed. On a miss, the remote stream is subscribed, and each
     * item it emits must be a RemoteFileInfo or the cast throws ClassCastException.
     */
    private fun Observable<FileInfo>.getDirInfo(path: String): Observable<FileInfo> =
        findDirWithChildren(path)
            .toObservable()
            .flatMap { remoteFileInfoOptional ->
                if (remoteFileInfoOptional.isPresent) {
                    Observable.just<FileInfo>(remoteFileInfoOptional.get())
                } else {
                    map { it as RemoteFileInfo }.flatMap {
                        // The write is not awaited: the item is emitted straight away, so a cache
                        // read made right after may not see it yet.
                        buildMissingTreeAndInsertDir(it)
                        Observable.just<FileInfo>(it)
                    }
                }
            }

    private fun Observable<FileInfo>.getDirInfo(fileInfo: FileInfo): Observable<FileInfo> = getDirInfo(fileInfo.path)

    /**
     * The receiver is the remote listing stream. Each remote item is written to the database on
     * the database scheduler before it moves on. It is then zipped with a cache read that uses the
     * same paging and sort arguments, grouped with directories first.
     */
    private fun Observable<FileInfo>.updateDirInfo(
        path: String,
        offset: Int? = null,
        limit: Int? = null,
        sortType: SortType? = null
    ) = this
        .map { it as RemoteFileInfo }
        .observeOn(databaseScheduler)
        .flatMapSingle { remoteFileInfo ->
            val remoteFileInfoSingle = buildMissingTreeAndInsertDirSingle(remoteFileInfo)
                .map { remoteFileInfo }
            remoteFileInfoSingle
        }
        .zipWith(
            findDirWithChildren(
                path,
                offset,
                limit,
                sortType,
                GroupBy.IS_DIRECTORY_DESC
            )
                .toObservable()
                .subscribeOn(databaseScheduler),
            pairZipResult()
        )
        .flatMap { pairZipResult ->
            val (remoteFileInfo, cachedRemoteFileInfoOptional) = pairZipResult
            // zipWith pairs items by position and the cache side emits exactly one value, so only
            // the first remote item gets here. With no cached directory to merge against, the
            // stored remote item is emitted as it is.
            if (cachedRemoteFileInfoOptional.isPresent != true) {
                return@flatMap Observable.just(remoteFileInfo)
            }
            // The merger compares the fresh remote entry with the cached one and returns the
            // insert, update and delete items that the next line writes.
            val mergerResult =
                cacheMerger.merge(remoteFileInfo, cachedRemoteFileInfoOptional.get())
            applyMergeResult(mergerResult)
            // Per-file caches are cleared before the directory is read back. The read uses
            // findFileWithPath, so the entry is returned even if its children are not loaded.
            invalidateCache(mergerResult)
                .andThen(
                    findFileWithPath(
                        remoteFileInfo.path,
                        offset,
                        limit,
                        sortType,
                        GroupBy.IS_DIRECTORY_DESC
                    )
                )
                .toObservable()
                .flatMap {
                    // A directory that is missing after the merge is signalled as
                    // NoSuchElementException, not as an empty stream.
                    if (it.isPresent) Observable.just(it.get()) else Observable.error(
                        NoSuchElementException()
                    )
                }
        }

    private fun Observable<FileInfo>.updateDirInfo(
        fileInfo: FileInfo,
        offset: Int? = null,
        limit: Int? = null,
        sortType: SortType? = null
    ) = updateDirInfo(fileInfo.path, offset, limit, sortType)

    /**
     * Clears the per-entity cache only for files, never directories. The cleaning runs in
     * doOnNext, inside the subscription made by andThen in updateDirInfo.
     */
    private fun invalidateCache(mergerResult: List<RemoteFileInfoCacheMergerItem>): Completable {
        return Observable
            .fromIterable(mergerResult)
            .filter {
                // && binds tighter than ||, so this reads: a file that is deleted, or a file
                // updated with isContentUpdated true. Inserts and metadata-only updates are
                // skipped.
                !it.entity.isDirectory &&
                        (it is RemoteFileInfoCacheMergerItem.Delete ||
                                it is RemoteFileInfoCacheMergerItem.Update &&
                                it.isContentUpdated)
            }
            .doOnNext { fileInfoCacheCleaner.clean(it.entity) }
            .ignoreElements()
    }

    /**
     * The paged query needs all four of offset, limit, sortType and groupBy. Failing that,
     * sortType alone selects the sorted query, and anything else the plain path query. For
     * example, updateDirInfo(path, sortType = X) passes groupBy but no offset or limit, so the
     * sorted query is used and the grouping is dropped.
     */
    private fun findFileWithPath(
        path: String,
        offset: Int? = null,
        limit: Int? = null,
        sortType: SortType? = null,
        groupBy: GroupBy? = null
    ): Single<Optional<RemoteFileInfo>> {
        return if (
            groupBy != null &&
            offset != null &&
            limit != null &&
            sortType != null
        ) {
            remoteFileInfoRepository.getRemoteFileInfo(path, offset, limit, sortType, groupBy)
        } else if (sortType != null) {
            remoteFileInfoRepository.getRemoteFileInfo(path, sortType)
        } else {
            remoteFileInfoRepository.getRemoteFileInfo(path)
        }
    }

    /**
     * Same lookup, but an entry that is a file, or a directory whose childs list is null, becomes
     * absent, so callers treat it as a cache miss.
     */
    private fun findDirWithChildren(
        path: String,
        offset: Int? = null,
        limit: Int? = null,
        sortType: SortType? = null,
        groupBy: GroupBy? = null
    ): Single<Optional<RemoteFileInfo>> {
        return findFileWithPath(
            path,
            offset,
            limit,
            sortType,
            groupBy
        )
            .map {
                if (it.isPresent && isDirectoryWithChildren(it.get())) {
                    it
                } else {
                    Optional.absent()
                }
            }
    }

    private fun isDirectoryWithChildren(remoteFileInfo: RemoteFileInfo): Boolean {
        return remoteFileInfo.isDirectory && remoteFileInfo.childs != null
    }

    private fun blockingGetAndParseResult(source: Single<Optional<RemoteFileInfo>>): RemoteFileInfo? {
        // On the main thread the query is moved to the io scheduler before blocking
        val remoteFileInfoOptional =
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                RxUtil.blockingGet(source.subscribeOn(Schedulers.io()))
            } else {
                RxUtil.blockingGet(source)
            }

        // The safe call covers RxUtil.blockingGet returning null. That case and an absent Optional
        // both yield null.
        return if (remoteFileInfoOptional?.isPresent == true) {
            remoteFileInfoOptional.get()
        } else {
            null
        }
    }

    /**
     * Turns two values into a Kotlin Pair. The type arguments are inferred from the zipWith call,
     * so the result can be destructured as (remote item, cached Optional).
     */
    private fun <T1, T2> pairZipResult() =
        BiFunction { t1: T1, t2: T2 ->
            t1 to t2
        }
}
