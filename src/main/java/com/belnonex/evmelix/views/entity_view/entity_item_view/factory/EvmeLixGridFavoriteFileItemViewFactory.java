/*
 * Builds grid item views for favorite FileInfo entries. Each call wraps the injected selection
 * availability and enabled strategy in a fresh component. The image loader and options are passed
 * unchanged to each view. Unlike the list favorite factory, the caller supplies the enabled
 * strategy here rather than having it fixed.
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
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EntityItemViewEnabledStrategy;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.EvmeLixGridDirectoryEntityItemView;

public class EvmeLixGridFavoriteFileItemViewFactory implements ViewFactory<EntityItemView<FileInfo>> {
    /**
     * Reused by every component this factory creates; each view gets its own component object but
     * the same availability instance.
     */
    private final ItemSelectionAvailability<FileInfo> itemSelectionAvailability;
    /**
     * Handed straight to each component, so folder-only or always-enabled behaviour is decided by
     * whoever builds this factory.
     */
    private final EntityItemViewEnabledStrategy<FileInfo> entityItemViewEnabledStrategy;
    private final ImageLoaderOptions imageLoaderOptions;
    private final ImageLoader imageLoader;

    /**
     * Parameter order is availability, strategy, options, loader, matching
     * EvmeLixGridFileItemViewFactory and the clipboard factory.
     */
    public EvmeLixGridFavoriteFileItemViewFactory(ItemSelectionAvailability<FileInfo> itemSelectionAvailability,
                                                  EntityItemViewEnabledStrategy<FileInfo> entityItemViewEnabledStrategy,
                                                  ImageLoaderOptions imageLoaderOptions,
                                                  ImageLoader imageLoader) {
        this.itemSelectionAvailability = itemSelectionAvailability;
        this.entityItemViewEnabledStrategy = entityItemViewEnabledStrategy;
        this.imageLoaderOptions = imageLoaderOptions;
        this.imageLoader = imageLoader;
    }

    @Override
    public EntityItemView<FileInfo> create(Context context, Integer viewType) {
        // viewType is ignored, so files and folders alike get EvmeLixGridDirectoryEntityItemView;
        // the component flag is false, unlike the general grid factory, which passes true.
        return new EvmeLixGridDirectoryEntityItemView(context,
                new EntityItemViewComponent<>(false,
                        itemSelectionAvailability,
                        entityItemViewEnabledStrategy),
                imageLoader,
                imageLoaderOptions);
    }
}
