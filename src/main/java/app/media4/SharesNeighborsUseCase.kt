package app.media4

import app.di5.ScopedComponent
import app.model.FileInfo2
import app.model.FileItem
import app.sorting.FileSorter
import files.sharing.LibrarySnapshotSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Neighbors come from the default shares snapshot, unwrapped to their file info.
 */
class SharesNeighborsUseCase(
    private val sorter: FileSorter,
    private val filterFactory: MediaScope<MediaType2, ScopedComponent<Any>>,
    private val sharedFileRepository: LibrarySnapshotSource
) : NeighborsUseCase {

    /**
     * Stateless, so one shared instance serves every call.
     */
    private object SharedFileExtractor : Function<List<FileItem>, List<FileInfo2>> {
        override fun apply(input: List<FileItem>): List<FileInfo2> {
            return input.map { share ->
                share.fileInfo
            }
        }
    }

    private class SharesFilter(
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
        // Order of steps: unwrap shares, keep matching media, then sort. The filter needs
        // FileInfo2, so the unwrap must come first.
        return (sharedFileRepository.loadDefault() as Single<List<FileItem>>)
            .map(SharedFileExtractor)
            .map(SharesFilter(predicate))
            .map {
                it.sortedWith(sorter.directoryComparator(input.sortType) as Comparator<FileInfo2>)
            }
            .toObservable()
    }
}
