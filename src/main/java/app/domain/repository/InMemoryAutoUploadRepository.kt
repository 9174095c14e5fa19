/*
 * Keeps the folders in one in-memory list that each write replaces with a new list. Writes are
 * Completable.fromAction blocks that run on subscription. Reads capture the list held when the
 * read method is called.
 */
package app.domain.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
class InMemoryAutoUploadRepository : FileRepository {

  /**
   * This list is only ever reassigned, never changed in place, so lists handed out earlier stay as
   * they were.
   */
  private var folders: List<AutoUploadSourceFolder> = emptyList()

  override fun getFiles(): Completable =
    Completable.fromAction { folders = emptyList() }

  /**
   * Captures the list as it is at call time. Later saves do not reach an already-created Single.
   */
  override fun observeFiles(): Single<List<AutoUploadSourceFolder>> =
    Single.just(folders)

  override fun saveFiles(autoUploadSourceFolders: List<AutoUploadSourceFolder>): Completable =
    Completable.fromAction { folders = autoUploadSourceFolders }

  override fun observeChanges(): Observable<List<AutoUploadSourceFolder>> =
    Observable.just(folders)

  override fun deleteFiles(foldersToDelete: List<AutoUploadSourceFolder>): Completable =
    Completable.fromAction {
      // removeAll compares with data-class equality, so a folder with the same URI but a different
      // name or flag stays.
      folders = folders.toMutableList().apply { removeAll(foldersToDelete) }
    }

  override fun renameFile(sourceFolder: AutoUploadSourceFolder): Completable =
    Completable.fromAction {
      folders = folders.map {
        // Entries are matched by folderUri alone, and the match is replaced whole. If no URI
        // matches, the list is unchanged.
        if (it.folderUri == sourceFolder.folderUri) sourceFolder else it
      }
    }

  /**
   * Each call creates a new LiveData holding the current list, and later writes do not update it.
   */
  override fun getLiveData(): LiveData<List<AutoUploadSourceFolder>> =
    MutableLiveData(folders)
}
