/*
 * Full contract of the items-view adapter, joining the state-context, selection, data-source and
 * layout-mode interfaces with counting and position helpers. In ItemsViewPagedListAdapter,
 * getRealPosition adds the paged list's offset and getItemsCount leaves out the progress row.
 */
package com.sellalin.zuzik.itemsview.recyclerview;

import android.view.View;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSourceable;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemView;
import com.sellalin.zuzik.itemsview.recyclerview.items_view.Selectable;

public interface ItemsViewAdapter<Item, ExternalResource, DS extends DataSource, V extends View & ItemView<Item, ExternalResource>>
        extends AdapterStateContext<Item, ExternalResource, V>, Selectable<Item>, DataSourceable<DS>, LayoutMode<Item, ExternalResource, V> {

    int getRealPosition(int position);

    int getItemsCount();

    void createItemsByViewType(boolean createByViewType);
}
