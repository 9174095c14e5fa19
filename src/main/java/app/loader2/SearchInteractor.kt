/*
 * Runs a remote file search and returns the results as one sorted list of FileInfo2, alongside a
 * refresh of synced folders. load zips the search pipeline with that refresh, so the list arrives
 * only after the refresh finishes; refresh errors are swallowed. The search pipeline builds a
 * request from the query filters, unwraps its Result, and converts each response while saving its
 * share links. It then drops the item at the cache root path and sorts by the requested type. A
 * cancelled request produces no emission instead of an error.
 */
package app.loader2

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.filecategory.ItemInfoMapper
import app.filetype.CategoryItem
import app.filetype.SearchOperationFactory
import app.filetype.SearchParams
import app.filter4.Predicate
import app.model.FileInfo2
import app.provider2.SyncedFoldersRefresher
import app.remote.api.ServiceLocator
import app.remote3.FileInfoTransformer
import app.remote3.RemoteFileSharesTransformer
import app.sort.SortType
import app.sorting.FileSorter
import com.belnonex.evmelix.api.connection.gateway.exceptions.RequestWasCanceledException
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import files.sharing.LibraryRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import search.SearchQuery
import session.Result
import settings.keys.PathProvider
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

class SearchInteractor(
    private val pathProvider: PathProvider,
    private val pidRepository: ServiceLocator,
    private val apiClientWrapper: ApiClientWrapper,
    private val localShareLinkSource: LibraryRepository,
    private val updateSyncFoldersListAnyPath: SyncedFoldersRefresher,
    private val sorter: FileSorter,
) : Loader {
    private val responseMapper: ItemInfoMapper
    private val fileInfoConverter: FileInfoTransformer
    private val shareLinkResolver: RemoteFileSharesTransformer



    /**
     * Helpers created once per interactor and reused for every search.
     */
    init {
        responseMapper = ItemInfoMapper()
        fileInfoConverter = FileInfoTransformer()
        shareLinkResolver = RemoteFileSharesTransformer()
    }

    private fun buildSearchRequest(searchQuery: SearchQuery, limit: Int): CategoryItem {
        // Turns the query's filters into the language, size, time, mime-type and category bounds
        // handed to the factory below.
        val searchParams: SearchParams = responseMapper.map(searchQuery.searchFilters)
        // The search is rooted at the cache root folder name, and the final lambda passes each
        // response through unchanged.
        return SearchOperationFactory(
            pathProvider.cacheRootFolderName,
            searchQuery.pattern,
            searchParams.language,
            searchParams.minSize,
            searchParams.maxSize,
            searchParams.minModificationTime,
            searchParams.maxModificationTime,
            searchParams.mimeType,
            searchParams.categories,
            limit,
            pidRepository,
            apiClientWrapper,
            { remoteFileInfoResponse -> remoteFileInfoResponse },
        )
    }

    /**
     * The same cache root name that roots the search is excluded from results, so an item whose
     * path equals that name is dropped.
     */
    private fun createExcludePredicate(): Predicate<FileInfo2> {
        return ExcludePathPredicate(pathProvider.cacheRootFolderName)
    }

    private fun searchAndSort(
        searchQuery: SearchQuery,
        limit: Int,
        mSortTypeId: SortType?,
    ): Observable<List<FileInfo2>> {
        // The request runs on the scheduler passed to subscribeOn; results are converted, filtered,
        // then sorted as one list.
        return buildSearchRequest(searchQuery, limit)
            .produce()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .flatMap { this.gatewayResultToObservable(it) }
            .flatMapSingle { this.filterList(it) }
            .map(SortingFunction(mSortTypeId, this))
    }

    /**
     * flatMapSingle does not keep input order, so the collected list may differ in order from the
     * responses until it is sorted.
     */
    private fun filterList(list: List<RemoteFileInfoResponse>): Single<List<FileInfo2>> {
        val excludePredicate = createExcludePredicate()
        return Observable.fromIterable(list).flatMapSingle { this.processRemoteFile(it) }
            .filter(FileFilterPredicate(excludePredicate))
            .toList()
    }

    private fun gatewayResultToObservable(result: Result): Observable<List<RemoteFileInfoResponse>> {
        // Only the List type is checked by this cast; element types are not.
        val shareResponses = result.value as List<RemoteFileInfoResponse>?
        return if (shareResponses != null) {
            Observable.just(shareResponses)
        } else if (result.error is RequestWasCanceledException) {
            Observable.empty<List<RemoteFileInfoResponse>>()
        } else {
            Observable.error(result.error)
        }
    }

    private fun processRemoteFile(response: RemoteFileInfoResponse): Single<FileInfo2> {
        val file = fileInfoConverter.toFileInfo(response)
        val shareResponses = response.rshare
        val result = shareLinkResolver.transformShares(file, shareResponses)
        // The file is emitted only after loadForKey completes; if that Completable fails, this
        // Single fails and the whole search errors.
        return localShareLinkSource.loadForKey(file.path, result)
            .andThen(Single.just(file))
    }

    private fun rootObservable(): Observable<Unit> {
        // onErrorComplete discards refresh errors, so a failed refresh still lets its one Unit
        // through and never blocks the search result.
        return updateSyncFoldersListAnyPath.execute(Unit)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .onErrorComplete()
            .andThen(Observable.just(Unit))
    }

    override fun load(
        searchQuery: SearchQuery,
        limit: Int,
        sortType: SortType?,
    ): Observable<List<FileInfo2>> {
        // Waits for both the search and the synced folder refresh; only the search list is passed
        // on, and delivery happens on the scheduler given to observeOn.
        return Observable.zip(
            searchAndSort(searchQuery, limit, sortType),
            rootObservable(),
            object : BiFunction<List<FileInfo2>, Unit, List<FileInfo2>> {
                // rootObservable emits a single Unit, so zip delivers at most the first search
                // list; any later list has no partner and is dropped.
                override fun apply(result: List<FileInfo2>, unused: Unit): List<FileInfo2> {
                    return result
                }
            }).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }

    private class FileFilterPredicate(private val predicate: Predicate<FileInfo2>) :
        io.reactivex.rxjava3.functions.Predicate<FileInfo2> {
        /**
         * Adapts the app's Predicate to the RxJava Predicate that filter expects.
         */
        override fun test(fileInfo: FileInfo2): Boolean {
            return predicate.test(fileInfo)
        }
    }

    private class SortingFunction(
        private val sortType: SortType?,
        private val searchInteractor: SearchInteractor,
    ) : Function<List<FileInfo2>, List<FileInfo2>> {
        /**
         * A null sort type or a null comparator from the sorter returns the list unchanged;
         * otherwise sortedWith returns a new, stably sorted list.
         */
        override fun apply(list: List<FileInfo2>): List<FileInfo2> {
            if (sortType != null) {
                val comparator = searchInteractor.sorter.directoryComparator(sortType)
                if (comparator != null) {
                    return list.sortedWith(comparator)
                }
            }
            return list
        }
    }
}
