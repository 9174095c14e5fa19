/*
 * Shows the favorite files as a paged list. It builds PagedDataSource objects over favorites
 * queried with a given SortType and publishes them through dataSourceObservable. It loads item
 * ranges through itemsGatewayFactory on the io scheduler and hands the results to a composite
 * listener on the main thread. lastSortType, lastOffset, the one live range subscription and
 * statusObservable are shared across calls, and statusObservable is also passed into every data
 * source. Injection in init must happen before the first data source is built, and a sort change
 * rebuilds the data source and then asks for a scroll to position 0.
 */
package com.belnonex.evmelix.views.entity_view.screen.favorite

import android.content.Context
import android.util.Log

import com.sellalin.zuzik.itemsview.gateway.Gateway
import com.sellalin.zuzik.itemsview.gateway.GatewayFactory
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.CompositeEntityViewModelListener
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.EntityViewModelListener
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.IEntityViewModel
import com.belnonex.evmelix.db.query.FavoriteFilesQueryBuilder
import com.belnonex.evmelix.db.room.data_source.FavoriteFileInfoDataSourceFactory
import com.belnonex.evmelix.dependency_injection.ComponentResolver
import com.belnonex.evmelix.entity_view.entity_gateway.favorite.FavoriteFilesGatewayFactory
import com.belnonex.evmelix.repository.FavoritesFileInfoRepository
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner
import com.belnonex.evmelix.views.entity_view.pagination.IPagedFilesViewModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.Collections

import javax.inject.Inject

/**
 * Needs an application component that can inject this class, because the injected fields are
 * lateinit and are read as soon as construction runs.
 */
