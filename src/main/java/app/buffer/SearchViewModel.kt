/*
 * Forwards search screen actions to two collaborators. Query text, start and stop go to the
 * SearchContract, while selections, tab changes, clears and resets become emissions on the
 * SearchContentModel. Its only subscription, opened at construction, keeps ready in step with the
 * content model's flag until onCleared disposes it. loading is a plain flag that the caller sets
 * and reads.
 */
package app.buffer

import androidx.lifecycle.ViewModel
import app.log.Log2
import app.model.FileInfo2
import app.search.ActivityResult
import app.search.SearchContentModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import search.contract.SearchContract
import toolbar.items.BackupEvent

class SearchViewModel internal constructor(
    private val searchScreenModel: SearchContract,
    private val searchContentModel: SearchContentModel
) : ViewModel() {
    /**
     * Holds the flag subscription. Disposing it in onCleared stops further writes to ready.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts true, so isReady reports true until the content model's flag first emits.
     */
    private var ready = true
    /**
     * Changed only through setLoading; no stream updates it.
     */
    private var loading = false

    init {
        // Mirror the content model's flag stream into the ready state; errors are only logged.
        disposables.addAll(searchContentModel.flag
          .subscribe({
              ready = it
          }, {
              Log2.errorWithException(
                javaClass.name,
                it
              )
          }))
    }

    override fun onCleared() {
        // Ends the flag subscription before the base ViewModel cleanup runs.
        disposables.dispose()
        super.onCleared()
    }

    fun clearSearch() {
        searchContentModel.emitClear()
    }

    fun onActivityResult(activityResult: ActivityResult) {
        searchContentModel.emitActivityResult(activityResult)
    }

    fun isReady(): Boolean {
        return ready
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun refreshResults() {
        searchContentModel.emitOpen()
    }

    fun selectFile(fileInfo: FileInfo2) {
        searchContentModel.emitFileInfo(fileInfo)
    }

    fun selectRemoteFile(remoteFileInfo: FileInfo2) {
        searchContentModel.emitRemoteFile(remoteFileInfo)
    }

    fun clearSelection() {
        searchContentModel.emitRefresh()
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun stopSearch() {
        searchScreenModel.onStop()
    }

    fun selectItem(item: BackupEvent) {
        searchContentModel.emitItem(item)
    }

    fun removeAll() {
        searchContentModel.emitReset()
    }

    fun updateQuery(pattern: String) {
        searchScreenModel.onPatternChanged(pattern)
    }

    fun selectTab(i: Int) {
        searchContentModel.emitPage(i)
    }

    fun submitQuery(pattern: String) {
        searchScreenModel.onSearchSubmitted(pattern)
    }

    fun resetSearch() {
        searchContentModel.emitEnd()
    }

    fun onStart() {
        searchScreenModel.onStart()
    }
}
