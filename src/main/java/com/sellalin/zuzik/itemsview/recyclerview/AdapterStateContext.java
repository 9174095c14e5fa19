/*
 * Callbacks an AdapterState uses to reach its adapter: the shared select-state bundle, the
 * listeners and the selection availability, plus ways to report selection changes and request row
 * redraws.
 */
package com.sellalin.zuzik.itemsview.recyclerview;

import android.view.View;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemView;

public interface AdapterStateContext<Item, ExternalResource, V extends View & ItemView<Item, ExternalResource>> {

    SelectStateBundle<Item> getSelectStateBundle();

    AdapterListenerBundle<Item, ExternalResource, V> getAdapterListenerBundle();

    ItemSelectionAvailability<Item> getItemSelectionAvailability();

    void notifyItemSelectStatusListeners(Item item, boolean isSelected);

    void notifyItemChanged(int position);

    void notifyItemRangeChanged(int from, int to);
}
