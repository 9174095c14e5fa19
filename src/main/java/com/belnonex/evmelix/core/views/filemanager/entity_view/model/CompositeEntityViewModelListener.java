/*
 * Fans each model event out to every registered listener, so one model can serve several
 * observers. Listeners are kept in registration order with duplicates refused. Each callback loops
 * over that list and forwards its arguments unchanged.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CompositeEntityViewModelListener<Item> implements EntityViewModelListener<Item> {
    /**
     * A copy-on-write list lets a listener add or remove listeners during a callback without a
     * ConcurrentModificationException. The loop in progress keeps its own snapshot, so the change
     * applies from the next event.
     */
    private final List<EntityViewModelListener<Item>> listeners = new CopyOnWriteArrayList<>();

    public void addListener(EntityViewModelListener<Item> listener) {
        // Duplicates are skipped by equals, so a listener added twice is still told once per
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(EntityViewModelListener<Item> listener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

    @Override
    public void onBeganLoadItems() {
        // Listeners are called in the order added. An exception from one stops delivery to those
        // after it.
        for (EntityViewModelListener<Item> listener : listeners) {
            listener.onBeganLoadItems();
        }
    }

    @Override
    public void onItemsLoaded(List<Item> list, int itemsCountBefore, int itemsCountAfter) {
        for (EntityViewModelListener<Item> listener : listeners) {
            listener.onItemsLoaded(list, itemsCountBefore, itemsCountAfter);
        }
    }

    @Override
    public void onLoadItemsError(Throwable error) {
        for (EntityViewModelListener<Item> listener : listeners) {
            listener.onLoadItemsError(error);
        }
    }

    @Override
    public void onParentItemHasBeenChanged(Item parentItem) {
        for (EntityViewModelListener<Item> listener : listeners) {
            listener.onParentItemHasBeenChanged(parentItem);
        }
    }

    @Override
    public void onLoadItemsCompleted() {
        for (EntityViewModelListener<Item> listener : listeners) {
            listener.onLoadItemsCompleted();
        }
    }
}
