/*
 * Listener whose every callback does nothing. A subclass can override only the events it cares
 * about.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.model;

import java.util.List;

public class DefaultEntityViewModelListener<Item> implements EntityViewModelListener<Item> {
    @Override
    public void onBeganLoadItems() {

    }

    @Override
    public void onItemsLoaded(List<Item> list, int itemsCountBefore, int itemsCountAfter) {

    }

    @Override
    public void onLoadItemsError(Throwable error) {

    }

    @Override
    public void onParentItemHasBeenChanged(Item parentItem) {

    }

    @Override
    public void onLoadItemsCompleted() {

    }
}
