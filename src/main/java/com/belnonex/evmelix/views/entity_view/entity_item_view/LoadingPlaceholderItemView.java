/*
 * Shows a fixed placeholder layout in place of a file row, keeping any item it is given but
 * drawing nothing from it and ignoring selection-mode listeners and external bitmaps.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view;

import android.content.Context;
import android.graphics.Bitmap;

import com.sellalin.zuzik.itemsview.recyclerview.ItemWrapper;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemViewSelectModeListener;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;

public class LoadingPlaceholderItemView extends EntityItemView<FileInfo> {

    public LoadingPlaceholderItemView(Context context) {
        super(context);
        inflate(getContext(), R.layout.view_loading_placeholder_item_view, this);
    }

    /**
     * The Integer is ignored; this only offers a (Context, Integer) constructor that behaves like
     * the one above.
     */
    public LoadingPlaceholderItemView(Context context, Integer unused) {
        this(context);
    }

    @Override
    public void display(ItemWrapper<FileInfo> itemWrapper) {
        // Only records the item; no view in the placeholder layout changes.
        this.itemWrapper = Optional.of(itemWrapper);
    }

    @Override public void setItemViewSelectModeListener(ItemViewSelectModeListener<FileInfo> selectModeItemListener) {
    }

    @Override public void displayExternalResource(Bitmap bitmap) {
    }
}
