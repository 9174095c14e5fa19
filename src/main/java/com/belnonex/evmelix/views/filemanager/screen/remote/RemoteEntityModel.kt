package com.belnonex.evmelix.views.filemanager.screen.remote

import android.content.Context
import app.data.DataRepository
import app.di.AppComponent
import app.events5.CompositeListener
import app.events5.StreamListener
import app.favorites4.QueryBuilder
import app.feed.FeedContract
import app.files5.FileSourceFactory
import app.log.Log2
import app.pagecache.CachedProviderClearer
import app.sort.SortType
import com.belnonex.evmelix.dependency_injection.applicationComponent
import data.paging.PagingState
import fileinfo.paging.LocalFileInfoPagingSource
import gateway.DataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Paged model of one remote folder. The state stream carries the folder's pages for the current
 * sort (the file source factory's query over the cached entries); items are fetched from the
 * repository a window at a time and handed to the listeners.
 */
class RemoteEntityModel(
    private val context: Context,
    private val path: String,
    private val itemsGatewayFactory: DataRepository,
    private val queryBuilderFactory: FileSourceFactory,
    private val entityViewDisplayParamsRepository: AppComponent,
    private val qtCleaner: CachedProviderClearer
) : FeedContract {

    private val pageSize = 50
    private val loadSize = pageSize * 3
    private val listeners = CompositeListener()
    private val stateSubject = BehaviorSubject.create<PagingState>()
    private val scrollPositionSubject = PublishSubject.create<Int>()
    private var loadDisposable = Disposable.empty()
    private var currentPosition = 0
    private var sortType: SortType = entityViewDisplayParamsRepository.settings.sortType

    init {
        stateSubject.onNext(pagingSource(sortType))
    }

    override fun addListener(listener: StreamListener?) {
        listeners.addListener(listener)
    }

    override fun removeListener(listener: StreamListener?) {
        listeners.removeListener(listener)
    }

    override fun load() {
        // A sort changed in the settings is picked up before the reload.
        val settingsSort = entityViewDisplayParamsRepository.settings.sortType
        if (settingsSort != sortType) {
            sortType = settingsSort
            stateSubject.onNext(pagingSource(sortType))
        }
        listeners.onReset()
        fetch(Integer.max(0, currentPosition - pageSize), loadSize)
    }

    override fun cancelLoad() {
        loadDisposable.dispose()
    }

    override fun applySort(sort: SortType?) {
        if (sort == null) return
        qtCleaner.clear()
        sortType = sort
        stateSubject.onNext(pagingSource(sort))
        // The list restarts at the top under the new order.
        currentPosition = 0
        scrollPositionSubject.onNext(0)
    }

    override fun getStateStream(): Observable<Any> = stateSubject.map { it as Any }

    /**
     * The list's pages (read by EntityView2 as its state): the cached folder entries for the sort's
     * query, refreshed from the server's listing, as RemoteFileListController builds them.
     */
    private fun pagingSource(sort: SortType): PagingState = LocalFileInfoPagingSource(
        context.applicationComponent.fileInfoRepository(), queryBuilderFactory.create(sort, path, false), pageSize,
        DataSource { itemsGatewayFactory.source.observeItems() }, BehaviorSubject.createDefault(PagingState.WorkState.SUCCESS)
    )

    /**
     * Loads [count] items from index [start].
     */
    fun loadPage(start: Int, count: Int) {
        currentPosition = start
        fetch(start, count)
    }

    fun updateRange(start: Int, count: Int) = loadPage(start, count)

    fun setVisibleRange(start: Int, count: Int) = loadPage(start, count)

    /**
     * Emits the position the list should scroll to after the order changed.
     */
    fun observeScrollPosition(): Observable<Int> = scrollPositionSubject

    private fun fetch(start: Int, count: Int) {
        cancelLoad()
        val items: Observable<*> = itemsGatewayFactory.source.observeItems()
        loadDisposable = items
            .map { (it as List<*>).drop(start).take(count) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { listeners.onItemsRangeChanged(it, start, count) },
                {
                    Log2.errorWithException(RemoteEntityModel::class.java.simpleName, it)
                    listeners.onError(it)
                },
                { listeners.onFinish() }
            )
    }
}
