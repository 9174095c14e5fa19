/*
 * Subscribes the camera-upload folder observer to folder status updates, delivered on the
 * computation scheduler, and logs any errors. Setting the disposable storage first lets each new
 * subscription be handed to it.
 */
package app.files.sync

import app.log.Log2
import callbacks.ResultCallback
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable

class FolderListPresenter(private val loadFolders: FileListPresenter,
                                    private val onChangeFolderState: CameraUploadFolderObserver) {

    private var subscription: Disposable = Disposable.disposed()
    private var disposables: ResultCallback? = null

    fun loadFolderList() {
        // Disposing the previous subscription means repeated calls leave only one active stream.
        subscription.dispose()
        subscription = loadFolders.observeStatus().observeOn(Schedulers.computation()).subscribe(
                { onChangeFolderState.onFoldersChanged(it) },
                { Log2.errorWithException(FolderListPresenter::class.java.simpleName, it)})
        disposables?.onResult(subscription)
    }

    fun setDisposableStorage(disposableStorage: ResultCallback) {
        this.disposables = disposableStorage
        loadFolders.attachView(disposableStorage)
    }
}
