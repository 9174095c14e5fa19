/*
 * Implemented by views that accept an EntityItemViewListener.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

public interface EntityItemViewListenerHost {
    void setEvmeLixEntityItemViewListener(EntityItemViewListener listener);
}
