/*
 * Behaviour the adapter swaps between modes: clicks and selection calls are delegated to the
 * current state, and applyStrategy runs on every switch.
 */
package com.sellalin.zuzik.itemsview.recyclerview;

public interface AdapterState<Item> {

    void applyStrategy();

    void onItemClick(ItemWrapper<Item> itemWrapper, int position);

    void onItemLongClick(ItemWrapper<Item> itemWrapper, int position);

    void select(Item item);

    void selectAll();

    void unselectAll();

    boolean isSelectMode();

    void validateSelectionInItemWrappers();
}
