/*
 * Drives a paged list of one remote directory's children. At construction it builds a
 * LocalFileInfoPagingSource for the current sort and publishes it on resultSubject; that source's
 * DataSource resolves the path over the API and falls back to a folder-info request. loadRange and
 * load fetch pages from itemsGatewayFactory on the io scheduler and report ranges, errors and
 * completion to the composite listeners on the main thread. feedSubject carries RUNNING, SUCCESS
 * or FAILED into every paging source. load and applySort rebuild the source when the sort or
 * system-file visibility changes, and applySort also emits on the sort stream.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote

import io.reactivex.rxjava3.subjects.PublishSubject
import android.content.Context
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.pagecache.CachedProviderClearer
import com.belnonex.evmelix.domain.exception.FilePathHasBeenChangedException
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import app.directory2.DirectoryGatewayProviderImpl
import app.di.AppComponent
import app.events5.CompositeListener
import app.events5.StreamListener
import app.feed.FeedContract
import feed.NavigationItem
import app.fileinfo3.FileInfoRepository
import gateway.DataSource
import data.DataRepository
import com.belnonex.evmelix.dependency_injection.applicationComponent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Collections
import kotlin.math.max
import files.sharing.LibraryRepository
import app.log.Log2
import availability.NetworkAvailability
import data.paging.PagingState
import app.files5.FileSourceFactory
import app.remote.api.ServiceLocator
import app.remote.api.RemoteResourceService
import app.model.GetDirConfig
import app.model.RemoteDir
import rxutils.toConsumer
import app.sort.SortType
import fileinfo.paging.LocalFileInfoPagingSource

internal class RemoteFileListController(
    context: Context,
    private val path: String,
    private val itemsGatewayFactory: DataRepository,
    private val queryBuilderFactory: FileSourceFactory,
    private val entityViewDisplayParamsRepository: AppComponent,
    private val qtCleaner: CachedProviderClearer,
) : NavigationItem, FeedContract {

  private val remoteResourceService: RemoteResourceService by lazy {
    context.applicationComponent.remoteResourceService()
  }

  private val fileInfoRepositoryLazy by lazy {
    context.applicationComponent.fileInfoRepository()
  }

  private val libraryRepositoryLazy: LibraryRepository by lazy {
    context.applicationComponent.libraryRepository()
  }

  private val networkAvailabilityLazy by lazy {
    context.applicationComponent.networkAvailability() as NetworkAvailability
  }

  private val apiClientWrapperLazy by lazy {
    context.applicationComponent.defaultApiClientWrapper()
  }

  private val serviceLocatorLazy by lazy {
    context.applicationComponent.serviceLocator()
  }

  /**
   * This is resolved during construction, because showSystemFiles reads it when the fields
   * initialize.
   */
  private val settingsRepositoryLazy by lazy {
    context.applicationComponent.preferenceSettingsManager()
  }

  private val fileInfoRepository: FileInfoRepository
    get() = fileInfoRepositoryLazy

  private val networkAvailability: NetworkAvailability
    get() = networkAvailabilityLazy

  private val apiClientWrapper: ApiClientWrapper
    get() = apiClientWrapperLazy

  private val serviceLocator: ServiceLocator
    get() = serviceLocatorLazy

  private val preferenceSettings: PreferenceSettingsManager
    get() = settingsRepositoryLazy

  /**
   * load asks for updatePageSize * updatePageWindow = 150 items, starting one page before the
   * remembered offset.
   */
  private val updatePageSize = 50
  private val updatePageWindow = 3

  /**
   * This holds the live load or loadRange request. cancelLoad disposes it before a new request, so
   * at most one of those subscriptions runs at a time.
   */
  private var loadDisposeAction: Disposable = Disposable.empty()

  /**
   * applySort disposes this first, so an older sort can no longer publish its paging source after
   * a newer one.
   */
  private var sortDisposable: Disposable = Disposable.empty()

  private val listeners = CompositeListener()

  /**
   * This starts at SUCCESS and is handed to every paging source. Only loadRange moves it to
   * RUNNING and then to SUCCESS or FAILED; load never changes it.
   */
  private val feedSubject = BehaviorSubject.createDefault(PagingState.WorkState.SUCCESS)

  /**
   * A BehaviorSubject replays the latest paging source to anyone who subscribes to getStateStream
   * later.
   */
  private val resultSubject = BehaviorSubject.create<PagingState>()

  private val sortSubject = PublishSubject.create<Int>()

  /**
   * These snapshots are what applySortIfChanged compares against to decide whether to rebuild.
   */
  private var currentSort = entityViewDisplayParamsRepository.settings.sortType
  private var showSystemFiles = preferenceSettings.showSystemFolder()

  /**
   * This is the requested offset from the last loadRange, not the one adjusted for hidden files.
   * applySort fetches from 0 but leaves it unchanged.
   */
  private var offset = 0

  /**
   * There is no subscribeOn here, so the first paging source is built synchronously on the
   * constructing thread.
   */
  init {
    buildPagingSource(currentSort).subscribe(
      resultSubject.toConsumer(),
      { logError(it) },
    )
  }

  private fun loadAllCompletable() = libraryRepositoryLazy.loadAll()

  /**
   * Every run of this source resets the listeners first. doFinally sits before the fallback, so
   * onFinish fires when the resolve chain ends, is disposed or fails, even if fetchChildrenOf then
   * supplies the children.
   */
  private fun createDataSource() = DataSource {
    listeners.onReset()
    DirectoryGatewayProviderImpl(apiClientWrapper, serviceLocator)
      .resolvePath(path)
      .produce()
      .map { (it.value as RemoteDir).children }
      .doFinally { onDisposed() }
      .onErrorResumeWith(fetchChildrenOf(path).toObservable())
  }

  private fun onDisposed() {
    listeners.onFinish()
  }

  /**
   * An absent result becomes an empty list rather than an error.
   */
  private fun fetchChildrenOf(path: String) =
      (remoteResourceService.getFolderInfo(GetDirConfig(dirPath = path)) as Single<app.result.Result<RemoteDir>>).map { remoteDirOptional ->
        if (remoteDirOptional.isPresent()) remoteDirOptional.get().children else emptyList<Any?>()
      }

  // Shifts the offset by the number of hidden files that precede it.
  private fun calculateOffset(offset: Int): Single<Int> =
      (remoteResourceService.listChildren(path, offset, currentSort) as Single<Int>).map { countOfHiddenFiles -> offset + countOfHiddenFiles }

  /**
   * Every other error is logged here and passed downstream to the caller's error handler.
   */
  private fun fetchPage(offset: Int, pageSize: Int) =
      (itemsGatewayFactory.loadPage(offset, pageSize).load() as Single<List<*>>).toObservable()
        .subscribeOn(Schedulers.io())
        .onErrorResumeNext { error ->
          if (error is FilePathHasBeenChangedException) {
            // A moved directory ends the stream quietly and reports the new path on the main thread.
            AndroidSchedulers.mainThread().scheduleDirect { listeners.onNext(error.updatedFileInfo) }
            Observable.empty()
          } else {
            Observable.error(error)
          }
        }
        .doOnError { logError(it) }

  private fun logError(throwable: Throwable) {
    Log2.errorWithException(RemoteFileListController::class.java.simpleName, throwable)
  }

  override fun addListener(listener: StreamListener) {
    listeners.addListener(listener)
  }

  override fun getStateStream(): Observable<PagingState> {
    return resultSubject
  }

  fun getSortAppliedStream(): Observable<Int> {
    return sortSubject
  }

  /**
   * Any load already in progress is cancelled. The listeners then receive the adjusted offset: for
   * example, offset 100 with 7 hidden files before it reports items at 107 with the given limit.
   */
  fun loadRange(offset: Int, limit: Int) {
    cancelLoad()
    feedSubject.onNext(PagingState.WorkState.RUNNING)
    this.offset = offset

    loadDisposeAction = Single.just(showSystemFiles)
      .flatMap { showSystemFiles ->
        if (!showSystemFiles) {
          // When system files are hidden, the server count of hidden files before this offset is
          // added to it; otherwise the offset is used as given.
          calculateOffset(offset)
        } else {
          Single.just(offset)
        }
      }
      .flatMapObservable { calculatedOffset ->
        fetchPage(calculatedOffset, limit).map { calculatedOffset to it }
      }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { (calculatedOffset, items) ->
          feedSubject.onNext(PagingState.WorkState.SUCCESS)
          // completion is still handled after this, so onFinish follows the range; it also fires
          // alone when a moved path empties the stream.
          listeners.onItemsRangeChanged(items, calculatedOffset, limit)
        },
        { error ->
          feedSubject.onNext(PagingState.WorkState.FAILED)
          listeners.onError(error)
          logError(error)
        },
        { listeners.onFinish() },
      )
  }

  /**
   * This first checks the sort and system-file settings and rebuilds the source synchronously if
   * either changed, then reloads a window around the last offset.
   */
  override fun load() {
    val sort = entityViewDisplayParamsRepository.settings.sortType
    val showSystem = preferenceSettings.showSystemFolder()
    applySortIfChanged(sort, showSystem)

    listeners.onReset()
    cancelLoad()
    // For example, offset 120 gives start 70 and limit 150, while offset 30 clamps to start 0.
    val startOffset = max(0, offset - updatePageSize)
    val pageLimit = updatePageSize * updatePageWindow

    loadDisposeAction = fetchPage(startOffset, pageLimit)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { items -> listeners.onItemsRangeChanged(items, startOffset, pageLimit) },
        { error -> listeners.onError(error) },
        { onBatchFinished() },
      )
  }

  /**
   * Both snapshots are updated before the build. The subscription is not stored, so cancelLoad
   * does not stop it.
   */
  private fun applySortIfChanged(sort: SortType, showSystem: Boolean) {
    if (sort != currentSort || showSystem != showSystemFiles) {
      currentSort = sort
      showSystemFiles = showSystem
      buildPagingSource(sort).subscribe(
        { pagingSource ->
          resultSubject.onNext(pagingSource)
          listeners.onFinish()
        },
        { logError(it) },
      )
    }
  }

  /**
   * The system-folder setting is read afresh here, and each call creates a new DataSource around
   * the same path.
   */
  private fun buildPagingSource(sort: SortType): Single<PagingState> =
      Single.fromCallable {
        LocalFileInfoPagingSource(
          fileInfoRepository,
          queryBuilderFactory.create(sort, path, preferenceSettings.showSystemFolder()),
          updatePageSize,
          createDataSource(),
          feedSubject,
        )
      }

  private fun onBatchFinished() {
    listeners.onFinish()
  }

  /**
   * This disposes only when the request is not already disposed; sortDisposable is left untouched.
   */
  override fun cancelLoad() {
      if (loadDisposeAction.isDisposed.not()) {
          loadDisposeAction.dispose()
      }
  }

  override fun removeListener(listener: StreamListener) {
    listeners.removeListener(listener)
  }

  /**
   * This clears the cached data and cancels any earlier sort. When the network is available, it
   * reloads the library and fetches the first 150 items before building the source; those items
   * are discarded. When offline, it builds the source straight away. If the fetch ends empty
   * because the path moved, no source is built and nothing is emitted.
   */
  override fun applySort(sortType: SortType) {
    qtCleaner.clear()
    sortDisposable.dispose()
      sortDisposable = Observable.just(networkAvailability.isAvailable()).flatMap { networkAvailable ->
      if (networkAvailable)
        loadAllCompletable()
          .andThen(fetchPage(offset = 0, pageSize = updatePageSize * updatePageWindow))
      else
        Observable.just(Collections.emptyList<Any>())
    }
      .flatMapSingle { buildPagingSource(sortType) }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { pagingSource ->
          currentSort = sortType
          // Only currentSort is updated here; showSystemFiles keeps its old snapshot.
          resultSubject.onNext(pagingSource)
          // The value 0 carries no meaning; the emission only signals that the new sort is in
          // place.
          sortSubject.onNext(0)
        },
        { logError(it) },
      )
  }
}
