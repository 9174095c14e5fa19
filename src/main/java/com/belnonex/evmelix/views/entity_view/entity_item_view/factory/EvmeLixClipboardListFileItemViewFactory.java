/*
 * Builds clipboard list item views for FileInfo entries. The injected selection availability and
 * enabled strategy are wrapped in a new EntityItemViewComponent on each create call. The image
 * loader and options are handed unchanged to every view this factory produces. The factory keeps
 * no per-view state, so one instance can serve any number of create calls.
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
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixClipboardListEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EntityItemViewEnabledStrategy;

public class EvmeLixClipboardListFileItemViewFactory implements ViewFactory<EntityItemView<FileInfo>> {
    /**
     * Shared by every component this factory builds, so a change in its answers affects all
     * clipboard rows.
     */
    private final ItemSelectionAvailability<FileInfo> itemSelectionAvailability;
    /**
     * Passed as is into each component, so the caller chooses which items are enabled, for example
     * only folders.
     */
    private final EntityItemViewEnabledStrategy<FileInfo> entityItemViewEnabledStrategy;
    private final ImageLoaderOptions imageLoaderOptions;
    private final ImageLoader imageLoader;

    /**
     * Takes options before loader, the same order as the grid factories but the reverse of
     * EvmeLixListFileItemViewFactory, so arguments of these two types must be checked when
     * switching between factories.
     */
    public EvmeLixClipboardListFileItemViewFactory(ItemSelectionAvailability<FileInfo> itemSelectionAvailability,
                                               EntityItemViewEnabledStrategy<FileInfo> entityItemViewEnabledStrategy,
                                               ImageLoaderOptions imageLoaderOptions,
                                               ImageLoader imageLoader) {
        this.itemSelectionAvailability = itemSelectionAvailability;
        this.entityItemViewEnabledStrategy = entityItemViewEnabledStrategy;
        this.imageLoaderOptions = imageLoaderOptions;
        this.imageLoader = imageLoader;
    }

    /**
     * viewType is never read, so every row gets the same view class whatever the item type.
     */
    @Override
    public EntityItemView<FileInfo> create(Context context, Integer viewType) {
        // Passes true as the first component flag, like the plain list and grid factories and
        // unlike both favorite factories; this flag is the only difference from
        // EvmeLixListFileItemViewFactory besides the view class.
        return new EvmeLixClipboardListEntityItemView(context,
                new EntityItemViewComponent<>(true,
                        itemSelectionAvailability,
                        entityItemViewEnabledStrategy),
                imageLoader,
                imageLoaderOptions);
    }
}
