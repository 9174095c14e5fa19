/*
 * Grid tile that differs only in its selection badge background, which it replaces with the
 * deselect_badge drawable.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import android.content.Context;

import androidx.appcompat.content.res.AppCompatResources;

import app.image.ImageRequest;
import com.belnonex.evmelix.R;
import ui.image.ImageSpec;

public class HighlightedGridEntityItemView extends GridEntityItemView {
    public HighlightedGridEntityItemView(final Context context,
                                         final EntityItemViewConfig config,
                                         final ImageRequest imageRequest,
                                         final ImageSpec imageSpec) {
        super(context, config, imageRequest, imageSpec);

        // Runs after the superclass constructor has found selectionBadge, so the badge reference
        // is already set.
        selectionBadge.setBackground(AppCompatResources.getDrawable(context, R.drawable.deselect_badge));
    }
}
