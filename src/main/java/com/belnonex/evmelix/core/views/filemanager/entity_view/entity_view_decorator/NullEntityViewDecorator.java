/*
 * Decorator that leaves the items view unchanged, for callers that need a decorator but no
 * decoration.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.items_view.ItemsView;
import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;

public class NullEntityViewDecorator implements EntityViewDecorator {

    @Override
    public void decorate(Context context, ItemsView itemsView, EntityViewDisplayParams entityViewDisplayParams) {

    }
}
