/*
 * Builds a `FileToDatabaseMigrationImpl` from a cache file provider, two transformations and two
 * save callbacks. The transformations default to the Room transformation classes. Remote file info
 * rows are inserted through the DAO and their returned `Long` id is passed back to the migration,
 * while share links are inserted through the repository with no result.
 */
package com.belnonex.evmelix.migration.file_to_database_migration

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity
import com.belnonex.evmelix.core.interfaces.actions.Transformation
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity
import app.remotefile.db.RemoteFileInfoDao
import app.sharelink.ShareLinkRepository
import com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntity
import com.belnonex.evmelix.db.room.transformation.RemoteFileInfoToRemoteFileInfoDatabaseEntityTransformation
import com.belnonex.evmelix.db.room.transformation.ShareLinkEntityToShareLinkDatabaseEntityTransformation

import io.reactivex.Single

class FileToDatabaseMigrationFactory @JvmOverloads constructor(
    private val cacheFileProvider: CacheFileProvider,
    private val remoteFileInfoDatabaseEntityDao: RemoteFileInfoDao,
    private val shareLinkDatabaseEntityDao: ShareLinkRepository,
    private val remoteFileInfoToRemoteFileInfoDatabaseEntityTransformation: Transformation<RemoteFileInfo, RemoteFileInfoDatabaseEntity> = RemoteFileInfoToRemoteFileInfoDatabaseEntityTransformation(),
    private val receivedShareEntityToReceivedShareDatabaseEntityTransformation: Transformation<ShareLinkEntity, ShareLinkDatabaseEntity> = ShareLinkEntityToShareLinkDatabaseEntityTransformation()
) {

    /**
     * Each call returns a new migration, so its in-progress flag, subscription and registered
     * actions are not shared with migrations from earlier calls.
     */
    fun create(): FileToDatabaseMigration {
        return FileToDatabaseMigrationImpl(
            cacheFileProvider,
            remoteFileInfoToRemoteFileInfoDatabaseEntityTransformation,
            receivedShareEntityToReceivedShareDatabaseEntityTransformation,
            { remoteFileInfoDatabaseEntity ->
                saveDatabaseEntity { remoteFileInfoDatabaseEntityDao.insert(remoteFileInfoDatabaseEntity) }
            },
            { shareLinkDatabaseEntity ->
                shareLinkDatabaseEntityDao.insert(shareLinkDatabaseEntity)
            }
        )
    }

    /**
     * `blockingGet` holds the calling thread until `block` returns, so the migration gets the
     * inserted id synchronously on its own worker thread, and an exception from `block` surfaces
     * from this call.
     */
    private fun saveDatabaseEntity(block: () -> Long): Long {
        return Single.fromCallable { block() }.blockingGet()
    }
}
