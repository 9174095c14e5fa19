/*
 * Loads windows of feed items from the DataRepository on the io scheduler and delivers them on the
 * main thread to the registered StreamListeners. It also publishes PagingState objects, built by
 * ItemFactory for the current sort type, through getStateStream. load and loadItems share one load
 * subscription, so each cancels whichever load is still running. applySort clears the cache,
 * rebuilds the state for the new sort type and then emits a refresh signal.
 */
package app.filemanager

import android.content.Context
import app.pagecache.CachedProviderClearer
import app.di.AppComponent
import app.fileinfo3.ItemFactory
import data.DataRepository
import data.paging.PagingState
import injection.Injector
import app.feed.FeedContract
import feed.NavigationItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.events5.CompositeListener
import app.events5.StreamListener
import app.log.Log2
import app.sort.SortType

/**
 * Presenter that handles the data access of paged feed items.
 */
class PagedItemsPresenter constructor(
    context: Context,
    private val itemsGatewayFactory: DataRepository,
    private val entityViewDisplayParamsRepository: AppComponent
) : FeedContract, NavigationItem {

    /**
     * Set by injection in init and read by createDataSourceSingle.
     */
    lateinit var pagedRepository: ItemFactory

    lateinit var qtCleaner: CachedProviderClearer
    /**
     * Start index of the latest loadItems call; load uses it to choose where its window begins.
     */
    private var currentPosition: Int = 0
    private var loadDisposable = Disposable.empty()
    private var refreshDisposable = Disposable.empty()
    private val listeners = CompositeListener()
    /**
     * Starts at SUCCESS and is handed to every PagingState that createDataSourceSingle builds;
     * loadItems moves it to RUNNING, then to SUCCESS or FAILED.
     */
    private val loadStatusSubject = BehaviorSubject.createDefault(PagingState.WorkState.SUCCESS)
    /**
     * Has no initial value, so getStateStream emits nothing until the first state is built, then
     * replays the latest one to each new subscriber.
     */
    private val dataSourceSubject = BehaviorSubject.create<PagingState>()
    private val refreshSubject = PublishSubject.create<Int>()
    private var lastSortType: SortType
    private val pageSize: Int = 50
    /**
     * Three pages, 150 items, fetched by load and applySort.
     */
    private val loadSize = pageSize * 3

    init {
        this.lastSortType = entityViewDisplayParamsRepository.getSettings().getSortType()
        // Injection must come before the next step because createDataSourceSingle reads
        // pagedRepository; that Single has no subscribeOn, so it runs at once on the constructing
        // thread.
        Injector.component(context).injectPagedItemsPresenter(this)

        createDataSourceSingle(lastSortType)
                .subscribe(dataSourceSubject::onNext) { handleError(it) }
    }

    override fun addListener(listener: StreamListener) {
        listeners.addListener(listener)
    }

    override fun cancelLoad() {
        loadDisposable.dispose()
    }

    /**
     * Re-reads the sort type on each call; applySortType rebuilds the state only if the sort type
     * has changed.
     */
    override fun load() {
        val viewId = entityViewDisplayParamsRepository.getSettings().getSortType()
        applySortType(viewId)
        cancelLoad()
        // Starts one page before the last requested index, clamped at zero; for example,
        // currentPosition 120 loads 150 items from 70, and 20 loads from 0.
        val currentIndex = Integer.max(0, currentPosition - pageSize)
        listeners.onReset()
        // The fetched value is cast to a List for the listeners; completion reports onFinish.
        loadDisposable = fetchPage(currentIndex, loadSize)
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { listeners.onItemsRangeChanged(it as List<*>, currentIndex, loadSize) },
                      { listeners.onError(it) },
                      ::onLoadFinished
                )
    }

    private fun onLoadFinished() {
        listeners.onFinish()
    }

    override fun removeListener(listener: StreamListener) {
        listeners.removeListener(listener)
    }

    /**
     * Call if a certain range of items should be loaded.
     */
    fun loadItems(currentIndex: Int, amountOfItems: Int) {
        cancelLoad()
        currentPosition = currentIndex
        // RUNNING is published before the fetch, so state holders can show progress.
        loadStatusSubject.onNext(PagingState.WorkState.RUNNING)
        loadDisposable = fetchPage(currentIndex, amountOfItems)
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loadStatusSubject.onNext(PagingState.WorkState.SUCCESS)
                    listeners.onItemsRangeChanged(it as List<*>, currentIndex, amountOfItems)
                },
                      {
                          loadStatusSubject.onNext(PagingState.WorkState.FAILED)
                          listeners.onError(it)
                          handleError(it)
                      },
                      ::onRefreshFinished
                )
    }

    override fun applySort(sortType: SortType) {
        qtCleaner.clear()
        refreshDisposable.dispose()
        // The fetched page is only a first fetch under the new sort type and is discarded; a
        // failure becomes an empty list, so the state is still rebuilt.
        refreshDisposable = fetchPage(0, loadSize)
                .onErrorResumeWith(Observable.just(emptyList<Any>()))
                .flatMapSingle { createDataSourceSingle(sortType) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // lastSortType changes only on success, so a later load() with this sort
                        // type does not rebuild the state again.
                        lastSortType = sortType
                        dataSourceSubject.onNext(it)
                        refreshSubject.onNext(0)
                    }, { handleError(it) }
                )
    }

    private fun applySortType(value: SortType) {
        if (value != lastSortType) {
            lastSortType = value
            createDataSourceSingle(lastSortType)
                    .subscribe({ dataSourceSubject.onNext(it); listeners.onFinish() }) { handleError(it) }
        }
    }

    /**
     * Deferred, so create runs on the subscribing thread at subscription time, using the shared
     * loadStatusSubject and listeners.
     */
    private fun createDataSourceSingle(sortType: SortType) = Single.fromCallable {
        pagedRepository.create(sortType, loadStatusSubject, listeners)
    }

    /**
     * Errors are logged here and still passed on to each subscriber's error handler.
     */
    private fun fetchPage(currentIndex: Int, amountOfItems: Int) =
        (itemsGatewayFactory.loadPage(currentIndex, amountOfItems).load().toObservable() as Observable<Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { handleError(it) }

    override fun getStateStream(): Observable<PagingState> {
        return dataSourceSubject
    }

    private fun handleError(e: Throwable) {
        Log2.errorWithException(PagedItemsPresenter::class.java.simpleName, e)
    }

    private fun onRefreshFinished() {
        listeners.onFinish()
    }

    /**
     * Observes the refresh signal.
     */
    fun getRefreshSignal(): Observable<Int> {
        return refreshSubject
    }
}
