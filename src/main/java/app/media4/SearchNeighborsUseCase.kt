/*
 * Takes every item in the search result store, keeps those the predicate for the neighbors type
 * accepts, and sorts them with the directory comparator for the requested sort type.
 * Observable.just evaluates its argument at once, so the store is read when execute is called, not
 * at subscription, and the list is a snapshot of that moment.
 */
package app.media4

import app.di5.ScopedComponent
import app.model.FileInfo2
import app.remote.api.ItemStore
import app.sorting.FileSorter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SearchNeighborsUseCase(
    private val sorter: FileSorter,
    private val filterFactory: MediaScope<MediaType2, ScopedComponent<Any>>,
    private val searchResultDataStore: ItemStore
) : NeighborsUseCase {

    private class SearchFilter(
        private val predicate: ScopedComponent<Any>
    ) : Function<List<FileInfo2>, List<FileInfo2>> {

        override fun apply(input: List<FileInfo2>): List<FileInfo2> {
            return input.filter {
                predicate.test(it)
            }
        }
    }

    override fun execute(input: NeighborsUseCase.Input): Observable<List<FileInfo2>> {
        val predicate = filterFactory.execute(input.neighborsType)
        return Observable.just(searchResultDataStore.getAll() as List<FileInfo2>)
            .map(SearchFilter(predicate))
            .map {
                it.sortedWith(sorter.directoryComparator(input.sortType))
            }
    }
}
