package app.listener;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;

/**
 * Handles an item view of the file list.
 */
public interface EntityItemHandler {
    void handle(BaseEntityItemView item);
}
