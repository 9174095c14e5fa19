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
import qq.b_2
import qq.m_2
import qq.s_2
import qq.v_2
import qq.z_2
import settings.keys.CipherTransform
import tq.h_2
import Ue.d_2

class RemoteFileInfoRepository2(
    private val remoteFileInfoDatabaseEntityDao: RemoteFileInfoDao,
    private val evmelixPathUtils: CipherTransform,
    private val remoteFileInfoDatabaseEntityToFileInfoTransformation: Transformer<RemoteFileInfoDatabaseEntity, FileInfo2>,
    private val remoteFileInfoToFileInfoDatabaseEntityTransformation: Transformer<FileInfo2, RemoteFileInfoDatabaseEntity>,
    private val databaseEntityToRemoteFileInfoWithCollatedNameTransformation: Transformer<RemoteFileInfoDatabaseEntity, CollatedDirInfo>
) : RemoteResourceService {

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
    private object FirstOrEmptyMapper : h_2<List<RemoteFileInfoDatabaseEntity>, v_2<RemoteFileInfoDatabaseEntity>> {
        override fun apply(input: List<RemoteFileInfoDatabaseEntity>): v_2<RemoteFileInfoDatabaseEntity> =
            if (input.isEmpty()) s_2.b0() else s_2.z0(input.first())
    }

    override fun clearCache(): b_2 = b_2.w {
        remoteFileInfoDatabaseEntityDao.clearAll()
    }

    override fun deleteAll(vararg fileInfo: FileInfo2): b_2 = b_2.w {
        updateItems(emptyList(), listOf(*fileInfo), emptyList())
    }

    override fun renameFolder(
        parentPath: String,
        fileExtension: String
    ): z_2<List<FileInfo2>> {
        // The first key is the hash of parentPath, the same id scheme used when directory rows are
        // upserted.
        return remoteFileInfoDatabaseEntityDao.findByJobIdAndPath(parentPath.hashCode().toLong(), fileExtension).D { rows ->
            rows.map { toRemoteFileInfo(it) }
        }
    }

    override fun getSyncStatus(): z_2<List<FileInfo2>> = remoteFileInfoDatabaseEntityDao.getAll().D { rows ->
        rows.map { toRemoteFileInfo(it) }
    }

    override fun copyFile(path: String, pid: String): z_2<d_2<FileInfo2>> {
        val findSingle = remoteFileInfoDatabaseEntityDao.findOptionalByPathAndName(path, pid).A(::toRemoteFileInfo)
        return findSingle.O(createUpstreamFunction())
    }

    override fun fetchFolder(config: GetDirConfig): z_2<d_2<RemoteDirWithCollatedName>> {
        // Only rows passing DirectoryEntityFilter continue; a plain file at this path ends in an
        // empty optional.
        val maybe = remoteFileInfoDatabaseEntityDao.findOptionalByPath(config.dirPath).q(DirectoryEntityFilter).u { node ->
            remoteFileInfoDatabaseEntityDao.findByKey(ParentFileQuery(node.id, config).build()).D { children ->
                buildNodeWithChildren(node, children)
            }
        }
        return maybe.O(createUpstreamFunction())
    }

    override fun listChildren(path: String, offset: Int, sortType: SortType): z_2<List<FileInfo2>> =
        remoteFileInfoDatabaseEntityDao.findOptionalByUploadDir(path).u { id ->
            remoteFileInfoDatabaseEntityDao.observeByKey(PagedFileSqlQuery(sortType, id, offset).build())
        }.R()

    override fun uploadPart(dir: RemoteDir): z_2<Long> = z_2.z {
        upsertFileWithChildren(dir.info, dir.children)
    }

    /**
     * Children are removed before the entry itself, both keyed by the same path.
     */
    override fun removeFile(path: String): b_2 = b_2.w {
        remoteFileInfoDatabaseEntityDao.deleteChildrenByPath(path)
        remoteFileInfoDatabaseEntityDao.deleteByPath(path)
    }

    override fun createFolder(fileInfo: FileInfo2): z_2<d_2<FileInfo2>> {
        // With a pid the lookup uses path and pid; without one it falls back to a path-only
        // lookup.
        return fileInfo.pid?.let { copyFile(fileInfo.path, it) }
            ?: getThumbnail(fileInfo.path)
    }

    override fun deleteFolder(fileInfo: FileInfo2): b_2 = b_2.w {
        remoteFileInfoDatabaseEntityDao.deleteChildrenByPath(fileInfo.path)
    }

    override fun searchFiles(dirPath: String): s_2<List<RemoteFileInfoDatabaseEntity>> =
        remoteFileInfoDatabaseEntityDao.observeByPath(dirPath)

    override fun getThumbnail(path: String): z_2<d_2<FileInfo2>> =
        remoteFileInfoDatabaseEntityDao.findOptionalByPath(path).A(::toRemoteFileInfo).O(createUpstreamFunction())

    override fun getShareLink(path: String): z_2<d_2<RemoteDir>> {
        val directoryLookup = remoteFileInfoDatabaseEntityDao.findOptionalByPath(path)
        return directoryLookup.q(DirectoryEntityFilter).u { node ->
            remoteFileInfoDatabaseEntityDao.findByJobId(node.id).D { children -> buildDirectoryWithChildren(node, children) }
        }.O(createUpstreamFunction())
    }

    override fun getRevisions(fileInfo: FileInfo2): z_2<Long> = z_2.z {
        upsertFileInfo(fileInfo)
    }

    override fun moveFile(path: String, name: String): z_2<FileInfo2> =
        remoteFileInfoDatabaseEntityDao.findByPathAndName(path, name).D(::toRemoteFileInfo)

    override fun listTrash(path: String): s_2<FileInfo2> =
        remoteFileInfoDatabaseEntityDao.observeByParent(path).C0(::toRemoteFileInfo)

    override fun emptyTrash(): b_2 = b_2.w {
        remoteFileInfoDatabaseEntityDao.deleteAll()
    }

    override fun updateItems(
        createFileInfos: List<FileInfo2>,
        updateFileInfos: List<FileInfo2>,
        deleteFileInfos: List<FileInfo2>
    ) {
        // Paths that isValid accepts keep the mapper's parentId; all others get one derived from
        // the path.
        val createEntities = createFileInfos.map { info ->
            if (evmelixPathUtils.isValid(info.path)) {
                buildEntity(info)
            } else {
                buildEntity(info).copy(parentId = parentIdOf(info.path))
            }
        }
        val updateEntities = updateFileInfos.map { info ->
            buildEntity(info).copy(parentId = parentIdOf(info.path))
        }
        val deleteEntities = buildList {
            addAll(deleteFileInfos.map { buildEntity(it) })
        }
        // Failures are logged and swallowed, so callers such as deleteAll complete normally even
        // if nothing was written.
        try {
            // Deletes, creates and updates go to the DAO together in a single call.
            remoteFileInfoDatabaseEntityDao.applyChanges(deleteEntities, createEntities, updateEntities)
        } catch (ex: Exception) {
            Log2.errorWithException(RemoteFileInfoRepository2::class.java.getSimpleName(), ex)
        }
    }

    override fun observeItem(remoteFileInfo: FileInfo2): s_2<FileInfo2> =
        remoteFileInfoDatabaseEntityDao.observeByPathAndName(remoteFileInfo.path, remoteFileInfo.pid).i0(FirstOrEmptyMapper).C0(::toRemoteFileInfo)

    override fun getFolderInfo(config: GetDirConfig): z_2<d_2<RemoteDir>> {
        val directoryLookup = remoteFileInfoDatabaseEntityDao.findOptionalByPath(config.dirPath)
        return directoryLookup.q(DirectoryEntityFilter).u { node ->
            remoteFileInfoDatabaseEntityDao.findByKey(ParentFileQuery(node.id, config).build()).D { children ->
                buildDirectoryWithChildren(node, children)
            }
        }.O(createUpstreamFunction())
    }

    // Wraps the emitted item in an optional; an empty source yields an empty optional.
    private fun <T : Any> createUpstreamFunction(): (m_2<T>) -> z_2<d_2<T>> =
        { maybe ->
            maybe.A { d_2.f(it) }
                .N(z_2.C(d_2.a()))
        }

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

    private fun buildEntity(
        fileInfo: FileInfo2,
        id: Long? = null,
        parentId: Long? = null
    ): RemoteFileInfoDatabaseEntity {
        val base = remoteFileInfoToFileInfoDatabaseEntityTransformation.transform(fileInfo)
        // Explicit id or parentId win; null keeps whatever the mapper produced.
        return base.copy(id = id ?: base.id, parentId = parentId ?: base.parentId)
    }

    private fun updateEntity(
        existing: RemoteFileInfoDatabaseEntity,
        update: FileInfo2
    ): RemoteFileInfoDatabaseEntity {
        // Merges the stored state with the update, then keeps the stored id and parentId so the
        // row stays under the same key and parent.
        val mergedInfo = EntityMerger.mergeInfo(toRemoteFileInfo(existing), update)
        return buildEntity(mergedInfo, existing.id, existing.parentId)
    }

    /**
     * A path that isValid accepts gets parent id 0; any other path uses the hash of its
     * transformed form, matching the hash-of-path ids used for stored rows.
     */
    private fun parentIdOf(path: String): Long = if (evmelixPathUtils.isValid(path)) {
        0L
    } else {
        // A null transform result fails the whole operation instead of storing a row with no
        // parent.
        val transformed = evmelixPathUtils.transform(path)
            ?: throw RuntimeException("Parent path should not be null")
        transformed.hashCode().toLong()
    }

    private fun syncChildren(parentId: Long, files: List<FileInfo2>) {
        // Blocks until the stored children are loaded, so this runs on the caller's thread.
        val existingChildren = remoteFileInfoDatabaseEntityDao.findByJobId(parentId).g()
        val inserts = mutableListOf<RemoteFileInfoDatabaseEntity>()
        val updates = mutableListOf<RemoteFileInfoDatabaseEntity>()

        files.forEach { fileInfo ->
            val match = existingChildren.firstOrNull { it.path == fileInfo.path }
            if (match != null) {
                updates += updateEntity(match, fileInfo)
            } else {
                // New children get the directory's id as parentId so later lookups by that id
                // return them.
                inserts += buildEntity(fileInfo).copy(parentId = parentId)
            }
        }

        // Empty lists are skipped, so the DAO is never called with no rows.
        if (inserts.isNotEmpty()) {
            remoteFileInfoDatabaseEntityDao.insertAll(*inserts.toTypedArray())
        }

        if (updates.isNotEmpty()) {
            remoteFileInfoDatabaseEntityDao.updateAll(*updates.toTypedArray())
        }
    }

    /**
     * Serialised so two upserts of one path cannot both miss the lookup and both insert.
     */
    @Synchronized
    private fun upsertFileWithChildren(fileInfo: FileInfo2, files: List<FileInfo2>): Long {
        // The row id is the hash of the path, so equal paths map to one row and the lookup by this
        // id finds an earlier insert.
        val entityId = fileInfo.path.hashCode().toLong()
        val existing = remoteFileInfoDatabaseEntityDao.findOptionalByJobId(entityId)
            .O(createUpstreamFunction())
            .g()
            .i()
        val resultId: Long = if (existing != null) {
            val updated = updateEntity(existing, fileInfo)
            // Writes only when the merge changed something, so an unchanged directory causes no
            // update.
            if (updated != existing) {
                remoteFileInfoDatabaseEntityDao.updateAll(updated)
            }
            existing.id
        } else if (evmelixPathUtils.isValid(fileInfo.path)) {
            remoteFileInfoDatabaseEntityDao.insert(buildEntity(fileInfo))
        } else {
            val parentId = parentIdOf(fileInfo.path)
            remoteFileInfoDatabaseEntityDao.insert(buildEntity(fileInfo).copy(parentId = parentId))
        }

        // With no children given, existing child rows are left as they are; nothing is deleted
        // here.
        if (files.isNotEmpty()) {
            syncChildren(resultId, files)
        }
        return resultId
    }

    private fun upsertFileInfo(fileInfo: FileInfo2): Long = upsertFileWithChildren(fileInfo, emptyList())

    companion object
}
