/*
 * Wires the thumbnail setup: grid layout config, per-context thumbnail sizes, the decoder and
 * encoder, image loader options, the remote thumbnail gateway factory and cache management.
 * Context flows into GridModeConfig, which yields the @GridItem size. The @ListItem size comes
 * from dimension resources. Both sizes feed their own ImageLoaderOptions and, together, the
 * gateway factory. Most bindings are @Singleton, so sizes and options are built once per
 * component. The cache cleaner is unscoped and is created anew per request, around the single
 * ThumbnailCacheManager.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.bll.encrypting.DefaultGetThumbnailGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.DefaultGetThumbnailGatewayFactoryImpl;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptionsBundle;
import com.belnonex.evmelix.core.image.loading.options.RoundedCorners;
import com.belnonex.evmelix.core.image.loading.options.ScaleType;
import com.belnonex.evmelix.core.image.loading.options.Size;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.system.SystemVersion;
import com.belnonex.evmelix.core.utils.file_view_display_params.GridModeConfig;
import com.belnonex.evmelix.core.utils.thumbnails.ResourceThumbnailSize;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailDecoder;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailDecoderImpl;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailEncoder;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailEncoderImpl;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculatorImpl;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.GridItem;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.ListItem;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.QuickTourItem;
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.entity_view.external_resource_gateway.RemoteFileThumbnailGatewayFactory;
import com.belnonex.evmelix.manager.ThumbnailCacheManagerImpl;
import com.belnonex.evmelix.manager.entity_cache_cleaner.EntityCacheCleaner;
import com.belnonex.evmelix.manager.entity_cache_cleaner.FileInfoThumbnailCacheCleaner;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.entity_view.entity_item_view.LoadingPlaceholderItemView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ThumbnailsModule {
    /**
     * These are the default and large column counts for portrait and landscape grids.
     * provideGridModeConfig passes them unchanged to GridModeConfig.Builder.
     */
    private static final int GRID_MODE_PORTRAIT_COLUMN_COUNT = 3;

    private static final int GRID_MODE_PORTRAIT_COLUMN_COUNT_LARGE = 5;

    private static final int GRID_MODE_LANDSCAPE_COLUMN_COUNT = 5;

    private static final int GRID_MODE_LANDSCAPE_COLUMN_COUNT_LARGE = 6;

    @Provides
    @Singleton
    GridModeConfig provideGridModeConfig(Context context) {
        // The maximum grid thumbnail width is 340 on Oreo and later and 200 on earlier versions.
        // Because the binding is @Singleton, this check runs once per component.
        int thumbnailMaxWidth = SystemVersion.greaterOrEqualToOreo() ? 340 : 200;
        return new GridModeConfig.Builder()
                .setThumbnailMaxWidth(thumbnailMaxWidth)
                .setPortraitColumnCount(GRID_MODE_PORTRAIT_COLUMN_COUNT)
                .setLargePortraitColumnCount(GRID_MODE_PORTRAIT_COLUMN_COUNT_LARGE)
                .setLandscapeColumnCount(GRID_MODE_LANDSCAPE_COLUMN_COUNT)
                .setLargeLandscapeColumnCount(GRID_MODE_LANDSCAPE_COLUMN_COUNT_LARGE)
                .build(context);
    }

    @Provides
    @ListItem
    @Singleton
    ThumbnailSize provideListItemThumbnailSize(Context context){
        // The @ListItem size is consumed by provideListImageOptions and, as the first size
        // argument, by provideRemoteFileThumbnailGatewayFactory.
        return new ResourceThumbnailSize(
                context,
                R.dimen.common_list_item_icon_width,
                R.dimen.common_list_item_icon_height);
    }

    @QuickTourItem
    @Provides
    @Singleton
    ThumbnailSize provideQuickTourItemThumbnailSize(Context context){
        // Built the same way as the list size, but with the quick-tour dimension ids. No provider
        // in this module consumes the @QuickTourItem qualifier.
        return new ResourceThumbnailSize(
                context,
                R.dimen.quick_tour_item_width,
                R.dimen.quick_tour_item_height);
    }

    @GridItem
    @Provides
    @Singleton
    ThumbnailSize provideGridItemThumbnailSize(GridModeConfig gridModeConfig){
        // The grid size comes from the same singleton config that holds the Oreo-dependent maximum
        // width and the column counts.
        return gridModeConfig.getThumbnailSize();
    }

    @Provides
    @Singleton
    ThumbnailSizeCalculator provideThumbnailSizeCalculator() {
        return new ThumbnailSizeCalculatorImpl();
    }

    @Provides
    @Singleton
    ThumbnailDecoder provideThumbnailDecoder(ThumbnailSizeCalculator thumbnailSizeCalculator) {
        // The decoder receives the singleton calculator, so all decoding shares one
        // ThumbnailSizeCalculatorImpl.
        return new ThumbnailDecoderImpl(thumbnailSizeCalculator);
    }

    @Provides
    @Singleton
    ThumbnailEncoder provideThumbnailEncoder() {
        return new ThumbnailEncoderImpl();
    }

    @Provides
    @Singleton
    RemoteFileThumbnailGatewayFactory provideRemoteFileThumbnailGatewayFactory(
            @ListItem ThumbnailSize thumbnailSize,
            @GridItem ThumbnailSize gridThumbnailSize,
            EncryptedAndCachedGetThumbnailGatewayFactory gatewayFactory,
            PreferenceEntityViewDisplayParamsProvider displayParamsProvider,
            IFileInfoDecorator fileInfoDecorator,
            IFavoritesController favoritesController,
            PreferenceSettingsManager preferenceSettingsManager) {
        // The @ListItem size is passed first and the @GridItem size second. Both have the type
        // ThumbnailSize, so swapping them would still compile and would silently mix up list and
        // grid sizing.
        return new RemoteFileThumbnailGatewayFactory(
                thumbnailSize,
                gridThumbnailSize,
                gatewayFactory,
                displayParamsProvider,
                fileInfoDecorator,
                favoritesController,
                preferenceSettingsManager);
    }

    /**
     * This binding is not scoped, so each injection gets a new FileInfoThumbnailCacheCleaner. All
     * of them wrap the one singleton ThumbnailCacheManager.
     */
    @Provides
    EntityCacheCleaner<FileInfo> provideEntityCacheCleaner(ThumbnailCacheManager<FileInfo> thumbnailCacheManager) {
        return new FileInfoThumbnailCacheCleaner(thumbnailCacheManager);
    }

    @Provides
    @ListItem
    @Singleton
    ImageLoaderOptions provideListImageOptions(@ListItem ThumbnailSize thumbnailSize) {
        // List thumbnails are center-cropped to the list width and height, with a RoundedCorners
        // value of 10. The grid options below differ only in that third argument.
        return new ImageLoaderOptionsBundle(
                ScaleType.CENTER_CROP,
                new Size(thumbnailSize.getWidth(), thumbnailSize.getHeight()),
                new RoundedCorners(10));
    }

    @Provides
    @GridItem
    @Singleton
    ImageLoaderOptions provideGridImageOptions(@GridItem ThumbnailSize thumbnailSizeGrid) {
        // Null is passed where the list options pass RoundedCorners(10). Only the grid size and
        // this argument distinguish the two option sets.
        return new ImageLoaderOptionsBundle(
                ScaleType.CENTER_CROP,
                new Size(thumbnailSizeGrid.getWidth(), thumbnailSizeGrid.getHeight()),
                null);
    }

    @Provides
    @Singleton
    ViewFactory<EntityItemView<FileInfo>> provideLoadingThumbnailFactory() {
        // The constructor reference acts as the ViewFactory, so each use creates a new
        // LoadingPlaceholderItemView while the factory object itself is a singleton.
        return LoadingPlaceholderItemView::new;
    }

    @Provides
    DefaultGetThumbnailGatewayFactory provideDefaultGetThumbnailGatewayFactory(
            DefaultGetThumbnailGatewayFactoryImpl impl) {
        // Binds the interface to the injected implementation unchanged. With no scope here, its
        // lifetime follows the binding of DefaultGetThumbnailGatewayFactoryImpl.
        return impl;
    }

    @Provides
    @Singleton
    ThumbnailCacheManager<FileInfo> provideThumbnailCacheManager(ThumbnailCacheManagerImpl thumbnailCacheManager) {
        // @Singleton makes every ThumbnailCacheManager<FileInfo> injection, including the one in
        // the cache cleaner, receive the same ThumbnailCacheManagerImpl.
        return thumbnailCacheManager;
    }
}
