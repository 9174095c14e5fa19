package com.belnonex.evmelix.repository

import androidx.paging.DataSource
import androidx.sqlite.db.SupportSQLiteQuery

import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.optional.Optional
import com.belnonex.evmelix.core.utils.file_view_display_params.GroupBy
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Database-backed store for remote file metadata, with paging, hidden-file queries and bulk
 * create, update and delete operations.
 */
interface RemoteFileInfoRepository {

    /**
     * The method for storing RemoteFileInfo to db.
     *
     * @param remoteFileInfo Object to store.
     */
    fun putRemoteFileInfo(vararg remoteFileInfo: RemoteFileInfo): Completable

    /**
     * Single-item variant that emits a Long from the insert, unlike the vararg overload, which
     * only completes.
     */
    fun putRemoteFileInfo(remoteFileInfo: RemoteFileInfo): Single<Long>

    /**
     * The method for getting RemoteFileInfo from db.
     *
     * @param path Path of entity to get.
     *
     * @return Optional instance of [RemoteFileInfo].
     */
    fun getRemoteFileInfo(
            path: String,
            offset: Int, limit: Int,
            sortType: SortType,
            groupBy: GroupBy
    ): Single<Optional<RemoteFileInfo>>

    /**
     * The method for getting RemoteFileInfo from db.
     *
     * @param path Path of entity to get.
     *
     * @return Optional instance of [RemoteFileInfo].
     */
    fun getRemoteFileInfo(path: String): Single<Optional<RemoteFileInfo>>

    /**
     * Same lookup as the path-only overload, with children ordered by the given sort type.
     */
    fun getRemoteFileInfo(path: String, sortType: SortType): Single<Optional<RemoteFileInfo>>

    /**
     * The method for getting RemoteFileInfo from db.
     *
     * @param path Path of entity to get.
     *
     * @return Optional instance of [RemoteFileInfo].
     */
    fun getRemoteFileInfoWithoutChildAndShares(path: String): Single<Optional<RemoteFileInfo>>

    /**
     * Gets the entity by its [path] and file [name]
     */
    fun getRemoteFileInfoByPathAndName(path: String, name: String): Single<RemoteFileInfoDatabaseEntity>

    /**
     * The method for updating RemoteFileInfo from db.
     *
     * @param remoteFileInfo Object to update.
     */
    fun updateRemoteFileInfo(vararg remoteFileInfo: RemoteFileInfo): Completable

    /**
     * The method for deleting RemoteFileInfo from db.
     *
     * @param remoteFileInfo Object to delete.
     */
    fun deleteRemoteFileInfo(remoteFileInfo: RemoteFileInfo): Completable

    /**
     * The method for deleting all entities.
     */
    fun deleteAll(): Completable

    /**
     * Deletes all entities that start with provided [path]
     */
    fun deleteAllEntitiesThatStartWith(path: String): Completable

    /**
     * Get Remote File Info entities for provided [query].
     *
     * @return Single [List] of entities.
     */
    fun getEntities(query: SupportSQLiteQuery): Single<List<RemoteFileInfoDatabaseEntity>>

    /**
     * Get Remote File Info entities, used [DataSource.Factory] for paging.
     *
     * @param query [SupportSQLiteQuery] that defines query.
     *
     * @return [DataSource.Factory] of entities.
     */
    fun getEntitiesFactory(query: SupportSQLiteQuery): DataSource.Factory<Int, RemoteFileInfoDatabaseEntity>

    /**
     * Clear encryption data
     */
    fun clearEncryptionData(): Completable

    /**
     * Deletes file by [path] from db
     */
    fun deleteByPath(path: String): Completable

    /**
     * Returns true if file with provided [path] exists, or false if not
     */
    fun containsFileByPath(path: String): Single<Boolean>

    /**
     * Emits FileInfo items for the given path as an Observable stream, not a single result.
     */
    fun getRootDir(path: String): Observable<FileInfo>

    /**
     * Returns all hidden entries at once, not a paged result.
     */
    fun getHiddenFiles(): Single<List<FileInfo>>

    /**
     * Counts the hidden files under a path up to the given offset in the given sort order.
     */
    fun getCountOfHiddenFilesByOffset(path: String, offset: Int, sortType: SortType): Single<Int>

    /**
     * Returns true if file with provided [mhash] exists, or false if not
     */
    fun containsFileWithHash(mhash: String): Single<Boolean>

    /**
     * Runs synchronously and returns nothing, in contrast to the reactive methods here. Creates
     * are applied first, then updates, then deletes.
     */
    fun createAndUpdateThenDelete(
            createRemoteFileInfos: List<RemoteFileInfo>,
            updateRemoteFileInfos: List<RemoteFileInfo>,
            deleteRemoteFileInfos: List<RemoteFileInfo>
    )

    /**
     * Emits the child count for a directory as a stream, not a single result.
     */
    fun getDirChildrenCount(parentDirName: String): Observable<Long>
}
