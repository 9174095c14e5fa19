/*
 * Hook that adjusts an items view for the given display parameters, with a Context available for
 * resources.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.items_view.ItemsView;
import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;

public interface EntityViewDecorator {
    void decorate(Context context, ItemsView itemsView, EntityViewDisplayParams entityViewDisplayParams);
}
