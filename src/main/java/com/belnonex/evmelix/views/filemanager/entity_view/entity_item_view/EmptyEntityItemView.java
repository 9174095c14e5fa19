/*
 * Placeholder item view that inflates an empty layout. It stores the bound model so getEntity
 * still returns it, but it ignores thumbnails and long-click listeners.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import android.content.Context;
import android.graphics.Bitmap;

import app.result.Result;
import com.belnonex.evmelix.R;

public class EmptyEntityItemView extends BaseEntityItemView {

    public EmptyEntityItemView(Context context) {
        super(context);
        inflate(getContext(), R.layout.view_rebrand_empty, this);
    }

    @Override
    public void bindEntity(EntityItemModel entityItemModel) {
        entityHolder = Result.of(entityItemModel);
    }

    @Override
    public void setThumbnail(Bitmap thumbnail) {
        // do nothing
    }

    /**
     * The Integer argument is never read; this only delegates to the one-argument constructor.
     */
    public EmptyEntityItemView(Context context, Integer ignored) {
        this(context);
    }

    @Override
    public void setItemViewSelectModeListener(ItemViewSelectModeListener itemViewSelectModeListener) {
        // do nothing
    }
}
