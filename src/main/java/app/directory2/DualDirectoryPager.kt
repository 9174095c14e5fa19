/*
 * Pages through a listing with shares, like the single-list pager, but for RemoteDirWithShares.
 * The dir children and the childShares of each page are appended to two separate running lists.
 * Only the number of dir children decides whether another page is requested; the length of the
 * share list plays no part. The final value is the last page with its children and childShares
 * replaced by the totals, wrapped in a Result, and failures become Result(error).
 */
package app.directory2

import io.reactivex.rxjava3.schedulers.Schedulers
import app.callbacks2.SingleProvider
import app.files4.FileTypeFilter
import app.model.RemoteDirWithShares
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import session.Result
import io.reactivex.rxjava3.functions.Function

/**
 * Paginating directory loader that accumulates children and share children.
 *
 * Requests [pageSize] entries at a time starting at offset [startPage] and accumulates
 * children and share children separately. A page with fewer children than [pageSize]
 * ends the paging.
 */
class DualDirectoryPager(
    private val startPage: Int,
    private val pageSize: Int,
    private val getDirectoryGatewayFactory: DualGatewayFactory,
) : SingleProvider<Result> {

    fun interface DualGatewayFactory {
        fun create(range: FileTypeFilter): SingleProvider<Result>
    }

    constructor(getDirectoryGatewayFactory: DualGatewayFactory) : this(
        0,
        DEFAULT_PAGE_SIZE,
        getDirectoryGatewayFactory,
    )

    override fun produce(): Observable<Result> = loadPage(
        startPage,
        pageSize,
        emptyList(),
        emptyList(),
    )
        .map { Result(it) }
        .onErrorReturn { error -> Result(error) }

    private fun requestPage(
        startPage: Int,
        pageSize: Int,
    ): Observable<Result> {
        val range = FileTypeFilter(startPage, pageSize)
        return getDirectoryGatewayFactory.create(range)
            .produce()
            .subscribeOn(Schedulers.io())
    }

    private fun loadPage(
        startPage: Int,
        pageSize: Int,
        accumulatedChildren: List<Any?>,
        accumulatedShareChildren: List<Any?>,
    ): Observable<RemoteDirWithShares> {
        return requestPage(startPage, pageSize)
            .flatMap(DualPageAccumulator(accumulatedChildren, accumulatedShareChildren, pageSize, this, startPage))
    }

    internal class DualPageAccumulator(
        private val accumulatedChildren: List<Any?>,
        private val accumulatedShareChildren: List<Any?>,
        private val pageSize: Int,
        private val pager: DualDirectoryPager,
        private val startPage: Int,
    ) : Function<Result, ObservableSource<RemoteDirWithShares>> {

        override fun apply(domainGatewayResult: Result): ObservableSource<RemoteDirWithShares> {
            val result = domainGatewayResult.value as RemoteDirWithShares?
            return if (result != null) {
                val newChildren = accumulatedChildren + result.dir.children
                // Shares are appended before the end check, so the shares of the last page are
                // kept as well.
                val newShareChildren = accumulatedShareChildren + result.childShares
                // Example: with pageSize 5000, pages of 5000 and 30 children give 5030 children in
                // total. The shares of both pages are joined, whatever their counts.
                if (result.dir.children.size < pageSize) {
                    Observable.just(result.copy(
                        dir = result.dir.copy(children = newChildren),
                        childShares = newShareChildren,
                    ))
                } else {
                    // The next offset is startPage + pageSize, and both totals are passed on, so
                    // each recursive step carries everything loaded so far.
                    pager.loadPage(
                        startPage + pageSize,
                        pageSize,
                        newChildren,
                        newShareChildren,
                    )
                }
            } else {
                // A null value means the page request failed. Its error is raised into the stream
                // here and caught by onErrorReturn in produce.
                val error = domainGatewayResult.error
                Observable.error(error)
            }
        }
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE = 5000
    }
}
