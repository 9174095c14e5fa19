/*
 * Loads the current folder list, chooses a starting location from it, and opens the folder picker
 * on the main thread. Subscriptions go to the storage given in disposeWith. An error while loading
 * is logged and reported to the caller as a null Uri.
 */
package app.folder

import android.net.Uri
import app.folders.FolderPickerLauncher
import app.files.sync.FileListPresenter
import app.lifecycle2.ValueConsumer
import app.log.Log2
import callbacks.ResultCallback
import localization.BaseSpyableActivity
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.InitialFolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class PickFolder(
    private val loadFolders: FileListPresenter,
    private val selectFolderChooser: FolderPickerLauncher
) {

    private var disposables: ResultCallback? = null
    /**
     * Example: an empty list starts the picker at DCIM, and a list with one or more entries starts
     * it at ROOT.
     */
    private object FolderTypeSelector : Function<List<*>, InitialFolder> {
        override fun apply(it: List<*>): InitialFolder {
            return if (it.isEmpty()) InitialFolder.DCIM else InitialFolder.ROOT
        }
    }

    fun pickFolder(activity: BaseSpyableActivity, action: ValueConsumer<Uri?>) {
        val disposable = loadFolders.observeCount()
            .map(FolderTypeSelector)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ folderType: InitialFolder -> selectFolderChooser.launchFolderPicker(activity, action, folderType.docProviderUri) }, PickFolderErrorHandler(action))
        // If disposeWith was never called, the subscription is kept nowhere and cannot be disposed
        // along with the screen.
        disposables?.onResult(disposable)
    }

    fun disposeWith(disposableStorage: ResultCallback) {
        disposables = disposableStorage
        loadFolders.attachView(disposableStorage)
    }

    /**
     * Turns a failure into accept(null) so the caller's chain still receives a result.
     */
    class PickFolderErrorHandler(private val action: ValueConsumer<Uri?>) : Consumer<Throwable> {

        fun onError(it: Throwable) {
            Log2.errorWithException(PickFolder::class.java.simpleName, it)
            action.accept(null)
        }

        override fun accept(it: Throwable) {
            onError(it)
        }
    }
}
