/*
 * Builds list item views for favorite FileInfo entries. The enabled strategy is fixed to
 * NullEnabledStrategy rather than injected, so every favorite row counts as enabled. Only
 * selection availability and image settings come from the caller.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.factory;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EntityItemViewComponent;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixListEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.enable_strategy.NullEnabledStrategy;

public class EvmeLixListFavoriteFileItemViewFactory implements ViewFactory<EntityItemView<FileInfo>> {
    private final ItemSelectionAvailability<FileInfo> itemSelectionAvailability;
    private final ImageLoaderOptions imageLoaderOptions;
    private final ImageLoader imageLoader;

    /**
     * Takes loader before options, like EvmeLixListFileItemViewFactory and unlike the grid and
     * clipboard factories.
     */
    public EvmeLixListFavoriteFileItemViewFactory(ItemSelectionAvailability<FileInfo> itemSelectionAvailability,
                                                  ImageLoader imageLoader,
                                                  ImageLoaderOptions imageLoaderOptions) {
        this.itemSelectionAvailability = itemSelectionAvailability;
        this.imageLoaderOptions = imageLoaderOptions;
        this.imageLoader = imageLoader;
    }

    @Override
    public EntityItemView<FileInfo> create(Context context, Integer viewType) {
        // The first component flag is false here, while the general list factory passes true. The
        // shared singleton strategy means no per-call strategy object is created.
        return new EvmeLixListEntityItemView(context,
                new EntityItemViewComponent<>(false,
                        itemSelectionAvailability,
                        NullEnabledStrategy.getInstance()),
                imageLoader,
                imageLoaderOptions);
    }
}
