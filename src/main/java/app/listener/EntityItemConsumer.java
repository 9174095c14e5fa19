package app.listener;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;

/**
 * Takes an item view of the file list.
 */
public interface EntityItemConsumer {
    void accept(BaseEntityItemView item);
}
