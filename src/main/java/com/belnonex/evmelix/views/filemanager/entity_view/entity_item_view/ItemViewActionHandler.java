/*
 * Handler for an action on an item view, given the context and the view.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import android.content.Context;
import android.view.View;

public interface ItemViewActionHandler {
    void handleItemViewAction(Context context, View view);
}
