package app.folder

import app.chooser.FolderChooser
import app.files.sync.FileListPresenter
import app.lifecycle2.ValueConsumer
import app.log.Log2
import callbacks.ResultCallback
import localization.BaseSpyableActivity
import pq.b_2
import tq.f_2
import tq.h_2

class PickFolder(
    private val loadFolders: FileListPresenter,
    private val selectFolderChooser: FolderChooser
) {

    private var disposables: ResultCallback? = null
    /**
     * Opens the chooser at DCIM when no folders are saved yet and at ROOT otherwise.
     */
    private object FolderTypeSelector : h_2<List<*>, FolderType> {
        override fun apply(it: List<*>): FolderType {
            return if (it.isEmpty()) FolderType.DCIM else FolderType.ROOT
        }
    }

    fun pickFolder(activity: BaseSpyableActivity, action: ValueConsumer) {
        // The folder count is observed, turned into a folder type and then shown in the chooser;
        // on error the action gets null.
        val disposable = loadFolders.observeCount()
            .D(FolderTypeSelector)
            .E(b_2.e())
            .M({ folderType: FolderType -> selectFolderChooser.show(activity, action, folderType.toPickType()) }, PickFolderErrorHandler(action))
        // Stays a no-op until disposables is assigned, because the field starts as null.
        disposables?.onResult(disposable)
    }

    fun disposeWith(disposableStorage: ResultCallback) {
        loadFolders.attachView(disposableStorage)
    }

    /**
     * Logs the error and sends null, the same value as a cancelled pick, so the coordinator
     * reports false.
     */
    class PickFolderErrorHandler(private val action: ValueConsumer) : f_2<Throwable> {

        fun onError(it: Throwable) {
            Log2.errorWithException(PickFolder::class.java.simpleName, it)
            action.accept(null)
        }

        override fun accept(it: Throwable) {
            onError(it)
        }
    }
}
