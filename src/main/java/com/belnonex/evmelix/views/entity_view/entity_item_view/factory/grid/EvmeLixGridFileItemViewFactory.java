/*
 * Builds grid item views for FileInfo. It is package-private and is created only through
 * GridComponentsFactory in this package. create decodes the int view type with GridItemType and
 * picks a directory view or an image view. Both kinds receive a freshly built component with flag
 * true and the same injected availability, strategy, loader and options. The type constants
 * produced by GridItemTypeSelector are the input this factory decodes, so the two must stay in
 * step.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EntityItemViewComponent;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixGridEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EntityItemViewEnabledStrategy;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.EvmeLixGridDirectoryEntityItemView;

class EvmeLixGridFileItemViewFactory implements ViewFactory<EntityItemView<FileInfo>> {
    private final ItemSelectionAvailability<FileInfo> itemSelectionAvailability;
    private final EntityItemViewEnabledStrategy<FileInfo> entityItemViewEnabledStrategy;
    private final ImageLoaderOptions imageLoaderOptions;
    private final ImageLoader imageLoader;

    public EvmeLixGridFileItemViewFactory(ItemSelectionAvailability<FileInfo> itemSelectionAvailability,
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
        // getTypeFromInt never returns null: null or unknown values become ITEM. For example,
        // 70001 gives DIRECTORY, while 99 gives ITEM.
        GridItemType gridItemType = GridItemType.getTypeFromInt(viewType);
        switch (gridItemType) {
            case ITEM:
                return getImageItem(context);
            case DIRECTORY:
                return getDirectoryItem(context);
            // Reached only for NOT_DEFINED (70003), which the selector assigns to null data, so
            // such rows still get an image view.
            default:
                return getImageItem(context);
        }
    }

    private EntityItemView<FileInfo> getImageItem(Context context) {
        return new EvmeLixGridEntityItemView(context,
                getViewComponent(), imageLoader, imageLoaderOptions);
    }

    private EntityItemView<FileInfo> getDirectoryItem(Context context) {
        return new EvmeLixGridDirectoryEntityItemView(context,
                getViewComponent(), imageLoader, imageLoaderOptions);
    }

    /**
     * A new component per view, so views never share component state, though all share the same
     * availability and strategy objects.
     */
    private EntityItemViewComponent<FileInfo> getViewComponent() {
        return new EntityItemViewComponent<>(true,
                itemSelectionAvailability,
                entityItemViewEnabledStrategy);
    }
}
