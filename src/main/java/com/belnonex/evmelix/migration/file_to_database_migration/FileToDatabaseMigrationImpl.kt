/*
 * Moves a cached tree of remote file entries and their share links into the database on the RxJava
 * io scheduler. When it finishes, it deletes the cache file and runs every registered completion
 * action. `migrate()` starts work only when a cache file exists and no run is active; otherwise it
 * runs the actions at once. A volatile flag and the current subscription track whether a run is
 * active.
 */
package com.belnonex.evmelix.migration.file_to_database_migration

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity
import com.belnonex.evmelix.core.interfaces.actions.Action
import com.belnonex.evmelix.core.interfaces.actions.Transformation
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity
import com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntity

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList

class FileToDatabaseMigrationImpl(
    private val cacheFileProvider: CacheFileProvider,
    private val remoteFileInfoTransformer: Transformation<RemoteFileInfo, RemoteFileInfoDatabaseEntity>,
    private val shareLinkTransformer: Transformation<ShareLinkEntity, ShareLinkDatabaseEntity>,
    private val saveRemoteFileInfoDatabaseEntity: (RemoteFileInfoDatabaseEntity) -> Long,
    private val saveShareLinkDatabaseEntity: (ShareLinkDatabaseEntity) -> Unit
) : FileToDatabaseMigration {

    /**
     * Written on the io thread when a run ends and read by callers on other threads, so it must be
     * visible across threads.
     */
    @Volatile
    private var migrationIsInProgress = false

    override fun getMigrationIsInProgress(): Boolean = migrationIsInProgress

    /**
     * Starts out already disposed, so the first `migrate()` treats the migration as not yet
     * started.
     */
    private var migrationDisposable: Disposable = Disposables.disposed()

    /**
     * Copy-on-write lets `notifyOnCompleteActions` iterate a snapshot on the io thread while other
     * threads add or remove actions.
     */
    private val onCompleteActions = CopyOnWriteArrayList<Action>()

    override fun addOnCompleteMigrationAction(action: Action) {
        // Registering the same action twice still runs it only once per notification.
        if (onCompleteActions.contains(action).not()) {
            onCompleteActions.add(action)
        }
    }

    override fun removeOnCompleteMigrationAction(action: Action) {
        onCompleteActions.remove(action)
    }

    /**
     * When the cache file is missing or a run is already active, the actions execute immediately
     * on the caller's thread.
     */
    override fun migrate() {
        if (shouldStartMigration()) {
            if (isMigrationNotStartedYet()) {
                migrationDisposable = startMigration()
            }
        } else {
            notifyOnCompleteActions()
        }
    }

    private fun isMigrationNotStartedYet(): Boolean {
        return migrationDisposable.isDisposed
    }

    private fun startMigration(): Disposable {
        // Set before subscribing, so a `migrate()` call arriving while the work is scheduled sees
        // a run in progress.
        migrationIsInProgress = true
        return Completable.create { emitter ->
            migrate(listOf(ItemBundle(fileInfo = cacheFileProvider.cache)))
            // Reached only if the traversal finished without throwing; on an error the cache file
            // is kept.
            cacheFileProvider.deleteCacheFile()
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Both outcomes clear the flag and notify the actions on the io thread.
                    migrationIsInProgress = false
                    notifyOnCompleteActions()
                },
                { throwable ->
                    throwable.printStackTrace()
                    migrationIsInProgress = false
                    notifyOnCompleteActions()
                }
            )
    }

    // Saves the cached tree level by level, linking each child to its saved parent's id
    private fun migrate(itemsBundle: List<ItemBundle>) {
        // Breadth-first: each pass saves one level and collects the next. For example, a root
        // saved with id 5 yields children bundled with parent 5, and those are saved in the next
        // pass.
        var nextStepBundle = itemsBundle
        while (true) {
            val currentStepBundle = mutableListOf<ItemBundle>()
            nextStepBundle.forEach { itemBundle ->
                val itemCache = itemBundle.fileInfo
                // The id returned by the save becomes the parent id for this item's share links
                // and children.
                val parentId = saveRemoteFileInfoDatabaseEntity(
                    transformRemoteFileInfoToDatabaseEntity(itemCache, itemBundle.parentId)
                )
                // Each share is stored with the owning item's path and database id in place of the
                // transformer's values.
                itemCache.shares?.forEach { remoteFileInfo ->
                    saveShareLinkDatabaseEntity(
                        shareLinkTransformer.transform(remoteFileInfo)
                            .copy(path = itemCache.path, parentRemoteFileInfoId = parentId)
                    )
                }
                // A null child list marks a leaf, and children that are not `RemoteFileInfo` are
                // skipped.
                itemCache.childs?.let { childs ->
                    childs.forEach { remoteFileInfo ->
                        if (remoteFileInfo is RemoteFileInfo) {
                            currentStepBundle.add(ItemBundle(remoteFileInfo, parentId))
                        }
                    }
                }
            }
            // The loop ends once a level produces no children.
            if (currentStepBundle.isEmpty()) {
                break
            } else {
                nextStepBundle = currentStepBundle
            }
        }
    }

    private fun shouldStartMigration(): Boolean {
        return cacheFileProvider.isCacheFileExist() && migrationIsInProgress.not()
    }

    private fun notifyOnCompleteActions() {
        for (onCompleteAction in onCompleteActions) {
            onCompleteAction.execute()
        }
    }

    private fun transformRemoteFileInfoToDatabaseEntity(
        remoteFileInfo: RemoteFileInfo,
        nullableParentId: Long?
    ): RemoteFileInfoDatabaseEntity {
        return remoteFileInfoTransformer.transform(remoteFileInfo)
            .let { remoteFileInfoDatabaseEntity ->
                if (nullableParentId != null) {
                    // Only the root has a null parent id, so it keeps whatever parent id the
                    // transformer produced.
                    remoteFileInfoDatabaseEntity.copy(parentId = nullableParentId)
                } else {
                    remoteFileInfoDatabaseEntity
                }
            }
    }

    /**
     * `parentId` defaults to null, which marks the root bundle.
     */
    private data class ItemBundle(val fileInfo: RemoteFileInfo, val parentId: Long? = null)
}
