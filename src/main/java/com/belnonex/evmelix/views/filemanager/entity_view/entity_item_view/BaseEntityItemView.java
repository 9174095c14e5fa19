/*
 * Minimal root for entity item views: a LinearLayout that holds the bound model in entityHolder
 * and declares abstract hooks for binding, the long-click listener and the thumbnail.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

import app.result.Result;

public abstract class BaseEntityItemView extends LinearLayout {
    /**
     * Starts empty; getEntity returns whatever getValue gives for the current holder, including
     * before any bind.
     */
    protected Result<EntityItemModel> entityHolder = Result.empty();

    protected BaseEntityItemView(Context context) {
        super(context);
    }

    public EntityItemModel getEntity() {
        return entityHolder.getValue();
    }

    public abstract void bindEntity(EntityItemModel entityItemModel);

    public abstract void setItemViewSelectModeListener(ItemViewSelectModeListener itemViewSelectModeListener);

    public abstract void setThumbnail(Bitmap thumbnail);
}
