/*
 * Keeps the current item of a CurrentFiles list in step with updates from a remote resource
 * service and emits a new CurrentFiles whenever that item changes. A MutableStateFlow holds the
 * latest item, and each new value restarts observation of that item. Cached items take the
 * revision of the matching root entry. Accepted updates are written back into the state flow and
 * into the list at currentItemIndex, and the unchanged input is emitted before any update.
 */
package app.data.repo

import app.files.model.CurrentFiles
import app.files.model.PreOpenPageItem
import app.model.FileInfo2
import app.remote.api.RemoteFileService
import app.remote.api.RemoteResourceService
import app.util3.PathUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow

class FileSyncRepository(private val localFileInfoSource: RemoteResourceService,
                         private val favoritesFileInfoRepository: RemoteFileService) {

  private fun observeFavoriteInfo(info: FileInfo2): Observable<FileInfo2> {
    val isFavorites = favoritesFileInfoRepository.isCached(info)
    return if (isFavorites) {
      // Takes over the revision of the favorite with the same path, if there is one
      (favoritesFileInfoRepository.listRoots() as Single<*>).map { existedFiles ->
        val favorite = (existedFiles as List<FileInfo2>).firstOrNull { it.path == info.path }
        favorite?.let { info.copy(revision = it.revision) } ?: info
      }.toObservable()
    } else {
      Observable.just(info)
    }
  }

  /**
   * Example: with fileId "a", an update whose id is "a" matches; an update with a null id matches
   * only if its parent directory equals parentPath.
   */
  private fun matchesFileInfo(info: FileInfo2, fileId: String?, parentPath: String?) = info.id != null && info.id == fileId ||
    PathUtils.getParentDirPath(info.path) == parentPath

  fun observeCurrentFiles(currentFiles: CurrentFiles): Flow<CurrentFiles> {
    // With no current item, the input is emitted once and nothing is observed.
    val currentItem = currentFiles.currentItem ?: return flowOf(currentFiles)
    val fileId = currentItem.fileInfo.id
    val parentPath = PathUtils.getParentDirPath(currentItem.fileInfo.path)
    val currentFile = MutableStateFlow(currentItem)

    // An accepted item written to currentFile restarts transformLatest on it. The filter against
    // currentFile.value drops repeats, including the item re-emitted on failure.
    return currentFile.transformLatest { item ->
      // On failure the item itself is emitted again
      emitAll((localFileInfoSource.observeItem(item.fileInfo) as Observable<*>).flatMap { observeFavoriteInfo(it as FileInfo2) }
        .map { info -> PreOpenPageItem(info) }
        .onErrorReturnItem(item)
        .asFlow())
    }
      .filter { it != currentFile.value && matchesFileInfo(it.fileInfo, fileId, parentPath) }
      .onEach { currentFile.value = it }
      .map { newItem ->
        val items = currentFiles.items.toMutableList().apply { this[currentFiles.currentItemIndex] = newItem }
        // The list is a copy, so the input CurrentFiles is left unchanged and each emission
        // replaces only the current index.
        currentFiles.copy(items = items)
      }
      .onStart { emit(currentFiles) }
  }
}
