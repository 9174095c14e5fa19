/*
 * Feed presenter for public files that empties a page cache before every sort change, then lets
 * the inherited sort logic run.
 */
package com.belnonex.evmelix.views.filemanager.screen.public_files

import app.di.AppComponent
import app.feed.FeedPresenter
import app.feed.FeedContract
import app.data.DataRepository
import app.pagecache.CachedProviderClearer
import app.sort.SortType
import app.sorting.FileSorter

class PublicFilesPresenter(
    itemsGatewayFactory: DataRepository,
    sorter: FileSorter,
    entityViewDisplayParamsRepository: AppComponent,
    private val qtCleaner: CachedProviderClearer
) : FeedPresenter(itemsGatewayFactory, sorter, entityViewDisplayParamsRepository), FeedContract {
    override fun applySort(sortType: SortType?) {
        // Cleared first so the re-sorted feed is not served from entries cached in the old order.
        qtCleaner.clear()

        super.applySort(sortType)
    }
}
