/*
 * Saves a picked folder URI after loading the auto-upload folders already saved, which are passed
 * to OnSaveFolderUri on the main thread together with the new URI. The success action runs only
 * when saveFolderUri returns true.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder

import android.net.Uri

import com.belnonex.evmelix.core.interfaces.actions.Action
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.AsyncOperation
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.DisposableStorage
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnLoadFolders
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnSaveFolderUri

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class OnSavePickedFolder @Inject constructor(
        private val onLoadFolders: OnLoadFolders
) : AsyncOperation {

    private var disposableStorage: DisposableStorage? = null
    /**
     * This must be assigned before saveFolderFromUri is called, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSaveFolderUri: OnSaveFolderUri

    override fun setDisposableStorage(disposableStorage: DisposableStorage) {
        this.disposableStorage = disposableStorage
        onLoadFolders.setDisposableStorage(disposableStorage)
    }

    fun saveFolderFromUri(pickedFolderUri: Uri, doOnSuccessfulSave: Action) {
        val job = onLoadFolders.getSingleAutoUploadFolders()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ presentFolders ->
                    if (onSaveFolderUri.saveFolderUri(pickedFolderUri, presentFolders)) {
                        doOnSuccessfulSave.execute()
                    }
                },
                // print error for debug
                Throwable::printStackTrace)

        // A load error only prints its stack trace, so neither the save nor the success action
        // happens. Without a storage set, this subscription is not tracked for disposal.
        disposableStorage?.addDisposableJob(job)
    }
}
