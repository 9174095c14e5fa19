/*
 * Tracks whether items are loading by listening to EntityViewModel events. A load start sets the
 * flag; an items-loaded, error or completion event clears it. The parent-change event is ignored.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote

import com.belnonex.evmelix.core.interfaces.actions.Action
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.EntityViewModelListener

class ItemsLoadingState<Item>(
        private val onStateChanged: Action = NullAction.INSTANCE
) : EntityViewModelListener<Item> {
    /**
     * The setter ignores writes of the current value, so onStateChanged runs only on real
     * transitions. For example, began, then loaded, then completed fires it twice, not three
     * times.
     */
    private var _isLoading: Boolean = false
        private set(value) {
            if (field != value) {
                field = value
                onStateChanged.execute()
            }
        }
    val isLoading: Boolean
        get() = _isLoading

    override fun onBeganLoadItems() {
        _isLoading = true
    }

    override fun onItemsLoaded(items: List<Item>, offset: Int, limit: Int) {
        _isLoading = false
    }

    override fun onLoadItemsError(throwable: Throwable?) {
        _isLoading = false
    }

    override fun onLoadItemsCompleted() {
        _isLoading = false
    }

    override fun onParentItemHasBeenChanged(parentItem: Item) {}
}
