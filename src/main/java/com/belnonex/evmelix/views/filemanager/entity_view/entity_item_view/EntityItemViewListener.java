/*
 * Callback for a click on an item's entity.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

public interface EntityItemViewListener {
    void onEntityClicked(Object entity);
}
