/*
 * Lists the favorite roots from the remote service, keeps those the predicate for the neighbors
 * type accepts, and sorts them with the directory comparator for the requested sort type.
 * Filtering runs before sorting, so the comparator only sees kept items. The Single result becomes
 * an Observable to match the NeighborsUseCase contract.
 */
package app.media4

import app.di5.ScopedComponent
import app.model.FileInfo2
import app.remote.api.RemoteFileService
import app.sorting.FileSorter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class FavoritesNeighborsUseCase(
    private val sorter: FileSorter,
    private val filterFactory: MediaScope<MediaType2, ScopedComponent<Any>>,
    private val favoritesRepository: RemoteFileService
) : NeighborsUseCase {

    private class FavoritesFilter(
        private val predicate: ScopedComponent<Any>
    ) : Function<List<FileInfo2>, List<FileInfo2>> {

        override fun apply(input: List<FileInfo2>): List<FileInfo2> {
            return input.filter { favorite ->
                predicate.test(favorite)
            }
        }
    }

    override fun execute(input: NeighborsUseCase.Input): Observable<List<FileInfo2>> {
        val predicate = filterFactory.execute(input.neighborsType)
        return (favoritesRepository.listRoots() as Single<List<FileInfo2>>)
            .map(FavoritesFilter(predicate))
            .map {
                it.sortedWith(sorter.directoryComparator(input.sortType))
            }
            .toObservable()
    }
}
