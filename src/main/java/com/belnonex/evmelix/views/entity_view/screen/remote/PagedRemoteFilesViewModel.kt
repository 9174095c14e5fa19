/*
 * Shows a remote directory as a paged list: a PagedDataSource reads stored file info through a
 * sort-specific query, and an item gateway fetches ranges whose progress goes to a composite
 * listener. The constructor builds the first data source and publishes it on dataSourceObservable.
 * startLoadingItems rebuilds the data source if the sort type or the system-file setting changed,
 * then loads a three-page window around the last offset. loadRange loads requested windows, moving
 * the offset past hidden files and publishing RUNNING, SUCCESS or FAILED on a status subject that
 * every data source shares. onUpdateSortingType replaces the data source and asks the view to
 * scroll to the top.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote

import android.content.Context
import android.util.Log

import androidx.sqlite.db.SupportSQLiteQuery

import com.sellalin.zuzik.itemsview.gateway.Gateway
import com.sellalin.zuzik.itemsview.gateway.GatewayFactory
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource
import com.sellalin.zuzik.redux.core.extension.asConsumer
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.exception.FilePathHasBeenChangedException
import com.belnonex.evmelix.core.repository.PidRepository
import com.belnonex.evmelix.core.utils.availability.Availability
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.CompositeEntityViewModelListener
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.EntityViewModelListener
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.IEntityViewModel
import com.belnonex.evmelix.db.query.query_builder_factory.QueryBuilderFactory
import com.belnonex.evmelix.db.room.data_source.RemoteFileInfoDataSourceFactory
import com.belnonex.evmelix.dependency_injection.ComponentResolver
import com.belnonex.evmelix.repository.RemoteFileInfoRepository
import com.belnonex.evmelix.repository.ShareLinkEntityRepository
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner
import com.belnonex.evmelix.views.entity_view.pagination.IPagedFilesViewModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import kotlin.math.max

/**
 * itemsGatewayFactory supplies the range loader used by loadItems, and queryBuilderFactory turns a
 * sort type, the path and the system-file flag into the query each data source reads from.
 */
