/*
 * Loads a whole directory listing by asking a gateway factory for consecutive ranges and joining
 * the children of all pages into one RemoteDir. loadPage requests one range on the io scheduler
 * and hands the result to PageAccumulator. PageAccumulator either finishes or calls loadPage again
 * with the next offset and the children gathered so far. produce wraps the final RemoteDir, or any
 * error, in a Result, so failures arrive as values rather than as stream errors.
 */
package app.directory2

import io.reactivex.rxjava3.schedulers.Schedulers
import app.callbacks2.SingleProvider
import app.files4.FileTypeFilter
import app.model.RemoteDir
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import session.Result
import io.reactivex.rxjava3.functions.Function

/**
 * Paginating directory loader.
 *
 * Requests [pageSize] entries at a time starting at offset [startPage], requests the
 * next page while a page comes back full, and accumulates the children into one [RemoteDir].
 */
class DirectoryPager(
    private val startPage: Int,
    private val pageSize: Int,
    private val getDirectoryGatewayFactory: GatewayFactory,
) : SingleProvider<Result> {

    fun interface GatewayFactory {
        fun create(range: FileTypeFilter): SingleProvider<Result>
    }

    constructor(getDirectoryGatewayFactory: GatewayFactory) : this(
        0,
        DEFAULT_PAGE_SIZE,
        getDirectoryGatewayFactory,
    )

    override fun produce(): Observable<Result> = loadPage(
        startPage,
        pageSize,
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
        resultChildren: List<Any?>,
    ): Observable<RemoteDir> {
        return requestPage(startPage, pageSize)
            .flatMap(PageAccumulator(pageSize, this, startPage, resultChildren))
    }

    internal class PageAccumulator(
        private val pageSize: Int,
        private val pager: DirectoryPager,
        private val startPage: Int,
        private val resultChildren: List<Any?>,
    ) : Function<Result, ObservableSource<RemoteDir>> {

        override fun apply(domainGatewayResult: Result): ObservableSource<RemoteDir> {
            val directoryPage = domainGatewayResult.value as RemoteDir?
            return if (directoryPage != null) {
                // A short page is the last one. With pageSize 5000, pages of 5000 and 1200
                // children give one RemoteDir with 6200 children; its other fields come from the
                // last page. A directory of exactly 5000 entries needs one more, empty request
                // before paging ends.
                if (directoryPage.children.size < pageSize) {
                    Observable.just(directoryPage.copy(children = resultChildren + directoryPage.children))
                } else {
                    // The offset grows by pageSize, so startPage is an entry offset, not a page
                    // index: 0, 5000, 10000. The children gathered so far are passed along to the
                    // next step.
                    pager.loadPage(
                        startPage + pageSize,
                        pageSize,
                        resultChildren + directoryPage.children,
                    )
                }
            } else {
                // A Result with no RemoteDir value is turned into a stream error here, and produce
                // turns it back into Result(error).
                val error = domainGatewayResult.error
                Observable.error(error)
            }
        }
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE = 5000
    }
}
