package app.listener;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;

/**
 * Receives an item view of the file list.
 */
public interface EntityItemReceiver {
    void receive(BaseEntityItemView entityItem);
}
