/*
 * Builds general list item views for FileInfo entries. Each view gets a fresh component wrapping
 * the injected selection availability and enabled strategy, plus the shared image loader and
 * options. viewType is ignored, so files and folders get the same list view.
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
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EntityItemViewEnabledStrategy;

public class EvmeLixListFileItemViewFactory  implements ViewFactory<EntityItemView<FileInfo>> {
    private final ItemSelectionAvailability<FileInfo> itemSelectionAvailability;
    /**
     * Decides per item whether the row is enabled; for example, OnlyFolderEnabledStrategy here
     * would leave only directory rows enabled.
     */
    private final EntityItemViewEnabledStrategy<FileInfo> entityItemViewEnabledStrategy;
    private final ImageLoaderOptions imageLoaderOptions;
    private final ImageLoader imageLoader;

    /**
     * The loader comes before the options in this parameter list, the reverse of the grid and
     * clipboard factories.
     */
    public EvmeLixListFileItemViewFactory(ItemSelectionAvailability<FileInfo> itemSelectionAvailability,
                                          EntityItemViewEnabledStrategy<FileInfo> entityItemViewEnabledStrategy,
                                          ImageLoader imageLoader,
                                          ImageLoaderOptions imageLoaderOptions) {
        this.itemSelectionAvailability = itemSelectionAvailability;
        this.entityItemViewEnabledStrategy = entityItemViewEnabledStrategy;
        this.imageLoaderOptions = imageLoaderOptions;
        this.imageLoader = imageLoader;
    }

    @Override
    public EntityItemView<FileInfo> create(Context context, Integer viewType) {
        // Passes true as the first component flag, the same as the clipboard and grid file
        // factories and unlike both favorite factories.
        return new EvmeLixListEntityItemView(context,
                new EntityItemViewComponent<FileInfo>(true,
                        itemSelectionAvailability,
                        entityItemViewEnabledStrategy),
                imageLoader,
                imageLoaderOptions);
    }
}
