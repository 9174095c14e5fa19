/*
 * Selection contract over a list of items: entering select mode, optionally with a first selected
 * item, returning to read-only, bulk select and unselect, and reading items, selections and an
 * item's index.
 */
package com.sellalin.zuzik.itemsview.recyclerview.items_view;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectionAvailability;

import java.util.List;

public interface Selectable<Item> {

    void setSelectMode(Item firstSelectedItem);
    void setSelectMode();
    void setReadOnlyMode();
    void selectAll();
    void unselectAll();
    boolean isSelectMode();
    void setItemSelectionAvailability(ItemSelectionAvailability<Item> itemSelectionAvailability);
    List<Item> getSelectedItems();
    List<Item> getItems();
    int getItemIndex(Item item);

}
