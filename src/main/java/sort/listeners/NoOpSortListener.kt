/*
 * Stateless singleton listener that ignores every sort type change.
 */
package sort.listeners

import app.sort.SortType
import listing.SortTypeChangedListener

object NoOpSortListener : SortTypeChangedListener {

    override fun onSortTypeChanged(sortType: SortType) {
    }
}
