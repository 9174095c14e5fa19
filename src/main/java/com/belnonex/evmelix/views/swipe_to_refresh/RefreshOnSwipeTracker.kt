/*
 * Callback notified each time a swipe-to-refresh gesture triggers a refresh.
 */
package com.belnonex.evmelix.views.swipe_to_refresh

interface RefreshOnSwipeTracker {
    fun trackOnSwipeToRefresh()
}
