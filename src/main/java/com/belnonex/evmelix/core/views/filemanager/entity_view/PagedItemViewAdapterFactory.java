/*
 * Creates paged list adapters for entity item views, each one configured with an item diff
 * callback and a factory for loading placeholder views.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.zuzik.itemsview.recyclerview.ItemsViewAdapter;
import com.sellalin.zuzik.itemsview.recyclerview.ItemsViewPagedListAdapter;
import com.sellalin.zuzik.itemsview.recyclerview.ViewHolder;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;

public class PagedItemViewAdapterFactory<Entity> implements ItemViewAdapterFactory<Entity, PagedDataSource<Entity>> {

    private final DiffUtil.ItemCallback<Entity> diffCallback;
    private final ViewFactory<EntityItemView<Entity>> loadingPlaceholderViewFactory;

    /**
     * Both arguments are stored once and passed to every adapter this factory creates, so all of
     * those adapters share the same callback and placeholder factory instances.
     */
    public PagedItemViewAdapterFactory(DiffUtil.ItemCallback<Entity> diffCallback, ViewFactory<EntityItemView<Entity>> loadingPlaceholderViewFactory) {
        this.diffCallback = diffCallback;
        this.loadingPlaceholderViewFactory = loadingPlaceholderViewFactory;
    }

    /**
     * Builds a new ItemsViewPagedListAdapter on each call. The unchecked cast lets it stand in for
     * the ItemsAdapter type the caller infers, and the data source type is fixed as
     * PagedDataSource of the entity.
     */
    @Override
    public <ItemsAdapter extends RecyclerView.Adapter<ViewHolder<EntityItemView<Entity>>> & ItemsViewAdapter<Entity, Bitmap, PagedDataSource<Entity>, EntityItemView<Entity>>> ItemsAdapter create() {
        //noinspection unchecked
        return (ItemsAdapter) new ItemsViewPagedListAdapter<Entity, Bitmap, EntityItemView<Entity>>(diffCallback, loadingPlaceholderViewFactory);
    }
}
