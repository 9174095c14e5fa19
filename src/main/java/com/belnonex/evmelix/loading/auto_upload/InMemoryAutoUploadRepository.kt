/*
 * Keeps the auto-upload source folders in one in-memory list that every write replaces as a whole.
 * Writes are Completables that change the list only when subscribed. Reads wrap the list as it
 * stands at the moment the read method is called, not when the result is subscribed to.
 */
package com.belnonex.evmelix.loading.auto_upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable.fromAction
import io.reactivex.Observable
import io.reactivex.Single

class InMemoryAutoUploadRepository : AutoUploadRepository {

    private var sourceFolders: List<AutoUploadSourceFolder> = emptyList()

    override fun saveSourceFolders(autoUploadSourceFolders: List<AutoUploadSourceFolder>) = fromAction {
        sourceFolders = autoUploadSourceFolders
    }

    override fun getSourceFolders() = Single.just(this.sourceFolders)

    override fun getSourceFoldersLiveData(): LiveData<List<AutoUploadSourceFolder>> = MutableLiveData<List<AutoUploadSourceFolder>>(sourceFolders)

    override fun observeSourceFolders() = Observable.just(sourceFolders)

    override fun replaceSourceFolder(sourceFolder: AutoUploadSourceFolder) = fromAction {
        // Swaps in the folder whose folderUri matches. With no match the list stays the same and
        // nothing is added.
        sourceFolders = sourceFolders.map { if (it.folderUri == sourceFolder.folderUri) sourceFolder else it }.toList()
    }

    override fun deleteSourceFolders(foldersToDelete: List<AutoUploadSourceFolder>) = fromAction {
        sourceFolders = sourceFolders.toMutableList().apply {
            removeAll(foldersToDelete)
        }
    }

    override fun deleteAll() = fromAction { sourceFolders = emptyList() }
}
