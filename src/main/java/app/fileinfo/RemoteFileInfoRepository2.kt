/*
 * Keeps a local database cache of remote file metadata behind RemoteResourceService, converting
 * rows to and from FileInfo2 with three injected transformers. Reads wrap DAO queries in Rx types,
 * and optional lookups go through createUpstreamFunction, so a missing row becomes an absent
 * Result rather than an empty stream. Writes run lazily inside fromAction or fromCallable, so
 * nothing touches the database until the returned Completable or Single is subscribed. Row ids and
 * parent ids come from String.hashCode of paths: an entry's own key is the hash of its path, and a
 * parent key is the hash of the CipherTransform result. upsertFileWithChildren ties these together
 * by finding or inserting the parent row first, then syncing its children under the id it got.
 */
package app.fileinfo

import app.favorites4.ParentFileQuery
import app.favorites4.PagedFileSqlQuery
import app.lifecycle2.Transformer
import app.log.Log2
import app.model.CollatedDirInfo
import app.model.FileInfo2
import app.model.GetDirConfig
import app.model.RemoteDir
import app.model.RemoteDirWithCollatedName
import app.ordering.SortKeyProvider
import app.remote.api.RemoteResourceService
import app.remotefile.db.RemoteFileInfoDao
import app.sort.SortType
import app.sync.diff.EntityMerger
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity
import factories.RemoteFileInfoEntityMapper
import factories.RemoteFileInfoMapper
import factories.SortableRemoteFileInfoMapper
import app.result.Result
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeConverter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import settings.keys.CipherTransform

/**
 * Every public method maps to one DAO call or a short blocking sequence of them; the repository
 * holds no state of its own beyond its collaborators.
 */
