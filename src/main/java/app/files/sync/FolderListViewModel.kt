package app.files.sync

import adapter.AutoUploadSourceFolderInfo
import androidx.lifecycle.B_2
import androidx.lifecycle.E_2
import androidx.lifecycle.H_2
import app.cache6.CacheEntry
import app.domain.repository.AutoUploadSourceFolder
import app.list.ListLoader
import app.log.Log2
import counter.CountRespond
import Nq.a_2
import callbacks.ResultCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import qq.z_2
import io.reactivex.rxjava3.disposables.Disposable
import tq.f_2
import thumbnails.Respond

class FolderListViewModel(private val loadFolders: FileListPresenter,
                               private val folderThumbnailsProvider: ListLoader) {

    private val compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private var disposableStorage: ResultCallback? = null
    private val foldersLiveData = E_2<List<AutoUploadSourceFolderInfo>>()
    private val foldersObserver = H_2<List<AutoUploadSourceFolder>> { updateFolders(it) }
    /**
     * Copy-on-write because thumbnail callbacks replace entries while refresh iterates the list.
     */
    private var currentFolders: MutableList<AutoUploadSourceFolderInfo> = CopyOnWriteArrayList()
    private val foldersSubject = Oq.b_2.C1<List<AutoUploadSourceFolderInfo>>()
    /**
     * Started during construction, before any folders arrive; emissions are throttled to one per
     * 100 ms window.
     */
    private var foldersSubscription: Disposable = startFolderUpdates()

    private fun startFolderUpdates(): Disposable =
            foldersSubject.Q0(100, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .f1({ foldersLiveData.p(it) },
                            { Log2.errorWithException(javaClass.simpleName, it) })

    fun observeFolders(): B_2<List<AutoUploadSourceFolderInfo>> {
        foldersLiveData.q(loadFolders.observeFiles(), foldersObserver)
        return foldersLiveData
    }

    fun refresh() {
        // Pending thumbnail and count loads are cleared before every folder is reloaded.
        compositeDisposable.clear()
        currentFolders.forEach { loadThumbnails(it.folder, it.thumbnailsProviderRespond) }
    }

    fun attachDisposables(disposableStorage: ResultCallback) {
        this.disposableStorage = disposableStorage
        disposableStorage?.onResult(foldersSubscription)
        loadFolders.attachView(disposableStorage)
    }

    /**
     * Folders are matched by value, not identity, so a fresh folder object still finds its entry.
     */
    private fun indexOfFolder(folder: AutoUploadSourceFolder): Int = currentFolders.indexOfFirst { it.folder.value == folder.value }

    private fun getThumbnailRespond(folder: AutoUploadSourceFolder): Respond =
            folderThumbnailsProvider.getCached(createRequest(folder)) as Respond? ?: Respond.empty()

    private fun isMissingFolder(folder: AutoUploadSourceFolder): Boolean = indexOfFolder(folder) == -1

    private fun subscribeTo(single: z_2<Respond>, onSuccess: f_2<Respond>) {
        val disposable = single.O(a_2.d())
                .M(onSuccess, { Log2.errorWithException(single.javaClass.simpleName, it) })
        disposableStorage?.onResult(disposable)
        compositeDisposable.add(disposable)
    }

    private fun loadThumbnails(folder: AutoUploadSourceFolder, previous: Respond) {
        val single = folderThumbnailsProvider.createNext(createRequest(folder)).B0()
        subscribeTo(single, { onNewProviderRespond(previous, folder, it) })
    }

    private fun onNewProviderRespond(previous: Respond, folder: AutoUploadSourceFolder, newProviderRespond: Respond) {
        // Unchanged results skip the update to avoid redundant emissions.
        if (!previous.isSameAs(newProviderRespond)) {
            updateFolder(folder, newProviderRespond)
        }
        // A full page of 8 items means there may be more, so the total count is fetched
        // separately.
        if (newProviderRespond.items().size >= 8) {
            loadCounts(folder, previous, newProviderRespond)
        }
    }

    private fun loadCounts(folder: AutoUploadSourceFolder, previous: Respond, newRespond: Respond) {
        val single = folderThumbnailsProvider.createFirst(createRequest(folder), newRespond)
                .D { CountRespond(it.toInt()).also { count -> count.load() }}
                .D { Respond(newRespond.items(), it) }
        subscribeTo(single, { onCountedRespond(previous, folder, it) })
    }

    private fun onCountedRespond(previous: Respond, folder: AutoUploadSourceFolder, countedRespond: Respond) {
        // Only a changed count triggers an update; compared against the respond from before
        // loading.
        if (previous.count() != countedRespond.count()) {
            updateFolder(folder, countedRespond)
        }
    }

    private fun updateFolders(newProviderRespond: List<AutoUploadSourceFolder>) {
        val newFolders = newProviderRespond.map { AutoUploadSourceFolderInfo(it, getThumbnailRespond(it)) }
        // Only folders not already tracked start a load; known folders keep their entries until
        // refresh.
        newFolders.filter { isMissingFolder(it.folder) }.forEach { loadThumbnails(it.folder, it.thumbnailsProviderRespond) }
        // Computed against the old list before replacing it, since missing checks read
        // currentFolders.
        currentFolders = newFolders.toMutableList()
        foldersSubject.c(currentFolders)
    }

    private fun updateFolder(folder: AutoUploadSourceFolder, respond: Respond) {
        val index = indexOfFolder(folder)
        // A folder removed while its load was in flight is ignored.
        if (index != -1) {
            currentFolders[index] = AutoUploadSourceFolderInfo(folder, respond)
            foldersSubject.c(currentFolders)
        }
    }

    /**
     * The 8 matches the page size checked before counting.
     */
    private fun createRequest(folder: AutoUploadSourceFolder) = CacheEntry(folder, 8)

    companion object
}
