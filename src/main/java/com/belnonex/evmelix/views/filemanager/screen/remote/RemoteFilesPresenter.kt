package com.belnonex.evmelix.views.filemanager.screen.remote

import com.belnonex.evmelix.domain.exception.FilePathHasBeenChangedException
import display.AppComponent
import app.feed.FeedPresenter
import feed.SortableFeed
import gateway.DataRepository
import gateway.DataSource
import app.pagecache.CachedProviderClearer
import pq.b_2
import qq.s_2
import app.sort.SortType
import app.sorting.FileSorter

class RemoteFilesPresenter(
    itemsGatewayFactory: DataRepository,
    sorter: FileSorter,
    entityViewDisplayParamsRepository: AppComponent,
    private val qtCleaner: CachedProviderClearer
) : FeedPresenter(itemsGatewayFactory, sorter, entityViewDisplayParamsRepository), SortableFeed {

    override fun applySort(sortType: SortType?) {
        qtCleaner.clear()

        super.applySort(sortType)
    }

    override fun createStream(itemsGateway: DataSource): s_2<Any> {
        // Errors other than the changed path are re-emitted unchanged, so subscribers still see
        // them.
        return super.createStream(itemsGateway).H0 {
            // A changed path is passed to the view on the main thread and the stream ends empty
            if (it is FilePathHasBeenChangedException) {
                // The updated file info reaches the view without the error, which is turned into
                // an empty stream.
                b_2.e().d { view.onNext(it.updatedFileInfo) }
                s_2.b0()
            } else {
                s_2.c0<Any>(it)
            }
        }
    }
}
