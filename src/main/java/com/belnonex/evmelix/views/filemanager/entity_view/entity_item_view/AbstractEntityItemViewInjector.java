/*
 * Static setters that assign AbstractEntityItemView's package-private @Inject fields from outside
 * the class, one field per method. setImageLoader assigns the IconSet and setThumbnailCache
 * assigns the Notifier that the progress presenter uses.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import app.icons.FileIconProvider;
import app.icons2.IconSet;
import app.notifier.Notifier;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

public abstract class AbstractEntityItemViewInjector {
    public static void setIconSource(AbstractEntityItemView view, FileIconProvider value) {
        view.fileIconProvider = value;
    }

    public static void setImageLoader(final AbstractEntityItemView view, final IconSet value) {
        view.iconSet = value;
    }

    public static void setThumbnailCache(final AbstractEntityItemView view, final Notifier thumbnailCache) {
        view.thumbnailCache2 = thumbnailCache;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static void setThumbnailSize(final AbstractEntityItemView view, final ThumbnailSize size) {
        view.thumbnailSize = size;
    }
}
