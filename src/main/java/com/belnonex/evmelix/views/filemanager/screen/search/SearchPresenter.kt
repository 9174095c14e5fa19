/*
 * Runs a file search for the latest SearchQuery and reports the outcome in two ways: as a
 * SortResult in the BehaviorSubject returned by getStateStream, and as reset, range-changed,
 * finish or error callbacks to the registered listeners. setQuery stores a new non-empty query,
 * clears the completed flag and calls load. load checks the network, subscribes to the query
 * subject, loads on the io scheduler, drops hidden files unless the setting shows them, and
 * delivers on the main thread. After a delivered result, load does nothing until a new query or
 * resetSearchCompleted. onFileUpdated patches one item in the last result without searching again.
 */
package com.belnonex.evmelix.views.filemanager.screen.search

import com.belnonex.evmelix.api.bll.search.SearchFilesLoadingException
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import app.events5.CompositeListener
import app.events5.StreamListener
import app.feed.FeedContract
import app.di5.HiddenFileFilter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.loader2.Loader
import app.log.Log2
import app.model.FileInfo2
import availability.NetworkAvailability
import app.pagecache.CachedProviderClearer
import data.paging.SortResult
import data.paging.SortResultImpl
import search.SearchQuery
import app.sort.SortType
import app.util.disposeSafely

class SearchPresenter(
    private val searchRepository: Loader,
    private val networkAvailability: NetworkAvailability,
    private val sortType: SortType,
    private val qtCleaner: CachedProviderClearer,
    private val preferenceSettingsManager: PreferenceSettingsManager,
    private val hiddenFilePredicate: HiddenFileFilter
) : FeedContract {

    private var searchSubscription: Disposable? = null

    private var currentQuery: SearchQuery? = null

    /**
     * Set when search results are delivered; while it is true, load returns at once, so repeated
     * load calls keep the result already shown.
     */
    private var searchCompleted = false

    private val listeners = CompositeListener()

    /**
     * Keeps the last SortResult, either files or an empty list after an error, so a new
     * getStateStream subscriber gets it at once; onFileUpdated also reads it.
     */
    private val stateSubject = BehaviorSubject.create<SortResult>()

    /**
     * Replays the latest query to each new subscription, so load can restart the search without
     * being given the query again.
     */
    private val querySubject = BehaviorSubject.create<SearchQuery>()

    override fun addListener(listener: StreamListener) {
        listeners.addListener(listener)
    }

    override fun load() {
        // Returns before the reset and cancel steps, so a completed result is left untouched.
        if (searchCompleted) return
        listeners.onReset()
        cancelLoad()
        when {
            // Without network, publishes an empty result and reports
            // NoInternetConnectionException; the stored query stays for a later load.
            !networkAvailability.isAvailable() -> {
                stateSubject.onNext(SortResultImpl(emptyList<FileInfo2>()))
                listeners.onError(NoInternetConnectionException())
            }
            // Searches only if a query was ever set; otherwise listeners just get onFinish and
            // nothing is published.
            querySubject.hasValue() -> {
                searchSubscription.disposeSafely()
                // Subscribing replays the current query at once; the previous subscription is
                // disposed first, so only this chain delivers results.
                searchSubscription = querySubject
                    .observeOn(Schedulers.io())
                    .flatMap { query ->
                        searchRepository.load(query, 1000, sortType) as Observable<List<FileInfo2>>
                    }
                    .map(::filterHidden)
                    .onErrorResumeNext { _: Throwable ->
                        val throwable = if (networkAvailability.isAvailable()) {
                            // Any loading error is replaced: SearchFilesLoadingException if the
                            // network is up when the error arrives, otherwise
                            // NoInternetConnectionException.
                            SearchFilesLoadingException()
                        } else {
                            NoInternetConnectionException()
                        }
                        Observable.error<List<FileInfo2>>(throwable)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ files ->
                        searchCompleted = true
                        // The completed flag is set before publishing, so a load triggered from a
                        // listener callback returns early.
                        showResults(files)
                    }, { error ->
                        showError(error)
                    })
            }
            else -> listeners.onFinish()
        }
    }

    /**
     * Reads the show-hidden setting on each emission, so a changed preference applies to the next
     * result.
     */
    private fun filterHidden(files: List<FileInfo2>): List<FileInfo2> {
        val showHiddenFiles = preferenceSettingsManager.isShowHidden()
        return if (showHiddenFiles.not()) {
            files.filterNot { hiddenFilePredicate.isHidden(it) }
        } else {
            files
        }
    }

    override fun cancelLoad() {
        searchSubscription.disposeSafely()
    }

    /**
     * Only clears the cached provider; load keeps passing the sortType that was given to the
     * constructor.
     */
    override fun applySort(sortType: SortType) {
        qtCleaner.clear()
    }

    override fun getStateStream(): Observable<SortResult> {
        return stateSubject
    }

    override fun removeListener(listener: StreamListener) {
        listeners.removeListener(listener)
    }

    fun setQuery(query: SearchQuery) {
        // An empty query, or one equal to the current query, is ignored, so repeating a query does
        // not restart the search.
        if (query != currentQuery && !query.isEmptyQuery()) {
            searchCompleted = false
            currentQuery = query
            querySubject.onNext(query)
            load()
        }
    }

    /**
     * querySubject keeps its last value, so a later load searches it again; setting the same query
     * again is accepted because currentQuery is now null.
     */
    fun clearQuery() {
        cancelLoad()
        currentQuery = null
    }

    fun resetSearchCompleted() {
        searchCompleted = false
    }

    fun onFileUpdated(updatedFile: FileInfo2) {
        // Runs only when no search subscription is active, and reuses that field, so cancelLoad
        // also stops this update.
        if (searchSubscription == null || searchSubscription?.isDisposed == true) {
            // Re-observes the last SortResult, swaps in the updated file on the io scheduler and
            // publishes again; with no result yet the chain is null and nothing happens.
            searchSubscription = (stateSubject.value?.observe() as Observable<MutableList<FileInfo2>>?)
                ?.subscribeOn(Schedulers.io())
                ?.doOnNext(UpdatedFileReplacer(updatedFile))
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ files ->
                    showResults(files)
                }, { error ->
                    showError(error)
                })
        }
    }

    private fun logError(e: Throwable) {
        Log2.errorWithException(SearchPresenter::class.java.simpleName, e)
    }

    /**
     * Publishes an empty result before notifying listeners, so state subscribers see the list
     * cleared on error.
     */
    private fun showError(throwable: Throwable) {
        logError(throwable)
        stateSubject.onNext(SortResultImpl(emptyList<FileInfo2>()))
        listeners.onError(throwable)
    }

    private fun showResults(files: List<FileInfo2>) {
        stateSubject.onNext(SortResultImpl(files))
        // Reports the whole list as changed; for example, 12 files give onItemsRangeChanged(files,
        // 0, 12).
        listeners.onItemsRangeChanged(files, 0, files.size)
        listeners.onFinish()
    }

    private class UpdatedFileReplacer(private val updatedFile: FileInfo2) : Consumer<MutableList<FileInfo2>> {

        override fun accept(files: MutableList<FileInfo2>) {
            replaceItem(files)
        }

        private fun replaceItem(files: MutableList<FileInfo2>) {
            // Replaces only the first item with a matching id; if none matches, the index is -1
            // and the list stays as it was.
            val index = files.indexOfFirst { listItem -> listItem.id == updatedFile.id }
            if (index != -1) {
                files[index] = updatedFile
            }
        }
    }
}
