/*
 * Saves a picked folder Uri by waiting for the current folder list and letting the FileUriHandler
 * decide against that list. Its Boolean is passed to onSaveResult on the main thread. Errors are
 * logged and reported as false.
 */
package app.folder

import android.net.Uri
import app.files.sync.FileListPresenter
import app.files.sync.FileUriHandler
import app.lifecycle2.ValueConsumer
import app.log.Log2
import callbacks.ResultCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

class SavePickedFolder(private val loadFolders: FileListPresenter) {

    /**
     * Assigned by FolderPickCoordinator for each pick; reading it before assignment throws.
     */
    lateinit var onSaveFolderUri: FileUriHandler

    private var disposables: ResultCallback? = null

    fun saveFolderUri(pickedFolderUri: Uri, onSaveResult: ValueConsumer<Boolean>) {
        val disposable = loadFolders.observeCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ presentFolders ->
                val saved = onSaveFolderUri.handleSelection(pickedFolderUri, presentFolders)
                onSaveResult.accept(saved)
            }, SavePickedFolderErrorHandler(onSaveResult))
        // The subscription is stored only after disposeWith has set the storage.
        disposables?.onResult(disposable)
    }

    fun disposeWith(disposableStorage: ResultCallback) {
        disposables = disposableStorage
        loadFolders.attachView(disposableStorage)
    }

    /**
     * Reports false on error, so onSaveResult is called on both the success path and the error
     * path.
     */
    class SavePickedFolderErrorHandler(private val onSaveResult: ValueConsumer<Boolean>) : Consumer<Throwable> {

        fun onError(it: Throwable) {
            Log2.errorWithException(SavePickedFolder::class.java.simpleName, it)
            onSaveResult.accept(false)
        }

        override fun accept(it: Throwable) {
            onError(it)
        }
    }
}