class PagedRemoteFilesViewModel(
    context: Context,
    private val path: String,
    private val itemsGatewayFactory: GatewayFactory<List<FileInfo>>,
    private val queryBuilderFactory: QueryBuilderFactory<SupportSQLiteQuery>,
    private val entityViewDisplayParamsRepository: EntityViewDisplayParamsRepository,
    private val qtCleaner: QuickTourCleaner
) : IPagedFilesViewModel<FileInfo>, IEntityViewModel<FileInfo, PagedDataSource<FileInfo>> {

    /**
     * The repositories and services are resolved lazily from the application component.
     * preferenceSettingsManager is first read while lastShowSystemFiles is initialised, and
     * remoteFileInfoRepository when init builds the first data source.
     */
    private val remoteFileInfoRepository: RemoteFileInfoRepository by lazy {
        ComponentResolver.getApplicationComponent(context).remoteFileInfoRepository()
    }
    private val shareLinkEntityRepository: ShareLinkEntityRepository by lazy {
        ComponentResolver.getApplicationComponent(context).shareLinkEntityRepository()
    }
    private val networkAvailability: Availability by lazy {
        ComponentResolver.getApplicationComponent(context).networkAvailability()
    }
    private val apiClientWrapper: ApiClientWrapper by lazy {
        ComponentResolver.getApplicationComponent(context).defaultApiClientWrapper()
    }
    private val pidRepository: PidRepository by lazy {
        ComponentResolver.getApplicationComponent(context).pidRepository()
    }
    private val preferenceSettingsManager: PreferenceSettingsManager by lazy {
        ComponentResolver.getApplicationComponent(context).preferenceSettingsManager()
    }

    /**
     * With three preloaded pages, one load window is 50 * 3 = 150 items.
     */
    private val pageSize: Int = 50
    private val preloadPagesCount: Int = 3

    /**
     * Only the latest range load is kept here; startLoadingItems and loadRange dispose the
     * previous one before assigning a new one.
     */
    private var itemGatewaySubscription: Disposable = Disposables.empty()
    private var loadItemsOnSortingChangeDisposable: Disposable = Disposables.empty()

    private val listener = CompositeEntityViewModelListener<FileInfo>()

    /**
     * The same subject is passed to every PagedDataSource, so status updates keep reaching the
     * view after the data source is replaced.
     */
    private val statusObservable: BehaviorSubject<PagedDataSource.Status> =
        BehaviorSubject.createDefault(PagedDataSource.Status.SUCCESS)

    /**
     * This has no initial value; its first emission comes from the init block.
     */
    private val dataSourceObservable: BehaviorSubject<PagedDataSource<FileInfo>> = BehaviorSubject.create()
    private val scrollToPositionEvent: PublishSubject<Int> = PublishSubject.create()

    /**
     * These values are compared in updateDataSource to decide whether a new data source is needed,
     * and lastSortType also orders the hidden-file count.
     */
    private var lastSortType: SortType = entityViewDisplayParamsRepository.load().sortType
    private var lastShowSystemFiles: Boolean = preferenceSettingsManager.showSystemFolder()
    /**
     * lastOffset is the visible offset last asked for by loadRange, not the offset after hidden
     * files are added.
     */
    private var lastOffset: Int = 0

    override fun dataSourceObservable(): Observable<PagedDataSource<FileInfo>> = dataSourceObservable

    override fun scrollToPositionEvent(): Observable<Int> = scrollToPositionEvent

    init {
        // No scheduler is set, so the data source is built synchronously on the thread that
        // constructs the view model.
        createDataSource(lastSortType).subscribe(
            dataSourceObservable.asConsumer(),
            this::logError
        )
    }

    override fun addListener(listener: EntityViewModelListener<FileInfo>) {
        this.listener.addListener(listener)
    }

    override fun removeListener(listener: EntityViewModelListener<FileInfo>) {
        this.listener.removeListener(listener)
    }

    /**
     * The system-file flag is read from the settings when the Single runs, not taken from
     * lastShowSystemFiles.
     */
    private fun createDataSource(sortType: SortType): Single<PagedDataSource<FileInfo>> {
        return Single.fromCallable {
            val sourceFactory = RemoteFileInfoDataSourceFactory(
                remoteFileInfoRepository,
                queryBuilderFactory.create(
                    sortType,
                    path,
                    preferenceSettingsManager.showSystemFolder()
                )
            )
            return@fromCallable PagedDataSource(
                sourceFactory,
                pageSize,
                createRemoteFilesGateway(),
                statusObservable
            )
        }
    }

    // Falls back to the locally stored children of the path when the remote request fails
    private fun createRemoteFilesGateway(): Gateway<List<FileInfo>> =
        Gateway {
            // The listener is told loading began each time the data source runs this gateway.
            listener.onBeganLoadItems()

            GetDirectoryGatewayFactoryImpl(apiClientWrapper, pidRepository)
                .create(path, true)
                .execute()
                .map { it.result.childs }
                .doOnComplete {
                    listener.onLoadItemsCompleted()
                }
                .onErrorResumeNext(getAllFilesByPath(path).toObservable())
        }

    /**
     * An absent record gives an empty list, and children that are not RemoteFileInfo are dropped
     * by the safe cast.
     */
    private fun getAllFilesByPath(path: String) =
        remoteFileInfoRepository
            .getRemoteFileInfo(path)
            .map { optionalInfo ->
                var childs = emptyList<RemoteFileInfo>()
                if (optionalInfo.isPresent) {
                    childs = optionalInfo.get().childs.mapNotNull { it as? RemoteFileInfo }
                }
                childs
            }

    override fun startLoadingItems() {
        // Cached quick-tour thumbnails for this path are cleared before reloading.
        qtCleaner.clearCachedPath(path)
        val sortType = entityViewDisplayParamsRepository.load().sortType
        updateDataSource(sortType, preferenceSettingsManager.showSystemFolder())

        listener.onBeganLoadItems()

        // The previous range load is disposed before the new subscription replaces it.
        stopLoadingItems()

        // The window starts one page before the last offset, never below zero. For example,
        // lastOffset 120 gives offset 70 and limit 150, and lastOffset 30 gives offset 0.
        val offset = max(0, lastOffset - pageSize)
        val limit = pageSize * preloadPagesCount
        itemGatewaySubscription = loadItems(offset, limit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { items -> listener.onItemsLoaded(items, offset, limit) },
                { listener.onLoadItemsError(it) },
                { listener.onLoadItemsCompleted() }
            )
    }

    override fun loadRange(offset: Int, limit: Int) {
        stopLoadingItems()

        // RUNNING is published before the offset is adjusted, so the view sees the load as started
        // straight away.
        statusObservable.onNext(PagedDataSource.Status.RUNNING)
        lastOffset = offset

        // lastShowSystemFiles is captured when loadRange is called.
        itemGatewaySubscription = Single.just(lastShowSystemFiles)
            .flatMap { showSystemFiles ->
                if (!showSystemFiles) {
                    // With system files hidden, the offset is shifted by the hidden files in front
                    // of it, so the gateway gets the position in the full listing rather than the
                    // visible one.
                    calculateOffsetAccordingToHiddenFiles(offset)
                } else {
                    // With system files shown, the visible offset already matches the full
                    // listing.
                    Single.just(offset)
                }
            }
            .flatMapObservable { offsetWithHiddenFiles ->
                loadItems(offsetWithHiddenFiles, limit).map { offsetWithHiddenFiles to it }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (offset, items) ->
                    statusObservable.onNext(PagedDataSource.Status.SUCCESS)
                    // The listener gets the shifted offset. For example, visible offset 100 with 7
                    // hidden files in front of it is reported as 107.
                    listener.onItemsLoaded(items, offset, limit)
                },
                {
                    // A failure sets FAILED status, notifies the listener and is logged here as
                    // well as in loadItems.
                    statusObservable.onNext(PagedDataSource.Status.FAILED)
                    listener.onLoadItemsError(it)
                    logError(it)
                },
                { listener.onLoadItemsCompleted() }
            )
    }

    // Shifts the offset by the number of hidden files that precede it in the current sort order
    private fun calculateOffsetAccordingToHiddenFiles(offset: Int) =
        remoteFileInfoRepository.getCountOfHiddenFilesByOffset(
            path, offset, lastSortType
        ).map { countOfHiddenFiles -> offset + countOfHiddenFiles }

    /**
     * loadItems runs on the io scheduler. A FilePathHasBeenChangedException is turned into an
     * empty, completed stream after the listener is told, and any other error is passed on and
     * logged.
     */
    private fun loadItems(offset: Int, limit: Int): Observable<List<FileInfo>> {
        return itemsGatewayFactory
            .create(offset, limit)
            .execute()
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext { error: Throwable ->
                if (error is FilePathHasBeenChangedException) {
                    // The listener callback is posted to the main thread because this operator
                    // runs on an io thread.
                    AndroidSchedulers.mainThread().scheduleDirect {
                        listener.onParentItemHasBeenChanged(error.updatedFileInfo)
                    }
                    // The empty stream completes without items, so subscribers still reach their
                    // completion callback.
                    return@onErrorResumeNext Observable.empty()
                } else {
                    return@onErrorResumeNext Observable.error(error)
                }
            }
            .doOnError(this::logError)
    }

    /**
     * A subscription that is already disposed is skipped.
     */
    override fun stopLoadingItems() {
        if (!itemGatewaySubscription.isDisposed) {
            itemGatewaySubscription.dispose()
        }
    }

    /**
     * A new data source is built only when the sort type or the system-file setting differs from
     * the last values. The last values are updated before the build runs.
     */
    private fun updateDataSource(
        currentlySelectedSortType: SortType,
        currentlySelectedShowSystemFiles: Boolean
    ) {
        if (currentlySelectedSortType != lastSortType
            || currentlySelectedShowSystemFiles != lastShowSystemFiles
        ) {
            lastSortType = currentlySelectedSortType
            lastShowSystemFiles = currentlySelectedShowSystemFiles

            // This runs synchronously on the caller's thread, and it is not held in any
            // disposable.
            createDataSource(currentlySelectedSortType)
                .subscribe(
                    { dataSource ->
                        dataSourceObservable.onNext(dataSource)
                        listener.onLoadItemsCompleted()
                    },
                    { logError(it) }
                )
        }
    }

    override fun onUpdateSortingType(sortType: SortType) {
        // All quick-tour caches are cleared, since every item position can change with the new
        // order.
        qtCleaner.clearAllCache()
        // A sort change that is still running is cancelled, so its data source is never published.
        loadItemsOnSortingChangeDisposable.dispose()

        // Network availability is read once, when this method is called.
        loadItemsOnSortingChangeDisposable = Observable.just(networkAvailability.available())
            .flatMap { networkAvailable ->
                if (networkAvailable) {
                    // Share-link entities are deleted, then the first 150 items are loaded through
                    // the gateway. Each list the gateway emits leads to its own createDataSource
                    // call.
                    invalidateDatabase()
                        .andThen(loadItems(0, pageSize * preloadPagesCount))
                } else {
                    // When offline, one empty list leads to exactly one new data source built from
                    // stored data.
                    Observable.just(emptyList())
                }
            }
            .flatMapSingle { createDataSource(sortType) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dataSource ->
                lastSortType = sortType

                dataSourceObservable.onNext(dataSource)

                // Zero is sent so the view scrolls back to the top for the new order.
                scrollToPositionEvent.onNext(0)
            }, { error ->
                logError(error)
            })
    }

    private fun invalidateDatabase(): Completable =
        shareLinkEntityRepository.deleteAll()

    private fun logError(throwable: Throwable) {
        // The cause is passed as the throwable, so the logged stack trace is the cause's, and none
        // is printed when there is no cause.
        Log.e(this.javaClass.simpleName, throwable.message, throwable.cause)
    }

}
