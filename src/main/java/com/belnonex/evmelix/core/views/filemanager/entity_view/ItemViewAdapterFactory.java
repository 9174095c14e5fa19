/*
 * Factory contract that creates an items adapter for entity item views over a given data source
 * type, letting the caller's type inference choose the adapter type.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.zuzik.itemsview.recyclerview.ItemsViewAdapter;
import com.sellalin.zuzik.itemsview.recyclerview.ViewHolder;

public interface ItemViewAdapterFactory<Entity, DataSource extends com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource> {
    <ItemsAdapter extends RecyclerView.Adapter<ViewHolder<EntityItemView<Entity>>> & ItemsViewAdapter<Entity, Bitmap, DataSource, EntityItemView<Entity>>> ItemsAdapter create();
}
