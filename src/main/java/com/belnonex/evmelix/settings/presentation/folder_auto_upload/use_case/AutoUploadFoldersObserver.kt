/*
 * Subscribes to the folder stream from OnLoadFolders and hands each emitted list to
 * OnChangeAutoUploadStatus on the computation scheduler, printing any error. Each observeFolders
 * call disposes the previous subscription first, so one stays live. Calling setDisposableStorage
 * beforehand also registers the subscription with that shared storage, which OnLoadFolders
 * receives as well.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case

import com.belnonex.evmelix.settings.presentation.folder_auto_upload.AsyncOperation
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.DisposableStorage

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 *  Keep observing auto-upload folders and pass each new list to [OnChangeAutoUploadStatus]
 */
class AutoUploadFoldersObserver @Inject constructor(
        private val onLoadFolders: OnLoadFolders,
        private val onChangeFolderState: OnChangeAutoUploadStatus,
) : AsyncOperation {

    /**
     * Stays null until setDisposableStorage is called; until then, new subscriptions are held only
     * in disposableJob.
     */
    private var disposables: DisposableStorage? = null
    /**
     * Starts out already disposed, so the first call to observeFolders disposes nothing.
     */
    private var disposableJob: Disposable = Disposables.disposed()

    fun observeFolders() {
        disposableJob.dispose()
        val newDisposable = onLoadFolders.observeAutoUploadFolders()
                .observeOn(Schedulers.computation())
                .subscribe(onChangeFolderState::changeOnNewData, Throwable::printStackTrace)
        disposables?.addDisposableJob(newDisposable)
        disposableJob = newDisposable
    }

    override fun setDisposableStorage(disposableStorage: DisposableStorage) {
        disposables = disposableStorage
        onLoadFolders.setDisposableStorage(disposableStorage)
    }
}
