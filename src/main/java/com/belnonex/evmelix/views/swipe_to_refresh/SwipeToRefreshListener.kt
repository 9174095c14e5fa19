/*
 * On each refresh, clears all quick tour cache, then notifies an optional tracker.
 */
package com.belnonex.evmelix.views.swipe_to_refresh

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.RefreshListener
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner

import javax.inject.Inject

class SwipeToRefreshListener
@Inject constructor(private val qtCleaner: QuickTourCleaner): RefreshListener {

    var refreshOnSwipeTracker: RefreshOnSwipeTracker? = null

    // Offset and limit are ignored; the cache is cleared first, and tracking is skipped while the
    // tracker is null.
    override fun onRefresh(offset: Int, limit: Int) {
        qtCleaner.clearAllCache()
        refreshOnSwipeTracker?.trackOnSwipeToRefresh()
    }
}
