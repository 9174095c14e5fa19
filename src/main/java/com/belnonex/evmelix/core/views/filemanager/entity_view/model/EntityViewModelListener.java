/*
 * Callbacks for one item load: its start, each delivered list with the count before and after, an
 * error, completion, and a change of the parent item.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.model;

import java.util.List;

public interface EntityViewModelListener<Item> {
    void onBeganLoadItems();

    void onItemsLoaded(List<Item> list, int itemsCountBefore, int itemsCountAfter);

    void onLoadItemsError(Throwable error);

    void onParentItemHasBeenChanged(Item parentItem);

    void onLoadItemsCompleted();
}
