/*
 * Gives each entity list row the full width of its RecyclerView and a fixed height taken from the
 * list item height dimension resource.
 */
package com.belnonex.evmelix.views.entity_view.size_changer;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemViewSizeChanger;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;

public class EvmeLixListEntityItemViewSizeChanger<Entity> implements ItemViewSizeChanger<EntityItemView<Entity>> {

    @Override
    public void changeSize(Context context, EntityItemView<Entity> itemView) {
        // getDimension returns pixels as a float, and the cast drops the fraction, so 56.7 becomes
        // 56.
        int listItemHeight = (int) context.getResources().getDimension(R.dimen.file_manager_list_item_height);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, listItemHeight));
    }
}
