/*
 * Creates the plain, non-paged items adapter for entity item views whose data source holds a List
 * of entities, with Bitmap as the adapter's resource type.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.zuzik.itemsview.recyclerview.ItemsViewAdapter;
import com.sellalin.zuzik.itemsview.recyclerview.ItemsViewRecyclerViewAdapter;
import com.sellalin.zuzik.itemsview.recyclerview.ViewHolder;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;

import java.util.List;

public class DefaultItemViewAdapterFactory<Entity> implements ItemViewAdapterFactory<Entity, DataSource<List<Entity>>> {
    /**
     * The caller picks ItemsAdapter through type inference, and a new ItemsViewRecyclerViewAdapter
     * is cast to it unchecked. If the caller's expected type does not match that adapter class,
     * the mismatch shows up only where the caller uses the result as that type.
     */
    @Override
    public <ItemsAdapter extends RecyclerView.Adapter<ViewHolder<EntityItemView<Entity>>> & ItemsViewAdapter<Entity, Bitmap, DataSource<List<Entity>>, EntityItemView<Entity>>> ItemsAdapter create() {
        //noinspection unchecked
        return (ItemsAdapter) new ItemsViewRecyclerViewAdapter<Entity, Bitmap, EntityItemView<Entity>>();
    }
}
