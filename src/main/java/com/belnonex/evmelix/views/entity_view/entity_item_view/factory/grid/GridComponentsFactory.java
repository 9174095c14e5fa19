/*
 * Gathers the three grid collaborators for FileInfo: the item view factory, the view-type selector
 * and the span selector. Every getter builds a new object on each call, so callers that need one
 * instance should hold on to it. The four injected collaborators are forwarded unchanged to the
 * item view factory. The selector and span selector need none of them.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid;

import com.sellalin.zuzik.itemsview.recyclerview.ItemViewTypeSelector;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.ComponentsFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EntityItemViewEnabledStrategy;
import com.belnonex.evmelix.views.entity_view.layout_mode_strategy.SpanSelector;

public class GridComponentsFactory implements ComponentsFactory<FileInfo> {
    /**
     * Kept only to forward into EvmeLixGridFileItemViewFactory; this class never reads it itself.
     */
    private final ItemSelectionAvailability<FileInfo> itemSelectionAvailability;
    private final EntityItemViewEnabledStrategy<FileInfo> entityItemViewEnabledStrategy;
    private final ImageLoaderOptions imageLoaderOptions;
    private final ImageLoader imageLoader;

    /**
     * Parameter order matches EvmeLixGridFileItemViewFactory's constructor, which keeps the
     * forwarding call below a straight pass-through.
     */
    public GridComponentsFactory(ItemSelectionAvailability<FileInfo> itemSelectionAvailability,
                                 EntityItemViewEnabledStrategy<FileInfo> entityItemViewEnabledStrategy,
                                 ImageLoaderOptions imageLoaderOptions,
                                 ImageLoader imageLoader) {
        this.itemSelectionAvailability = itemSelectionAvailability;
        this.entityItemViewEnabledStrategy = entityItemViewEnabledStrategy;
        this.imageLoaderOptions = imageLoaderOptions;
        this.imageLoader = imageLoader;
    }

    @Override
    public ViewFactory<EntityItemView<FileInfo>> getItemViewFactory() {
        // Arguments go in the same order they arrive, so a reorder in either constructor must be
        // mirrored here.
        return new EvmeLixGridFileItemViewFactory(itemSelectionAvailability, entityItemViewEnabledStrategy, imageLoaderOptions, imageLoader);
    }

    /**
     * The type selector's constants must match the ones EvmeLixGridFileItemViewFactory decodes
     * through GridItemType.
     */
    @Override
    public ItemViewTypeSelector<FileInfo> getItemTypeSelector() {
        return new GridItemTypeSelector();
    }

    @Override
    public SpanSelector getSpanSelector() {
        // A fresh span selector per call; it is built without arguments.
        return new GridSpanSelector();
    }
}
