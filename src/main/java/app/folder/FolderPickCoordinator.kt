/*
 * Chains folder picking and saving: a picked Uri is handed to SavePickedFolder, and a missing one
 * is reported to onSaveResult as false.
 */
package app.folder

import android.net.Uri
import app.files.sync.FileListLoader
import app.files.sync.FileUriHandler
import app.lifecycle2.ValueConsumer
import callbacks.ResultCallback
import localization.BaseSpyableActivity
import task.runner.SafeTaskRunner
import ui.callback.SelectionCallback

class FolderPickCoordinator(
    private val pickFolder: PickFolder,
    private val savePickedFolder: SavePickedFolder,
    private val saveFolders: FileListLoader,
    private val tryCatchExceptionHandler: SafeTaskRunner,
    private val eventTracker: SelectionCallback<Any, Any>
) {

    fun requestPick(activity: BaseSpyableActivity, onSaveResult: ValueConsumer<Boolean>) {
        pickFolder.pickFolder(activity) { folderUri ->
            if (folderUri != null) {
                // Must be set before saveFolderUri, because its subscriber reads this lateinit
                // field.
                savePickedFolder.onSaveFolderUri = FileUriHandler(activity, saveFolders, tryCatchExceptionHandler, eventTracker)
                savePickedFolder.saveFolderUri(folderUri as Uri, onSaveResult)
            } else {
                // Null arrives when the picker returns no folder or when PickFolder's error
                // handler fires.
                onSaveResult.accept(false)
            }
        }
    }

    /**
     * Call this before requestPick so both subscriptions are added to the storage.
     */
    fun disposeWith(disposableStorage: ResultCallback) {
        pickFolder.disposeWith(disposableStorage)
        savePickedFolder.disposeWith(disposableStorage)
    }
}
