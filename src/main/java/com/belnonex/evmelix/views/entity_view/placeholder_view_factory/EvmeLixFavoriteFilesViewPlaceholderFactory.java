/*
 * Builds an empty-state placeholder by inflating the view_empty_favorite_hint layout through a new
 * InflateViewFactory, passing the context and view type straight through with no further changes.
 */
package com.belnonex.evmelix.views.entity_view.placeholder_view_factory;

import android.content.Context;
import android.view.View;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.views.filemanager.placeholder_view_factory.InflateViewFactory;

public class EvmeLixFavoriteFilesViewPlaceholderFactory implements ViewFactory {

    @Override
    public View create(Context context, Integer itemViewType) {
        return new InflateViewFactory(R.layout.view_empty_favorite_hint).create(context, itemViewType);
    }
}
