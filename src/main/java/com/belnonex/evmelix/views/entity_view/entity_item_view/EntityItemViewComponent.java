/*
 * Groups the per-list settings that an entity item view reads: whether icons are shown, a
 * selection-availability rule and a strategy that decides whether an item is enabled.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectionAvailability;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EntityItemViewEnabledStrategy;

public class EntityItemViewComponent<T> {

    /**
     * Package-private finals, read directly by item views in this package, for example
     * enableStrategy in configureViews.
     */
    final boolean showIcons;
    final ItemSelectionAvailability<T> selectionAvailability;
    final EntityItemViewEnabledStrategy<T> enableStrategy;

    public EntityItemViewComponent(boolean showIcons,
                                   final ItemSelectionAvailability<T> selectionAvailability,
                                   EntityItemViewEnabledStrategy<T> enableStrategy) {
        this.showIcons = showIcons;
        this.selectionAvailability = selectionAvailability;
        this.enableStrategy = enableStrategy;
    }

    /**
     * Changes no state: it returns enableStrategy.enabled(item), and throws NullPointerException
     * if the strategy was given as null.
     */
    public boolean setEnableStrategy(T item) {
        return enableStrategy.enabled(item);
    }
}
