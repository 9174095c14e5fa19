/*
 * Static setters that assign GridEntityItemView's package-private @Inject fields: the icon
 * provider and the thumbnail size.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import app.icons.ItemIconProvider;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

public abstract class GridEntityItemViewInjector {
    public static void setIconResourceProvider(final GridEntityItemView view, final ItemIconProvider value) {
        view.iconResourceProvider = value;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static void setThumbnailSize(final GridEntityItemView view, final ThumbnailSize size) {
        view.thumbnailSize = size;
    }
}
