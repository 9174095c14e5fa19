/*
 * Runs remote file searches and publishes the results as sorted data sources. changeSearchQuery
 * and restartSearch push a new gateway into loadItems and call startLoadingItems. That method runs
 * the gateway on the io scheduler, drops encrypted paths and clears stale thumbnails and cached
 * quick tour paths for directories. Back on the main thread, it emits a SortedDataSource and
 * notifies the listeners. latestResultLoaded blocks repeat loads until a new query, a restart or
 * setLatestResultOutdated resets it, and loadDisposable holds the one active subscription, which
 * updateItem shares.
 */
package com.belnonex.evmelix.views.entity_view.screen.search

import android.text.TextUtils
import android.util.Log

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DefaultDataSource
import com.belnonex.evmelix.api.bll.search.SearchFilesLoadingException
import com.belnonex.evmelix.api.bll.search.SearchGateway
import com.belnonex.evmelix.api.bll.search.SearchGatewayFactory
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager
import com.belnonex.evmelix.core.pagination.SortedDataSource
import com.belnonex.evmelix.core.utils.availability.Availability
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType
import com.belnonex.evmelix.core.utils.file_view_display_params.Sorter
import com.belnonex.evmelix.core.utils.kotlin.extension.safeDispose
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.CompositeEntityViewModelListener
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.EntityViewModelListener
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.IEntityViewModel
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate
import com.belnonex.evmelix.manager.entity_cache_cleaner.EntityCacheCleaner
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner
import com.belnonex.evmelix.views.entity_view.screen.search.query.SearchQuery

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class SearchFilesViewModel(
    private val itemsGatewayFactory: SearchGatewayFactory<RemoteFileInfo>,
    private val thumbnailCacheManager: ThumbnailCacheManager<FileInfo>,
    private val thumbnailCacheCleaner: EntityCacheCleaner<FileInfo>,
    private val networkAvailability: Availability,
    private val encryptedRemoteFilePathPredicate: EncryptedRemoteFilePathPredicate,
    private val sorter: Sorter<FileInfo>,
    private val sortType: SortType,
    private val qtCleaner: QuickTourCleaner
) : ISearchFilesViewModel<FileInfo>, IEntityViewModel<FileInfo, DataSource<MutableList<FileInfo>>> {

    /**
     * updateItem starts work only when this is null or disposed, so a running search and an item
     * update never overlap.
     */
    private var loadDisposable: Disposable? = null
    private var latestSearchQuery: SearchQuery? = null
    private val listener = CompositeEntityViewModelListener<FileInfo>()
    /**
     * A BehaviorSubject replays the latest data source to new subscribers, and updateItem reads
     * its current value directly.
     */
    private val dataSourceObservable = BehaviorSubject.create<DataSource<MutableList<FileInfo>>>()
    /**
     * Holds the gateway for the latest query; take(1) in startLoadingItems uses only the value
     * current at that moment.
     */
    private val loadItems = BehaviorSubject.create<SearchGateway<RemoteFileInfo>>()
    /**
     * Becomes true only in the success callback, so a failed load is retried on the next
     * startLoadingItems call.
     */
    private var latestResultLoaded = false

    override fun dataSourceObservable() = dataSourceObservable as Observable<DataSource<MutableList<FileInfo>>>

    override fun addListener(listener: EntityViewModelListener<FileInfo>) = this.listener.addListener(listener)

    override fun removeListener(listener: EntityViewModelListener<FileInfo>) = this.listener.removeListener(listener)

    override fun setLatestResultOutdated() {
        latestResultLoaded = false
    }

    override fun startLoadingItems() {

        // Returns before onBeganLoadItems, so listeners get no callbacks at all when the result is
        // already loaded.
        if (latestResultLoaded) {
            return
        }

        listener.onBeganLoadItems()

        // Cancels any running search or item update before a new one begins.
        stopLoadingItems()

        if (networkAvailability.available()) {
            // With no gateway yet, no query has ever been accepted, so loading completes at once
            // and emits no data source.
            if (loadItems.hasValue()) {
                loadDisposable.safeDispose()
                // A null result becomes an error: SearchFilesLoadingException if the network is
                // still up, otherwise NoInternetConnectionException. For example, results at /a
                // and /b, where /b satisfies the predicate, go on as just [/a].
                loadDisposable = loadItems
                    .take(1)
                    .observeOn(Schedulers.io())
                    .flatMap { r -> r.execute() }
                    .flatMap { r ->
                        r.result?.filterNot { encryptedRemoteFilePathPredicate.satisfied(it.fullPath) }?.let { Observable.just(it) }
                            ?: Observable.error(if (networkAvailability.available()) SearchFilesLoadingException() else NoInternetConnectionException())
                    }
                    .doOnNext(::invalidateThumbnailCacheIfNeeded)
                    .doOnNext { list -> list.filter { it.isDirectory }.forEach { qtCleaner.clearCachedPath(it.fullPath) } }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ r -> latestResultLoaded = true; onLoadItemsSuccess(r) }, { throwable -> onLoadItemsError(throwable) })
            } else {
                listener.onLoadItemsCompleted()
            }
        } else {
            // Offline, an empty DefaultDataSource is emitted without sorting, and then listeners
            // get the error.
            dataSourceObservable.onNext(DefaultDataSource(emptyList()))
            listener.onLoadItemsError(NoInternetConnectionException())
        }

    }

    /**
     * Cleans the cached thumbnails of files that were modified after their thumbnails were created.
     */
    private fun invalidateThumbnailCacheIfNeeded(files: List<RemoteFileInfo>) {
        // Only the first thumbnail file is checked. For example, a thumbnail modified at 1000 and
        // a file modified at 2000 means the file's thumbnails are cleaned; an empty list is
        // skipped.
        files.forEach {
            val thumbnails = thumbnailCacheManager.getThumbnailFiles(it)
            if (thumbnails.isNotEmpty() && thumbnails[0].lastModified() < it.lastModified) {
                thumbnailCacheCleaner.clean(it)
            }
        }
    }

    private fun onLoadItemsSuccess(items: List<FileInfo>) {
        // Sorting uses the sortType given to the constructor. The loaded range 0 to items.size
        // covers the whole list.
        dataSourceObservable.onNext(SortedDataSource(items, sorter, sortType))
        listener.onItemsLoaded(items, 0, items.size)
        listener.onLoadItemsCompleted()
    }

    private fun onLoadItemsError(throwable: Throwable) {
        logError(throwable)
        // An empty sorted source clears what observers show, and latestResultLoaded stays false so
        // a later load tries again.
        dataSourceObservable.onNext(SortedDataSource(emptyList(), sorter, sortType))
        listener.onLoadItemsError(throwable)
    }

    override fun stopLoadingItems() {
        loadDisposable.safeDispose()
    }

    /**
     * The new sort type is not stored, so results keep the constructor's sortType; only the quick
     * tour cache is cleared.
     */
    override fun onUpdateSortingType(sortType: SortType) {
        qtCleaner.clearAllCache()
    }

    private fun logError(throwable: Throwable) {
        // Logs the throwable's message and its cause, not the throwable's own stack trace.
        Log.e(javaClass.simpleName, throwable.message, throwable.cause)
    }

    override fun changeSearchQuery(query: SearchQuery) {
        // Ignored when the query equals the latest one or its pattern is null or empty, so the
        // same search is not started twice.
        if (query != latestSearchQuery && !TextUtils.isEmpty(query.pattern)) {
            latestResultLoaded = false
            latestSearchQuery = query
            loadItems.onNext(itemsGatewayFactory.create(query))
            startLoadingItems()
        }
    }

    override fun clearSearchQuery() {
        stopLoadingItems()
        // loadItems keeps its last gateway and latestResultLoaded is left as it was.
        latestSearchQuery = null
    }

    override fun restartSearch() {
        // Does nothing before any query is set; otherwise it reloads even the same query, because
        // latestResultLoaded is reset.
        latestSearchQuery?.let {
            latestResultLoaded = false
            loadItems.onNext(itemsGatewayFactory.create(it))
            startLoadingItems()
        }
    }

    override fun updateItem(updatedFile: RemoteFileInfo) {
        // While a search or update is running, the update is dropped. If there is no data source
        // yet, loadDisposable ends up null.
        if (loadDisposable == null || loadDisposable?.isDisposed == true) {
            loadDisposable = dataSourceObservable.value?.load()?.subscribeOn(Schedulers.io())
                ?.doOnNext {
                    val updatedFilePosition = it.indexOfFirst { file -> file.id == updatedFile.id }
                    // If no file has the matching id, the list is not changed but is still
                    // re-emitted through onLoadItemsSuccess.
                    if (updatedFilePosition != -1) {
                        it[updatedFilePosition] = updatedFile
                    }
                }?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                    { onLoadItemsSuccess(it) },
                    { throwable -> onLoadItemsError(throwable) }
                )
        }
    }
}
