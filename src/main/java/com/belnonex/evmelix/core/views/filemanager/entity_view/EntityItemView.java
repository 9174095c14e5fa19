/*
 * Base class for LinearLayout views that show one entity with a Bitmap resource, and that may hold
 * the wrapper of the entity currently bound.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.sellalin.zuzik.itemsview.recyclerview.ItemWrapper;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemView;
import com.belnonex.evmelix.core.optional.Optional;

public abstract class EntityItemView<Entity> extends LinearLayout implements ItemView<Entity, Bitmap> {
    /**
     * Starts absent and is protected, so subclasses are the ones that set it when an entity is
     * bound.
     */
    protected Optional<ItemWrapper<Entity>> itemWrapper = Optional.absent();

    protected EntityItemView(Context context) {
        super(context);
    }

    @Override
    public ItemWrapper<Entity> getEntity() {
        // Returns null instead of throwing while no wrapper is set.
        return itemWrapper.orNull();
    }
}
