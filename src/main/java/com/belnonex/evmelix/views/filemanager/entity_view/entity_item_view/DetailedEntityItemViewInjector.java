/*
 * Static setters that assign DetailedEntityItemView's package-private @Inject fields, one field
 * per method. They cover the icon provider, the progress Notifier, the share-details presenter,
 * the text formatter and the thumbnail size.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import app.icons.ItemIconProvider;
import app.notifier.Notifier;
import app.sharelinks.RenmeBexPresenter;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import timeconvert.SecondsToDaysConverter;

public abstract class DetailedEntityItemViewInjector {
    public static void setIconResourceProvider(final DetailedEntityItemView view, final ItemIconProvider value) {
        view.iconResourceProvider = value;
    }

    public static void setThumbnailCache(final DetailedEntityItemView view, final Notifier thumbnailCache) {
        view.thumbnailCache = thumbnailCache;
    }

    /**
     * Sets the SecondsToDaysConverter that bindDetails hands to DetailsTextFormatter when building
     * the subtitle.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static void setTextFormatter(final DetailedEntityItemView view, final SecondsToDaysConverter textFormatter) {
        view.textFormatter = textFormatter;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static void setDetailsLoader(final DetailedEntityItemView view, final RenmeBexPresenter loader) {
        view.detailsLoader = loader;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static void setThumbnailSize(final DetailedEntityItemView view, final ThumbnailSize size) {
        view.thumbnailSize = size;
    }
}
