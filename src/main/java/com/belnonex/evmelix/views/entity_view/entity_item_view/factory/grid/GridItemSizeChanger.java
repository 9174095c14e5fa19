/*
 * Implements the grid item size hook as a no-op, so changeSize leaves the item view as it is.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemViewSizeChanger;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;

public class GridItemSizeChanger<Entity> implements ItemViewSizeChanger<EntityItemView<Entity>> {

    @Override
    public void changeSize(Context context, EntityItemView<Entity> item) {
    }
}
