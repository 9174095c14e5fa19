/*
 * Writes a freshly loaded folder into the local cache and then refreshes its share links. When a
 * cached copy exists, its entries are merged against the loaded ones and the resulting inserts,
 * updates and deletes are applied; the merger's result cache is cleared afterwards. An entry
 * deleted and re-inserted under the same id is treated as a move in file storage and favorites.
 * Without a cached copy the folder is simply uploaded. Share link merging runs after whichever
 * path completes.
 */
package app.directory.loader

import app.functional.Transformer
import app.model.CollatedDirInfo
import app.model.FileInfo2
import app.model.RemoteDir
import app.model.RemoteDirWithCollatedName
import app.model.RemoteDirWithShares
import app.remote.api.RemoteFileService
import app.remote.api.RemoteResourceService
import app.result.Result
import app.storage3.FileStorage
import app.sync.diff.EntityChange
import app.sync.diff.ListMerger
import app.throttle.MergerResultCacheCleaner
import files.sharing.LibraryRepository
import io.reactivex.rxjava3.core.Completable

class UpdateFolderInCache(
    private val localFileInfoSource: RemoteResourceService,
    private val localShareLinkSource: LibraryRepository,
    private val favoritesFileInfoRepository: RemoteFileService,
    private val cacheManager: FileStorage,
    private val cacheMerger: ListMerger,
    private val cacheInvalidator: MergerResultCacheCleaner
) : Transformer<UpdateFolderInCache.Input, Completable> {

    /**
     * The merge itself is computed inside mergeAndSave when execute is called, not on
     * subscription. Only applying its changes waits for subscription.
     */
    override fun execute(input: Input): Completable =
        input.optionalCachedDir.map { mergeAndSave(it, input.loadedDirWithShares.dir) }
            .orElseGet {
                saveFolderInfo(input.loadedDirWithShares.dir)
            }
            .andThen(updateShareLinks(input.loadedDirWithShares))

    private fun applyMergedChanges(list: List<EntityChange>) {
        val inserts = mutableListOf<FileInfo2>()
        val deletes = mutableListOf<FileInfo2>()
        val updates = mutableListOf<FileInfo2>()

        list.forEach { change ->
            when (change) {
                is EntityChange.Insert -> {
                    inserts.add(change.entity)
                }
                is EntityChange.Update -> {
                    updates.add(change.entity)
                }
                is EntityChange.Delete -> {
                    deletes.add(change.entity)
                }
            }
        }

        // Runs before updateItems so that an entry deleted and re-inserted under the same id has
        // its stored file and favorite follow it.
        updateCollatedNames(inserts, deletes)

        localFileInfoSource.updateItems(inserts, updates, deletes)
    }

    /**
     * list1 holds the inserts and list the deletes, compared in nested loops, so the cost grows
     * with inserts times deletes. Example: a delete at a/x and an insert at a/y with the same id
     * move the stored file from a/x to a/y and re-point the favorite. With equal paths only the
     * favorite is re-pointed.
     */
    private fun updateCollatedNames(list1: List<FileInfo2>, list: List<FileInfo2>) {
        list.forEach { file ->
            list1.forEach { innerFile ->
                if (file.id == innerFile.id) {
                    if (file.path != innerFile.path) {
                        cacheManager.moveFile(file, innerFile)
                    }
                    favoritesFileInfoRepository.moveItem(file, innerFile)
                }
            }
        }
    }

    private fun saveFolderInfo(dir: RemoteDir): Completable =
        localFileInfoSource.uploadPart(dir).ignoreElement()

    private fun mergeAndSave(cachedDir: RemoteDirWithCollatedName, loadedDir: RemoteDir): Completable {
        // The folder's own info is appended to its children on both sides, so changes to the
        // folder itself are merged too.
        val cache = cachedDir.children as List<CollatedDirInfo> + cachedDir.info
        val new = loadedDir.children as List<FileInfo2> + loadedDir.info

        val mergeResult = cacheMerger.mergeItems(cache, new)

        // Clearing the merger's result cache is chained after the changes are applied, so it
        // follows only a successful write.
        return Completable.fromAction {
            applyMergedChanges(mergeResult)
        }
            .andThen(cacheInvalidator.clearFileInfoCache(mergeResult))
    }

    private fun updateShareLinks(loadedDir: RemoteDirWithShares): Completable {
        val dir = loadedDir.dir
        // Child and folder shares are merged as one list against the paths of every loaded child
        // plus the folder itself.
        val cache = loadedDir.childShares + loadedDir.dirShares

        val paths = (dir.children as List<FileInfo2> + dir.info).map { it.path }

        return localShareLinkSource.loadMerged(paths, cache)
    }

    /**
     * An empty optionalCachedDir means there is no cached copy, which makes execute do a plain
     * upload instead of a merge.
     */
    data class Input(
        val loadedDirWithShares: RemoteDirWithShares,
        val optionalCachedDir: Result<RemoteDirWithCollatedName>
    )
}
