package cleanup

import app.pagecache.CachedProviderClearer
import com.belnonex.evmelix.views.swipe_to_refresh.RefreshOnSwipeTracker
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.RefreshListener

/**
 * Clears the cached providers and notifies the listener afterwards.
 */
class CleanupHelper(private val cleaner: CachedProviderClearer) : RefreshListener {

    private var listener: RefreshOnSwipeTracker? = null

    override fun onRefresh(
        page: Int,
        limit: Int
    ) {
        // The page and limit are ignored; cleanup always clears the caches before notifying the
        // listener.
        cleaner.clear()
        listener?.trackOnSwipeToRefresh()
    }

    fun setListener(listener: RefreshOnSwipeTracker?) {
        this.listener = listener
    }
}
