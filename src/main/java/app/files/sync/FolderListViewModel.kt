/*
 * Builds the auto-upload folder list, pairing each folder with its thumbnail result. Folder lists
 * from the presenter's LiveData reach updateFolders, which takes cached thumbnails and starts
 * background loads for newly listed folders. Each replacement of the list, or of a single entry,
 * goes into a subject that throttles it and delivers it to the LiveData on the main thread. A
 * thumbnail result with enough items triggers a second load for the total count. Calling
 * attachDisposables before observeFolders lets the background subscriptions be handed to the
 * storage.
 */
package app.files.sync

import adapter.AutoUploadSourceFolderInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.cache6.CacheEntry
import app.domain.repository.AutoUploadSourceFolder
import app.list.ListLoader
import app.log.Log2
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter.SimpleCounter
import io.reactivex.rxjava3.schedulers.Schedulers
import callbacks.ResultCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.ThumbnailProviderRespond

class FolderListViewModel(private val loadFolders: FileListPresenter,
                               private val folderThumbnailsProvider: ListLoader) {

    /**
     * Holds the pending thumbnail and count loads, so refresh can cancel all of them before
     * starting over.
     */
    private val compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private var disposableStorage: ResultCallback? = null
    private val foldersLiveData = MediatorLiveData<List<AutoUploadSourceFolderInfo>>()
    private val foldersObserver = Observer<List<AutoUploadSourceFolder>> { updateFolders(it) }
    /**
     * updateFolders replaces this list wholesale and updateFolder edits it from background
     * threads; copy-on-write lets refresh iterate over a snapshot while entries change.
     */
    private var currentFolders: MutableList<AutoUploadSourceFolderInfo> = CopyOnWriteArrayList()
    private val foldersSubject = PublishSubject.create<List<AutoUploadSourceFolderInfo>>()
    /**
     * This runs at construction, so foldersSubject must be declared above it or it would still be
     * null when this initializer runs.
     */
    private var foldersSubscription: Disposable = startFolderUpdates()

    /**
     * throttleLast keeps only the newest list in each 100 ms window: three updates within 100 ms
     * reach the LiveData once, carrying the last list.
     */
    private fun startFolderUpdates(): Disposable =
            foldersSubject.throttleLast(100, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ foldersLiveData.setValue(it) },
                            { Log2.errorWithException(javaClass.simpleName, it) })

    fun observeFolders(): LiveData<List<AutoUploadSourceFolderInfo>> {
        foldersLiveData.addSource(loadFolders.observeFiles(), foldersObserver)
        return foldersLiveData
    }

    /**
     * Cancels pending loads, then reloads every current folder, comparing each result against the
     * respond already shown.
     */
    fun refresh() {
        compositeDisposable.clear()
        currentFolders.forEach { loadThumbnails(it.folder, it.thumbnailsProviderRespond) }
    }

    fun attachDisposables(disposableStorage: ResultCallback) {
        this.disposableStorage = disposableStorage
        disposableStorage?.onResult(foldersSubscription)
        loadFolders.attachView(disposableStorage)
    }

    /**
     * Folders are matched by value, not identity, so a fresh instance of the same folder finds its
     * old entry.
     */
    private fun indexOfFolder(folder: AutoUploadSourceFolder): Int = currentFolders.indexOfFirst { it.folder.value == folder.value }

    private fun getThumbnailRespond(folder: AutoUploadSourceFolder): ThumbnailProviderRespond =
            folderThumbnailsProvider.getCached(createRequest(folder)) as ThumbnailProviderRespond? ?: ThumbnailProviderRespond.getEmptyRespond()

    private fun isMissingFolder(folder: AutoUploadSourceFolder): Boolean = indexOfFolder(folder) == -1

    private fun subscribeTo(single: Single<ThumbnailProviderRespond>, onSuccess: Consumer<ThumbnailProviderRespond>) {
        val disposable = single.subscribeOn(Schedulers.io())
                .subscribe(onSuccess, { Log2.errorWithException(single.javaClass.simpleName, it) })
        // Each load goes to the external storage, if one is attached, and to the local composite
        // that refresh clears.
        disposableStorage?.onResult(disposable)
        compositeDisposable.add(disposable)
    }

    private fun loadThumbnails(folder: AutoUploadSourceFolder, previous: ThumbnailProviderRespond) {
        @Suppress("UNCHECKED_CAST")
        val single = folderThumbnailsProvider.createNext(createRequest(folder)) as Single<ThumbnailProviderRespond>
        subscribeTo(single, { onNewProviderRespond(previous, folder, it) })
    }

    private fun onNewProviderRespond(previous: ThumbnailProviderRespond, folder: AutoUploadSourceFolder, newProviderRespond: ThumbnailProviderRespond) {
        // Only a change in the loaded data replaces the entry, which avoids emitting an unchanged
        // list.
        if (!previous.isDataEquals(newProviderRespond)) {
            updateFolder(folder, newProviderRespond)
        }
        // Only a respond with 8 or more items, the same limit createRequest sets, goes on to load
        // a total count.
        if (newProviderRespond.loadedData.size >= 8) {
            loadCounts(folder, previous, newProviderRespond)
        }
    }

    private fun loadCounts(folder: AutoUploadSourceFolder, previous: ThumbnailProviderRespond, newRespond: ThumbnailProviderRespond) {
        // createFirst yields the count, which is wrapped in a finished SimpleCounter and paired
        // with the items already loaded.
        val single = (folderThumbnailsProvider.createFirst(createRequest(folder), newRespond) as Single<Int>)
                .map { SimpleCounter(it.toLong()).also { count -> count.finishCounting() }}
                .map { ThumbnailProviderRespond(newRespond.loadedData, it) }
        subscribeTo(single, { onCountedRespond(previous, folder, it) })
    }

    private fun onCountedRespond(previous: ThumbnailProviderRespond, folder: AutoUploadSourceFolder, countedRespond: ThumbnailProviderRespond) {
        // The entry is replaced only when the counted state differs from the one the folder showed
        // before this load.
        if (previous.allDataCounted != countedRespond.allDataCounted) {
            updateFolder(folder, countedRespond)
        }
    }

    /**
     * This is synchronized with updateFolder because loads finish on io threads while new lists
     * arrive from the LiveData.
     */
    @Synchronized
    private fun updateFolders(newProviderRespond: List<AutoUploadSourceFolder>) {
        val newFolders = newProviderRespond.map { AutoUploadSourceFolderInfo(it, getThumbnailRespond(it)) }
        // The check runs before currentFolders is replaced, so "missing" means absent from the
        // previous list; folders already listed start no load and take the cached respond.
        newFolders.filter { isMissingFolder(it.folder) }.forEach { loadThumbnails(it.folder, it.thumbnailsProviderRespond) }
        currentFolders = CopyOnWriteArrayList(newFolders)
        foldersSubject.onNext(currentFolders)
    }

    @Synchronized
    private fun updateFolder(folder: AutoUploadSourceFolder, respond: ThumbnailProviderRespond) {
        val index = indexOfFolder(folder)
        // A load that finishes after its folder has left the list is dropped.
        if (index != -1) {
            currentFolders[index] = AutoUploadSourceFolderInfo(folder, respond)
            foldersSubject.onNext(currentFolders)
        }
    }

    private fun createRequest(folder: AutoUploadSourceFolder) = CacheEntry(folder, 8)

    companion object
}
