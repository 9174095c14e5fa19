/*
 * Declares the storage contract for auto-upload source folders, with one-shot reads as Single,
 * ongoing updates as Observable or LiveData, and writes and deletes as Completable.
 */
package com.belnonex.evmelix.loading.auto_upload

import androidx.lifecycle.LiveData

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface AutoUploadRepository {
    fun saveSourceFolders(autoUploadSourceFolders: List<AutoUploadSourceFolder>): Completable

    fun getSourceFolders(): Single<List<AutoUploadSourceFolder>>

    fun observeSourceFolders(): Observable<List<AutoUploadSourceFolder>>

    fun getSourceFoldersLiveData(): LiveData<List<AutoUploadSourceFolder>>

    fun replaceSourceFolder(sourceFolder: AutoUploadSourceFolder): Completable

    fun deleteSourceFolders(foldersToDelete: List<AutoUploadSourceFolder>): Completable

    fun deleteAll(): Completable

}
