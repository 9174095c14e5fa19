package sort.listeners

import app.sort.SortType
import sorting.SortListener

/**
 * Ignores sort changes, for callers that require a listener but need no reaction.
 */
object NoOpSortListener : SortListener {

    override fun onSortChanged(sortType: SortType) {
    }
}
