/*
 * Pairs a Room DAO with a second FileRepository used as a cache. Each write is wrapped in
 * Completable.fromCallable, so it runs only when subscribed. It calls the cache's matching method
 * first, then the DAO. observeFiles reads the cache first. observeChanges and getLiveData map DAO
 * streams through toSourceFolders.
 */
package app.domain.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import autoupload.AutoUploadFolderDao
import com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadFolderDatabaseEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
class DatabaseAutoUploadRepository(
  private val dao: AutoUploadFolderDao,
  private val cachedAutoUploadRepository: FileRepository
) : FileRepository {

  /**
   * When subscribed, this calls the cache's getFiles and then empties the table through
   * dao.deleteAll.
   */
  override fun getFiles(): Completable =
    Completable.fromCallable {
      cachedAutoUploadRepository.getFiles()
      dao.deleteAll()
    }

  // Falls back to the database when the cache is empty.
  override fun observeFiles(): Single<List<AutoUploadSourceFolder>> =
    cachedAutoUploadRepository.observeFiles()
      .flatMap { cachedSourceFolders ->
        if (cachedSourceFolders.isNotEmpty()) {
          Single.just(cachedSourceFolders)
        } else {
          // Example: a cache result of two folders is returned as is without touching the DAO. An
          // empty cache result leads to dao.getAll, whose rows are mapped and handed to the
          // cache's saveFiles.
          dao.getAll()
            .map { toSourceFolders(it) }
            .doOnSuccess { vFolders -> cachedAutoUploadRepository.saveFiles(vFolders) }
        }
      }

  override fun saveFiles(autoUploadSourceFolders: List<AutoUploadSourceFolder>): Completable =
    Completable.fromCallable {
      cachedAutoUploadRepository.saveFiles(autoUploadSourceFolders)
      // Builds the entities inline, with the same four-field copy that toEntities performs.
      dao.updateAll(autoUploadSourceFolders.map {
        AutoUploadFolderDatabaseEntity(
          folderUri = it.folderUri,
          folderName = it.folderName,
          selectionDate = it.selectionDate,
          isAutoUploadable = it.isAutoUploadable
        )
      })
    }

  override fun observeChanges(): Observable<List<AutoUploadSourceFolder>> =
    dao.observeFolders()
      .map { toSourceFolders(it) }

  override fun deleteFiles(foldersToDelete: List<AutoUploadSourceFolder>): Completable =
    Completable.fromCallable {
      cachedAutoUploadRepository.deleteFiles(foldersToDelete)
      dao.insertAll(toEntities(foldersToDelete))
    }

  override fun renameFile(sourceFolder: AutoUploadSourceFolder): Completable =
    Completable.fromCallable {
      cachedAutoUploadRepository.renameFile(sourceFolder)
      // Only the single entity built from sourceFolder is passed to the DAO, with all four fields
      // copied.
      dao.insert(
        AutoUploadFolderDatabaseEntity(
          folderUri = sourceFolder.folderUri,
          folderName = sourceFolder.folderName,
          selectionDate = sourceFolder.selectionDate,
          isAutoUploadable = sourceFolder.isAutoUploadable
        )
      )
    }

  /**
   * This uses the lifecycle map, so the conversion runs each time observeFolderCount's LiveData
   * emits a list of entities.
   */
  override fun getLiveData(): LiveData<List<AutoUploadSourceFolder>> =
    dao.observeFolderCount()
      .map { toSourceFolders(it) }
}
