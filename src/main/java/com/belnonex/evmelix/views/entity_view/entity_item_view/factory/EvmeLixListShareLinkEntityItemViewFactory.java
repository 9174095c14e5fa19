/*
 * Builds list item views for ShareLinkEntity rows. Only the image loader and options are passed to
 * each view, with no selection component or enabled strategy. viewType is ignored, so every row
 * uses the same view class.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.factory;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixListShareLinkEntityItemView;

public class EvmeLixListShareLinkEntityItemViewFactory implements ViewFactory<EntityItemView<ShareLinkEntity>> {
    private final ImageLoader imageLoader;
    private final ImageLoaderOptions imageLoaderOptions;

    public EvmeLixListShareLinkEntityItemViewFactory(ImageLoader imageLoader,
                                                     ImageLoaderOptions imageLoaderOptions) {
        this.imageLoader = imageLoader;
        this.imageLoaderOptions = imageLoaderOptions;
    }

    @Override
    public EntityItemView<ShareLinkEntity> create(Context context, Integer viewType) {
        // Argument order is context, loader, options, with no component in between, unlike the
        // FileInfo list views.
        return new EvmeLixListShareLinkEntityItemView(context, imageLoader, imageLoaderOptions);
    }
}
