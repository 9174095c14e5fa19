/*
 * Chains folder picking and saving: the picker's callback hands a chosen URI to the saver, which
 * stores it and then runs the caller's success action. One disposable storage is passed to both
 * collaborators. Call setDisposableStorage before pickAndSaveFolder, or their subscriptions are
 * not tracked.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder

import android.content.Context
import android.net.Uri

import localization.BaseSpyableActivity
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler
import com.belnonex.evmelix.core.interfaces.actions.Action
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.AsyncOperation
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.DisposableStorage
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnSaveFolderUri
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnSaveFolders

import javax.inject.Inject

/**
 * A facade for pick and save auto upload folders from the document provider.
 */
class OnPickAndSaveFolder @Inject constructor(
    private val onPickFolder: OnPickFromInitialFolder,
    private val onSavePickedFolder: OnSavePickedFolder,
    private val onSaveFolders: OnSaveFolders,
    private val tryCatchExceptionHandler: TryCatchExceptionHandler)
    : AsyncOperation {

    override fun setDisposableStorage(disposableStorage: DisposableStorage) {
        onPickFolder.setDisposableStorage(disposableStorage)
        onSavePickedFolder.setDisposableStorage(disposableStorage)
    }

    fun pickAndSaveFolder(activity: BaseSpyableActivity, onSuccessfulSave: Action) {
        onPickFolder.onAddFolderForUpload(activity) { pickedFolderUri: Uri? ->
            if (pickedFolderUri != null) {
                // This is set fresh on each pick, before saveFolderFromUri, because reading the
                // saver's lateinit field unset would throw. A null URI skips both the save and the
                // success action.
                onSavePickedFolder.onSaveFolderUri = OnSaveFolderUri(activity as Context, onSaveFolders, tryCatchExceptionHandler)
                onSavePickedFolder.saveFolderFromUri(pickedFolderUri, onSuccessfulSave)
            }
        }
    }
}
