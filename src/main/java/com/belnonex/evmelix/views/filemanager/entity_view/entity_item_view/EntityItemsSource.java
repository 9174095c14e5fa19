/*
 * Source of list items, with lookup of an item's index and a per-position selectable check.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import java.util.List;

public interface EntityItemsSource {
    List getItems();

    int indexOfItem(Object entityItem);

    boolean isItemSelectable(int position);
}
