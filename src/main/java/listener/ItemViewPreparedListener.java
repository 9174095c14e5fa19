package listener;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;

/**
 * Told when an item view has been bound to its entity.
 */
public interface ItemViewPreparedListener {
    void onItemViewPrepared(BaseEntityItemView itemView);
}
