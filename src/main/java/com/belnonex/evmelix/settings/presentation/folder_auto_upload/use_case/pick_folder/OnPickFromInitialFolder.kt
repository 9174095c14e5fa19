/*
 * Opens a directory picker whose starting location depends on whether any auto-upload folders are
 * saved yet. The saved folders are loaded as a single asynchronous result and mapped to an
 * InitialFolder. The picker is then started on the main thread. The picked URI, which may be null,
 * reaches the caller through the given action.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder

import android.net.Uri

import localization.BaseSpyableActivity
import com.belnonex.evmelix.core.interfaces.actions.ParamAction
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.AsyncOperation
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.DisposableStorage
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.SelectFolderChooser
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnLoadFolders

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

/**
 * A use case to start the service file picker from the initial folder.
 * The initial folder is set to [InitialFolder.DCIM] if the user has no selected auto-upload folders yet.
 */
class OnPickFromInitialFolder @Inject constructor(
    private val onLoadFolders: OnLoadFolders)
    : AsyncOperation {

    private var disposableStorage: DisposableStorage? = null

    override fun setDisposableStorage(disposableStorage: DisposableStorage) {
        this.disposableStorage = disposableStorage
        onLoadFolders.setDisposableStorage(disposableStorage)
    }

    fun onAddFolderForUpload(activity: BaseSpyableActivity, action: ParamAction<Uri?>) {
        val job = onLoadFolders.getSingleAutoUploadFolders()
                .map { presentFolders -> if (presentFolders.isEmpty()) {
                    InitialFolder.DCIM
                } else {
                    InitialFolder.ROOT
                }}
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ startDirectoryPicker(activity, action, it) },
                        Throwable::printStackTrace) // print error for debug
        // If no storage has been set, the subscription still runs but is not tracked for disposal.
        // A load error only prints a stack trace, and then neither the picker nor the action is
        // started.
        disposableStorage?.addDisposableJob(job)
    }

    private fun startDirectoryPicker(activity: BaseSpyableActivity, action: ParamAction<Uri?>, initialUri: InitialFolder) {
        SelectFolderChooser.startDirectoryPicker(activity, action, initialUri.docProviderUri)
    }
}
