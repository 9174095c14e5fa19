/*
 * Static setters that assign BasicEntityItemView's package-private @Inject fields, one field per
 * method: the icon provider, the Notifier that feeds the progress presenter, and the thumbnail
 * size.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import app.icons.ItemIconProvider;
import app.notifier.Notifier;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

public abstract class BasicEntityItemViewInjector {
    public static void setIconResourceProvider(final BasicEntityItemView view, final ItemIconProvider value) {
        view.iconResourceProvider = value;
    }

    public static void setThumbnailCache(final BasicEntityItemView view, final Notifier thumbnailCache) {
        view.thumbnailCache3 = thumbnailCache;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static void setThumbnailSize(final BasicEntityItemView view, final ThumbnailSize size) {
        view.thumbnailSize = size;
    }
}