class RemoteFileInfoRepository2(
    private val remoteFileInfoDatabaseEntityDao: RemoteFileInfoDao,
    private val evmelixPathUtils: CipherTransform,
    private val remoteFileInfoDatabaseEntityToFileInfoTransformation: Transformer<RemoteFileInfoDatabaseEntity, FileInfo2>,
    private val remoteFileInfoToFileInfoDatabaseEntityTransformation: Transformer<FileInfo2, RemoteFileInfoDatabaseEntity>,
    private val databaseEntityToRemoteFileInfoWithCollatedNameTransformation: Transformer<RemoteFileInfoDatabaseEntity, CollatedDirInfo>
) : RemoteResourceService {

    /**
     * Builds the default mappers; only the entity mapper needs the SortKeyProvider.
     */
    constructor(
        remoteFileInfoDatabaseEntityDao: RemoteFileInfoDao,
        evmelixPathUtils: CipherTransform,
        collatorWrapperFactory: SortKeyProvider
    ) : this(
        remoteFileInfoDatabaseEntityDao,
        evmelixPathUtils,
        RemoteFileInfoMapper(),
        RemoteFileInfoEntityMapper(collatorWrapperFactory),
        SortableRemoteFileInfoMapper()
    )

    // Emits the first entity of the list, or nothing when the list is empty.
    private object FirstOrEmptyMapper : Function<List<RemoteFileInfoDatabaseEntity>, ObservableSource<RemoteFileInfoDatabaseEntity>> {
        // With a list of three rows this emits the first and completes; with an empty list it
        // emits nothing, so observeItem skips that database emission instead of failing.
        override fun apply(input: List<RemoteFileInfoDatabaseEntity>): ObservableSource<RemoteFileInfoDatabaseEntity> =
            if (input.isEmpty()) Observable.empty() else Observable.just(input.first())
    }

    override fun clearCache(): Completable = Completable.fromAction {
        remoteFileInfoDatabaseEntityDao.clearAll()
    }

    override fun deleteAll(vararg fileInfo: FileInfo2): Completable = Completable.fromAction {
        updateItems(emptyList<FileInfo2>(), listOf(*fileInfo), emptyList<FileInfo2>())
    }

    override fun renameFolder(
        parentPath: String,
        fileExtension: String
    ): Single<List<FileInfo2>> {
        return remoteFileInfoDatabaseEntityDao.findByJobIdAndPath(parentPath.hashCode().toLong(), fileExtension).map { rows ->
            rows.map { toRemoteFileInfo(it) }
        }
    }

    override fun getSyncStatus(): Single<List<FileInfo2>> = remoteFileInfoDatabaseEntityDao.getAll().map { rows ->
        rows.map { toRemoteFileInfo(it) }
    }

    override fun copyFile(path: String, pid: String): Single<Result<FileInfo2>> {
        val findSingle = remoteFileInfoDatabaseEntityDao.findOptionalByPathAndName(path, pid).map(::toRemoteFileInfo)
        return findSingle.to(createUpstreamFunction())
    }

    override fun fetchFolder(config: GetDirConfig): Single<Result<RemoteDirWithCollatedName>> {
        val maybe = remoteFileInfoDatabaseEntityDao.findOptionalByPath(config.dirPath).filter(DirectoryEntityFilter).flatMapSingle { node ->
            remoteFileInfoDatabaseEntityDao.findByKey(ParentFileQuery(node.id, config).build()).map { children ->
                buildNodeWithChildren(node, children)
            }
        }
        return maybe.to(createUpstreamFunction())
    }

    override fun listChildren(path: String, offset: Int, sortType: SortType): Single<Int> =
        remoteFileInfoDatabaseEntityDao.findOptionalByUploadDir(path).flatMapSingle { id ->
            remoteFileInfoDatabaseEntityDao.observeByKey(PagedFileSqlQuery(sortType, id, offset).build())
        }.toSingle()

    override fun uploadPart(dir: RemoteDir): Single<Long> = Single.fromCallable {
        upsertFileWithChildren(dir.info, dir.children as List<FileInfo2>)
    }

    /**
     * Children are deleted before the row itself, keyed by the same path.
     */
    override fun removeFile(path: String): Completable = Completable.fromAction {
        remoteFileInfoDatabaseEntityDao.deleteChildrenByPath(path)
        remoteFileInfoDatabaseEntityDao.deleteByPath(path)
    }

    override fun createFolder(fileInfo: FileInfo2): Single<Result<FileInfo2>> {
        // A non-null pid narrows the lookup to path plus pid; without it the lookup uses the path
        // alone.
        return fileInfo.pid?.let { copyFile(fileInfo.path, it) }
            ?: getThumbnail(fileInfo.path)
    }

    override fun deleteFolder(fileInfo: FileInfo2): Completable = Completable.fromAction {
        remoteFileInfoDatabaseEntityDao.deleteChildrenByPath(fileInfo.path)
        remoteFileInfoDatabaseEntityDao.deleteByPath(fileInfo.path)
    }

    override fun searchFiles(dirPath: String): Observable<Long> =
        remoteFileInfoDatabaseEntityDao.observeByPath(dirPath)

    override fun getThumbnail(path: String): Single<Result<FileInfo2>> =
        remoteFileInfoDatabaseEntityDao.findOptionalByPath(path).map(::toRemoteFileInfo).to(createUpstreamFunction())

    override fun getShareLink(path: String): Single<Result<RemoteDir>> {
        val directoryLookup = remoteFileInfoDatabaseEntityDao.findOptionalByPath(path)
        // Unlike getFolderInfo, this loads every row under the node's id, not a filtered or sorted
        // subset from ParentFileQuery; a node the filter rejects gives an absent Result.
        return directoryLookup.filter(DirectoryEntityFilter).flatMapSingle { node ->
            remoteFileInfoDatabaseEntityDao.findByJobId(node.id).map { children -> buildDirectoryWithChildren(node, children) }
        }.to(createUpstreamFunction())
    }

    override fun getRevisions(fileInfo: FileInfo2): Single<Long> = Single.fromCallable {
        upsertFileInfo(fileInfo)
    }

    override fun moveFile(path: String, name: String): Single<FileInfo2> =
        remoteFileInfoDatabaseEntityDao.findByPathAndName(path, name).map(::toRemoteFileInfo)

    override fun listTrash(path: String): Observable<FileInfo2> =
        remoteFileInfoDatabaseEntityDao.observeByParent(path).map(::toRemoteFileInfo)

    override fun emptyTrash(): Completable = Completable.fromAction {
        remoteFileInfoDatabaseEntityDao.deleteAll()
    }

    /**
     * Callers must pass lists of FileInfo2; the unchecked casts below fail with ClassCastException
     * only when an element is read.
     */
    override fun updateItems(
        createFileInfos: List<*>,
        updateFileInfos: List<*>,
        deleteFileInfos: List<*>
    ) {
        // Rows whose path passes isValid keep the parentId from the mapper; any other row gets the
        // hash of its transformed path.
        val createEntities = (createFileInfos as List<FileInfo2>).map { info ->
            if (evmelixPathUtils.isValid(info.path)) {
                buildEntity(info)
            } else {
                buildEntity(info).copy(parentId = parentIdOf(info.path))
            }
        }
        // Updates always take parentIdOf, so a valid path here gets parentId 0 rather than the
        // mapper's value.
        val updateEntities = (updateFileInfos as List<FileInfo2>).map { info ->
            buildEntity(info).copy(parentId = parentIdOf(info.path))
        }
        val deleteEntities = buildList {
            addAll((deleteFileInfos as List<FileInfo2>).map { buildEntity(it) })
        }
        // Only applyChanges is inside the try: a RuntimeException from parentIdOf above still
        // reaches the caller, while a failing database write is logged and swallowed.
        try {
            remoteFileInfoDatabaseEntityDao.applyChanges(deleteEntities, createEntities, updateEntities)
        } catch (ex: Exception) {
            Log2.errorWithException(RemoteFileInfoRepository2::class.java.getSimpleName(), ex)
        }
    }

    /**
     * The DAO emits a list on every change; FirstOrEmptyMapper reduces it to its first row or to
     * nothing.
     */
    override fun observeItem(remoteFileInfo: FileInfo2): Observable<FileInfo2> =
        remoteFileInfoDatabaseEntityDao.observeByPathAndName(remoteFileInfo.path, remoteFileInfo.pid).flatMap(FirstOrEmptyMapper).map(::toRemoteFileInfo)

    /**
     * Same lookup as fetchFolder, but children map to plain FileInfo2 rather than collated names.
     */
    override fun getFolderInfo(config: GetDirConfig): Single<Result<RemoteDir>> {
        val directoryLookup = remoteFileInfoDatabaseEntityDao.findOptionalByPath(config.dirPath)
        return directoryLookup.filter(DirectoryEntityFilter).flatMapSingle { node ->
            remoteFileInfoDatabaseEntityDao.findByKey(ParentFileQuery(node.id, config).build()).map { children ->
                buildDirectoryWithChildren(node, children)
            }
        }.to(createUpstreamFunction())
    }

    // Wraps the emitted item in an optional; an empty source yields an empty optional.
    private fun <T : Any> createUpstreamFunction(): MaybeConverter<T, Single<Result<T>>> =
        MaybeConverter { maybe: Maybe<T> ->
            maybe.map { Result.of(it) }
                .switchIfEmpty(Single.just(Result.absent()))
        }

    /**
     * All reads that return FileInfo2 go through this one transformer.
     */
    private fun toRemoteFileInfo(entity: RemoteFileInfoDatabaseEntity): FileInfo2 = remoteFileInfoDatabaseEntityToFileInfoTransformation.transform(entity)

    private fun buildDirectoryWithChildren(
        node: RemoteFileInfoDatabaseEntity,
        children: List<RemoteFileInfoDatabaseEntity>
    ): RemoteDir = RemoteDir(
        toRemoteFileInfo(node),
        children.map { toRemoteFileInfo(it) }
    )

    // Builds a directory with collated names from an entity and its children.
    private fun buildNodeWithChildren(
        node: RemoteFileInfoDatabaseEntity,
        children: List<RemoteFileInfoDatabaseEntity>
    ): RemoteDirWithCollatedName = RemoteDirWithCollatedName(
        databaseEntityToRemoteFileInfoWithCollatedNameTransformation.transform(node),
        children.map { databaseEntityToRemoteFileInfoWithCollatedNameTransformation.transform(it) }
    )

    /**
     * Null id or parentId keeps the mapper's value, so buildEntity(info) is the mapper output
     * unchanged.
     */
    private fun buildEntity(
        fileInfo: FileInfo2,
        id: Long? = null,
        parentId: Long? = null
    ): RemoteFileInfoDatabaseEntity {
        val base = remoteFileInfoToFileInfoDatabaseEntityTransformation.transform(fileInfo)
        return base.copy(id = id ?: base.id, parentId = parentId ?: base.parentId)
    }

    /**
     * The existing row's id and parentId win over whatever the merged info would map to, so an
     * update never moves a row or changes its key.
     */
    private fun updateEntity(
        existing: RemoteFileInfoDatabaseEntity,
        update: FileInfo2
    ): RemoteFileInfoDatabaseEntity {
        val mergedInfo = with(EntityMerger) { toRemoteFileInfo(existing).mergeInfo(update) }
        return buildEntity(mergedInfo, existing.id, existing.parentId)
    }

    /**
     * A valid path is treated as top level with parent 0; otherwise the parent key is the hash of
     * the transformed path, and a null transform throws.
     */
    private fun parentIdOf(path: String): Long = if (evmelixPathUtils.isValid(path)) {
        0L
    } else {
        val transformed = evmelixPathUtils.transform(path)
            ?: throw RuntimeException("Parent path should not be null")
        transformed.hashCode().toLong()
    }

    private fun syncChildren(parentId: Long, files: List<FileInfo2>) {
        // Blocks until the DAO returns, so this must run inside the caller's subscription, as
        // upsertFileWithChildren does.
        val existingChildren = remoteFileInfoDatabaseEntityDao.findByJobId(parentId).blockingGet()
        val inserts = mutableListOf<RemoteFileInfoDatabaseEntity>()
        val updates = mutableListOf<RemoteFileInfoDatabaseEntity>()

        // Each incoming file is matched to an existing child by exact path; children missing from
        // files are left untouched.
        files.forEach { fileInfo ->
            val match = existingChildren.firstOrNull { it.path == fileInfo.path }
            if (match != null) {
                updates += updateEntity(match, fileInfo)
            } else {
                // New children are tied to the parent id passed in, not to parentIdOf of their own
                // path.
                inserts += buildEntity(fileInfo).copy(parentId = parentId)
            }
        }

        // Inserts run before updates, and empty batches skip the DAO call entirely.
        if (inserts.isNotEmpty()) {
            remoteFileInfoDatabaseEntityDao.insertAll(*inserts.toTypedArray())
        }

        if (updates.isNotEmpty()) {
            remoteFileInfoDatabaseEntityDao.updateAll(*updates.toTypedArray())
        }
    }

    /**
     * Synchronized so two uploads of the same path cannot both miss the lookup and insert twice.
     */
    @Synchronized
    private fun upsertFileWithChildren(fileInfo: FileInfo2, files: List<FileInfo2>): Long {
        // For example, a path "a" has hashCode 97, so the lookup key is 97L; "ab" gives 97 * 31 +
        // 98 = 3105L.
        val entityId = fileInfo.path.hashCode().toLong()
        // Reuses the optional converter and then orNull, turning a missing row into null without
        // an exception.
        val existing = remoteFileInfoDatabaseEntityDao.findOptionalByJobId(entityId)
            .to(createUpstreamFunction())
            .blockingGet()
            .orNull()
        val resultId: Long = if (existing != null) {
            val updated = updateEntity(existing, fileInfo)
            // Relies on entity equality, so an upload that changes nothing writes nothing.
            if (updated != existing) {
                remoteFileInfoDatabaseEntityDao.updateAll(updated)
            }
            // The existing row's own id is returned, not the hash key used to find it.
            existing.id
        } else if (evmelixPathUtils.isValid(fileInfo.path)) {
            // A new row takes the id the DAO returns from insert, which then becomes the parent id
            // for its children.
            remoteFileInfoDatabaseEntityDao.insert(buildEntity(fileInfo))
        } else {
            val parentId = parentIdOf(fileInfo.path)
            remoteFileInfoDatabaseEntityDao.insert(buildEntity(fileInfo).copy(parentId = parentId))
        }

        // With no children this just upserts the single row, which is how upsertFileInfo uses it.
        if (files.isNotEmpty()) {
            syncChildren(resultId, files)
        }
        return resultId
    }

    private fun upsertFileInfo(fileInfo: FileInfo2): Long = upsertFileWithChildren(fileInfo, emptyList())

    companion object
}
