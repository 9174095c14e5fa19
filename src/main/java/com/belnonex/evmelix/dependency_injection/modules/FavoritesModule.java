/*
 * Wires the favorite-files screen into Dagger. It provides a display-params repository, a
 * favorites file repository built on a DAO, the favorites controller behind its interface, and a
 * fully configured entity-view component builder. The builder provider consumes the display-params
 * repository made here through the shared @FavoriteFilesScreen qualifier. Because both are
 * @Singleton, the builder and every other consumer of that qualifier see one repository per
 * component. The image loader, image options, grid config, sort view factory and snackbar messages
 * come from other bindings. The sorter, placeholder, diff callback, item factories and exception
 * chain are created inside the builder method.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.sellalin.zuzik.itemsview.recyclerview.item_selection_availability.AllAvailableItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.items_view_select_mode_closing_behavior.CloseSelectModeWhenZeroItemsSelectedStrategy;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.file_view_display_params.GalleryInfoSorter;
import com.belnonex.evmelix.core.utils.file_view_display_params.GridModeConfig;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.CacheEntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.PagedItemViewAdapterFactory;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.EntityViewDecorator;
import com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler.MessageErrorHandler;
import com.belnonex.evmelix.core.views.filemanager.external_resource_availability.FileInfoExternalResourceAvailability;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;
import app.favorite.dao.FavoriteDao;
import com.belnonex.evmelix.db.room.repository.FavoritesFileInfoRepositoryImpl;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.FavoriteFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.GridItem;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.ListItem;
import com.belnonex.evmelix.entity_view.entity_view_display_params_repository.EvmeLixFavoriteFileViewDisplayParamsRepository;
import com.belnonex.evmelix.entity_view.exception_transformations.FavoritesExceptionTransformation;
import com.belnonex.evmelix.entity_view.exception_transformations.NoInternetExceptionTransformation;
import com.belnonex.evmelix.entity_view.external_resource_gateway.RemoteFileThumbnailGatewayFactory;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.repository.FavoritesFileInfoRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.entity_view.entity_item_view.enable_strategy.NullEnabledStrategy;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.EvmeLixGridFavoriteFileItemViewFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.EvmeLixListFavoriteFileItemViewFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.RequiredOnlyComponentsFactory;
import com.belnonex.evmelix.views.entity_view.layout_mode_strategy.EvmeLixLayoutModeStrategy;
import com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixFavoriteFilesViewPlaceholderFactory;
import com.belnonex.evmelix.views.entity_view.screen.remote.RemoteFileViewDiffItemCallback;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Holds no state, but every provider is an instance method, so Dagger needs a module object to
 * call them; the factory classes keep it in their module field.
 */
@dagger.Module
public class FavoritesModule {

    @FavoriteFilesScreen
    @Provides
    @Singleton
    EntityViewDisplayParamsRepository provideEntityViewDisplayParamsRepository(PreferenceSettingsManager preferenceSettingsManager) {
        // The cache class decorates the preference-backed repository instead of replacing it, so
        // the preference settings manager stays the underlying source of display params.
        return new CacheEntityViewDisplayParamsRepository(
                new EvmeLixFavoriteFileViewDisplayParamsRepository(preferenceSettingsManager)
        );
    }

    /**
     * Unscoped: each injection gets a new FavoritesFileInfoRepositoryImpl, though each one wraps
     * whatever FavoriteDao the graph supplies.
     */
    @Provides
    FavoritesFileInfoRepository provideFavoritesFileInfoRepository(FavoriteDao dao) {
        return new FavoritesFileInfoRepositoryImpl(dao);
    }

    @Provides
    @Singleton
    IFavoritesController provideFavoritesController(FavoritesController favoritesController) {
        return favoritesController;
    }

    @FavoriteFilesScreen
    @Provides
    @Singleton
    EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> provideEntityViewComponentBuilder(
            Context context,
            @FavoriteFilesScreen EntityViewDisplayParamsRepository entityViewDisplayParamsRepository,
            RemoteFileThumbnailGatewayFactory remoteFileThumbnailGatewayFactory,
            ViewFactory<EntityItemView<FileInfo>> loadingThumbnailFactory,
            EntityViewDecorator entityViewDecorator,
            ImageLoader imageLoader,
            @ListItem ImageLoaderOptions listImageOptions,
            @GridItem ImageLoaderOptions gridImageOptions,
            GridModeConfig gridModeConfig,
            SortViewFactory<SortType> sortViewFactory,
            @SnackBarMessage MessageBuilderFactory snackBarMessageBuilderFactory
    ) {
        // The layout strategy pairs a list item factory with a grid item factory, the latter
        // wrapped in RequiredOnlyComponentsFactory, plus gridModeConfig. It is passed via
        // Optional.of, so it is present for this screen. Note the two constructors take the loader
        // and options in opposite orders. Both factories get
        // AllAvailableItemSelectionAvailability, and select mode closes once zero items are
        // selected. Errors reach a snackbar through MessageErrorHandler, whose transformation is
        // NoInternetExceptionTransformation wrapping FavoritesExceptionTransformation.
        return new EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>()
                .sorter(new GalleryInfoSorter<>())
                .entityViewDisplayParamsRepository(entityViewDisplayParamsRepository)
                .placeholderViewFactory(new EvmeLixFavoriteFilesViewPlaceholderFactory())
                .thumbnailGatewayFactory(remoteFileThumbnailGatewayFactory)
                .externalResourceAvailability(new FileInfoExternalResourceAvailability())
                .itemsAdapterFactory(new PagedItemViewAdapterFactory<>(
                        new RemoteFileViewDiffItemCallback(),
                        loadingThumbnailFactory
                ))
                .entityViewDecorator(entityViewDecorator)
                .layoutModeStrategy(Optional.of(
                        new EvmeLixLayoutModeStrategy<>(
                                new EvmeLixListFavoriteFileItemViewFactory(
                                        AllAvailableItemSelectionAvailability.getInstance(),
                                        imageLoader,
                                        listImageOptions
                                ),
                                new RequiredOnlyComponentsFactory<>(new EvmeLixGridFavoriteFileItemViewFactory(
                                        AllAvailableItemSelectionAvailability.getInstance(),
                                        NullEnabledStrategy.getInstance(),
                                        gridImageOptions,
                                        imageLoader
                                )),
                                gridModeConfig
                        )
                ))
                .sortViewFactory(sortViewFactory)
                .selectModeClosingStrategy(new CloseSelectModeWhenZeroItemsSelectedStrategy())
                .errorHandler(new MessageErrorHandler(
                        context,
                        snackBarMessageBuilderFactory,
                        new NoInternetExceptionTransformation(
                                context,
                                new FavoritesExceptionTransformation(context)
                        )
                ));
    }
}
