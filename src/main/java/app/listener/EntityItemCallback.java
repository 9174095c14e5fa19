package app.listener;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;

/**
 * Called with an item view of the file list.
 */
public interface EntityItemCallback {
    void call(BaseEntityItemView item);
}
