/*
 * Model contract for a view of items. Callers start and stop loading, observe data sources of type
 * DS, register listeners, and request a new sort order.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.model;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;

import io.reactivex.Observable;

public interface IEntityViewModel<Item, DS extends DataSource<?>> {
    void startLoadingItems();

    void stopLoadingItems();

    Observable<DS> dataSourceObservable();

    void addListener(EntityViewModelListener<Item> listener);

    void removeListener(EntityViewModelListener<Item> listener);

    void onUpdateSortingType(SortType sortType);
}
