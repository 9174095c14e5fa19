/*
 * Strategy that decides how entities are laid out. It builds the set of layout bundles keyed by an
 * int, maps a display mode to one int layout mode for a given Context, and gives the int view type
 * used for a progress item.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.layout_mode_strategy;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.arch.core.util.Function;

import com.sellalin.zuzik.itemsview.recyclerview.items_view.LayoutModeBundle;
import com.belnonex.evmelix.core.utils.file_view_display_params.DisplayMode;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;

import java.util.Map;

public interface LayoutModeStrategy<Entity> {
    /**
     * Each bundle ties entities to Bitmap images and EntityItemView items. viewSizeProvider is an
     * int-to-int function passed in by the caller.
     */
    Map<Integer, LayoutModeBundle<Entity, Bitmap, EntityItemView<Entity>>> createLayoutModeBundles(View view, Function<Integer, Integer> viewSizeProvider);

    int mapDisplayModeToEntityViewLayoutMode(Context context, DisplayMode displayMode);

    int getProgressItemViewType();
}
