/*
 * Extends FeedPresenter so that each sort change first clears the CachedProviderClearer and then
 * runs the parent's sorting logic.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote_picker

import app.di.AppComponent
import app.feed.FeedContract
import app.feed.FeedPresenter
import app.pagecache.CachedProviderClearer
import app.data.DataRepository
import app.sort.SortType
import app.sorting.FileSorter

class SortingRemotePickerPresenter(
    itemsGatewayFactory: DataRepository,
    sorter: FileSorter,
    entityViewDisplayParamsRepository: AppComponent,
    private val qtCleaner: CachedProviderClearer
) : FeedPresenter(itemsGatewayFactory, sorter, entityViewDisplayParamsRepository), FeedContract {

    override fun applySort(sortType: SortType) {
        // Clearing comes before super.applySort, so the parent's sort runs after the cache has
        // been emptied.
        qtCleaner.clear()
        super.applySort(sortType)
    }
}
