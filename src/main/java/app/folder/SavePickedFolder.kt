package app.folder

import android.net.Uri
import app.files.sync.FileListPresenter
import app.files.sync.FileUriHandler
import app.lifecycle2.ValueConsumer
import app.log.Log2
import callbacks.ResultCallback
import pq.b_2
import tq.f_2

class SavePickedFolder(private val loadFolders: FileListPresenter) {

    /**
     * Has to be set before saveFolderUri runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSaveFolderUri: FileUriHandler

    private var disposables: ResultCallback? = null

    fun saveFolderUri(pickedFolderUri: Uri, onSaveResult: ValueConsumer) {
        // The saved folders are read so the handler can compare the picked URI with them.
        val disposable = loadFolders.observeCount()
            .E(b_2.e())
            .M({ presentFolders ->
                val saved = onSaveFolderUri.handleSelection(pickedFolderUri, presentFolders)
                onSaveResult.accept(saved)
            }, SavePickedFolderErrorHandler(onSaveResult))
        disposables?.onResult(disposable)
    }

    fun disposeWith(disposableStorage: ResultCallback) {
        loadFolders.attachView(disposableStorage)
    }

    /**
     * Logs the error and reports false, so the caller always gets a result even when saving fails.
     */
    class SavePickedFolderErrorHandler(private val onSaveResult: ValueConsumer) : f_2<Throwable> {

        fun onError(it: Throwable) {
            Log2.errorWithException(SavePickedFolder::class.java.simpleName, it)
            onSaveResult.accept(false)
        }

        override fun accept(it: Throwable) {
            onError(it)
        }
    }
}