class PagedFavoriteFilesViewModel(
        context: Context,
        private val itemsGatewayFactory: GatewayFactory<List<FileInfo>>,
        private val entityViewDisplayParamsRepository: EntityViewDisplayParamsRepository
) : IPagedFilesViewModel<FileInfo>, IEntityViewModel<FileInfo, PagedDataSource<FileInfo>> {
    @Inject
    lateinit var favoriteFileInfoRepository: FavoritesFileInfoRepository
    @Inject
    lateinit var favoritesController: IFavoritesController
    @Inject
    lateinit var qtCleaner: QuickTourCleaner

    /**
     * Holds the current range load. startLoadingItems and loadRange dispose it before replacing
     * it, so at most one range load runs at a time.
     */
    private var itemGatewaySubscription = Disposables.empty()
    private var loadItemsOnSortingChangeDisposable = Disposables.empty()
    private val listener = CompositeEntityViewModelListener<FileInfo>();
    /**
     * Starts at SUCCESS. loadRange moves it to RUNNING, then to SUCCESS or FAILED, and each data
     * source observes these changes.
     */
    private val statusObservable = BehaviorSubject.createDefault<PagedDataSource.Status>(PagedDataSource.Status.SUCCESS)
    private val dataSourceObservable = BehaviorSubject.create<PagedDataSource<FileInfo>>()
    private val scrollToPositionEvent = PublishSubject.create<Int>()
    private val pageSize = 50
    /**
     * Set only by loadRange. startLoadingItems reuses it to reload near where the user last paged.
     */
    private var lastOffset: Int = 0
    /**
     * 150 items, three pages of 50. startLoadingItems and onUpdateSortingType request this many
     * items.
     */
    private val limit: Int = 50 * 3

    /**
     * Read once from the repository at construction. After that it changes only when a sort type
     * is applied, and updateDataSource compares against it.
     */
    private var lastSortType: SortType = entityViewDisplayParamsRepository.load().getSortType()

    init {
        // Must come first, since createPagedDataSource reads the lateinit
        // favoriteFileInfoRepository.
        ComponentResolver.getApplicationComponent(context).inject(this)

        val lastSortType = lastSortType

        // No scheduler is given, so the Single runs on the constructing thread and emits the first
        // data source before the constructor returns. On failure it only logs, and
        // dataSourceObservable stays empty.
        createPagedDataSource(lastSortType).subscribe(
                { pagedDataSource -> dataSourceObservable.onNext(pagedDataSource) },
                { exception -> logError(exception) }
        )
    }

    private fun createPagedDataSource(sortType: SortType): Single<PagedDataSource<FileInfo>> {
        // fromCallable defers construction until subscription, so each subscriber gets a fresh
        // data source bound to the sortType passed in.
        return Single.fromCallable {
            PagedDataSource(
                    FavoriteFileInfoDataSourceFactory(
                            favoriteFileInfoRepository,
                            FavoriteFilesQueryBuilder(sortType)),
                    pageSize,
                    createFavoritesFilesGateway(),
                    statusObservable)
        }
    }

    private fun createFavoritesFilesGateway(): Gateway<List<FileInfo>> {
        // Each run of this gateway tells the listener that loading began, then reports completion
        // or error from the favorites gateway it executes.
        return Gateway {
            listener.onBeganLoadItems()
            FavoriteFilesGatewayFactory(favoritesController).create().execute()
                    .doOnComplete { listener.onLoadItemsCompleted() }
                    .doOnError { listener.onLoadItemsError(it) }
        }
    }

    override fun dataSourceObservable(): Observable<PagedDataSource<FileInfo>> = dataSourceObservable

    override fun scrollToPositionEvent(): Observable<Int> = scrollToPositionEvent

    override fun addListener(listener: EntityViewModelListener<FileInfo>) {
        this.listener.addListener(listener)
    }

    override fun removeListener(listener: EntityViewModelListener<FileInfo>) {
        this.listener.removeListener(listener)
    }

    override fun startLoadingItems() {
        val currentlySelectedSortType = entityViewDisplayParamsRepository.load().getSortType()
        updateDataSource(currentlySelectedSortType)

        // Cancels any earlier range load before a new one is assigned to the same field.
        stopLoadingItems()
        // Reload starting one page before the last requested range
        val offset = Math.max(0, lastOffset - pageSize)

        listener.onBeganLoadItems()

        // Requests 150 items from offset onward, so with offset 70 the request covers items 70 to
        // 219.
        itemGatewaySubscription = loadItems(offset, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { fileInfoIrds -> listener.onItemsLoaded(fileInfoIrds, offset, limit) },
                        { error -> listener.onLoadItemsError(error) },
                        { listener.onLoadItemsCompleted() }
                )
    }

    private fun updateDataSource(currentlySelectedSortType: SortType) {
        // Compares by reference. On a mismatch it records the new type first and then emits a
        // rebuilt data source.
        if (currentlySelectedSortType !== lastSortType) {
            lastSortType = currentlySelectedSortType
            createPagedDataSource(currentlySelectedSortType).subscribe(
                    { it ->
                        dataSourceObservable.onNext(it)
                        listener.onLoadItemsCompleted()
                    },
                    { this@PagedFavoriteFilesViewModel.logError(it) })
        }
    }

    /**
     * The offset is stored before loading so that a later startLoadingItems can restart near it.
     * The status flow runs RUNNING, then SUCCESS together with the items, or FAILED together with
     * the error.
     */
    override fun loadRange(offset: Int, limit: Int) {
        stopLoadingItems()
        lastOffset = offset
        statusObservable.onNext(PagedDataSource.Status.RUNNING)

        itemGatewaySubscription = loadItems(offset, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { fileInfoIrds ->
                            statusObservable.onNext(PagedDataSource.Status.SUCCESS)
                            listener.onItemsLoaded(fileInfoIrds, offset, limit)
                        },
                        { error ->
                            statusObservable.onNext(PagedDataSource.Status.FAILED)
                            listener.onLoadItemsError(error)
                            logError(error)
                        },
                        { listener.onLoadItemsCompleted() }
                )
    }

    /**
     * The gateway runs on the io scheduler and its results are delivered on the main thread.
     * Errors are logged here before reaching subscribers.
     */
    private fun loadItems(offset: Int, limit: Int): Observable<List<FileInfo>> {
        return itemsGatewayFactory.create(offset, limit).execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { logError(it) }
    }

    /**
     * Cancels only range loads. A pending sort-change rebuild keeps running.
     */
    override fun stopLoadingItems() {
        itemGatewaySubscription.dispose()
    }

    override fun onUpdateSortingType(sortType: SortType) {
        // Clears the quick tour cache before any reload under the new order.
        qtCleaner.clearAllCache()
        loadItemsOnSortingChangeDisposable.dispose()

        // Loads the first 150 items and then discards them. A load error is turned into an empty
        // list, so a new data source for sortType is still built. A second sort change disposes
        // the pending one first.
        loadItemsOnSortingChangeDisposable = loadItems(0, limit)
                .onErrorResumeNext(Observable.just(Collections.emptyList<FileInfo>()))
                .flatMapSingle { createPagedDataSource(sortType) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Updated only after a rebuild succeeds, so a later startLoadingItems with the
                    // same type does not build another data source.
                    lastSortType = sortType
                    dataSourceObservable.onNext(it)
                    scrollToPositionEvent.onNext(0)
                }, { this@PagedFavoriteFilesViewModel.logError(it) })
    }

    /**
     * Uses the simple class name as the log tag.
     */
    private fun logError(throwable: Throwable) {
        // Logs the message together with the throwable itself.
        Log.e(this@PagedFavoriteFilesViewModel.javaClass.simpleName, throwable.message, throwable)
    }
}
