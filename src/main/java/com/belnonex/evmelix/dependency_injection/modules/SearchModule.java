/*
 * Dagger module for search that binds the search repository, the search-history model and
 * repository, and a fully configured entity-view builder for the search-files screen. Most of the
 * wiring happens in the builder method, which combines injected image-loading, grid, sorting,
 * messaging and display-parameter pieces with objects created on the spot. Three of the four
 * bindings are @Singleton, so the component keeps one instance of each; the history repository is
 * unscoped.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.item_selection_availability.AllAvailableItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.items_view_select_mode_closing_behavior.CloseSelectModeWhenZeroItemsSelectedStrategy;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.file_view_display_params.GalleryInfoSorter;
import com.belnonex.evmelix.core.utils.file_view_display_params.GridModeConfig;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.views.filemanager.entity_view.DefaultItemViewAdapterFactory;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.EntityViewDecorator;
import com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler.MessageErrorHandler;
import com.belnonex.evmelix.core.views.filemanager.external_resource_availability.FileInfoExternalResourceAvailability;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultGridComponentsFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.SearchFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.ListItem;
import com.belnonex.evmelix.entity_view.exception_transformations.NoInternetExceptionTransformation;
import com.belnonex.evmelix.entity_view.exception_transformations.SearchFilesExceptionTransformation;
import com.belnonex.evmelix.entity_view.external_resource_gateway.RemoteFileThumbnailGatewayFactory;
import com.belnonex.evmelix.search.InMemorySearchRepository;
import com.belnonex.evmelix.search.SearchRepository;
import com.belnonex.evmelix.views.entity_view.entity_item_view.enable_strategy.NullEnabledStrategy;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.EvmeLixListFileItemViewFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid.GridComponentsFactory;
import com.belnonex.evmelix.views.entity_view.layout_mode_strategy.EvmeLixLayoutModeStrategy;
import com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixSearchFilesViewPlaceholderFactory;
import com.belnonex.evmelix.views.entity_view.screen.search.SearchPullToRefreshAvailability;
import com.belnonex.evmelix.views.search.SearchHistoryModel;
import com.belnonex.evmelix.views.search.SearchHistoryModelImpl;
import com.belnonex.evmelix.views.search.repository.SearchHistoryRepository;
import com.belnonex.evmelix.views.search.repository.SearchHistoryRepositoryImpl;

import dagger.Provides;

import java.util.List;

import javax.inject.Singleton;

@dagger.Module
public class SearchModule {

    @Provides
    @Singleton
    SearchRepository provideSearchRepository() {
        return new InMemorySearchRepository();
    }

    @Provides
    @Singleton
    @SearchFilesScreen
    EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> provideSearchFilesScreenEntityViewComponentBuilder(
            RemoteFileThumbnailGatewayFactory remoteFileThumbnailGatewayFactory,
            EntityViewDecorator entityViewDecorator, ImageLoader imageLoader, @ListItem ImageLoaderOptions listImageLoaderOptions,
            @DefaultGridComponentsFactory GridComponentsFactory gridComponentsFactory, GridModeConfig gridModeConfig,
            SortViewFactory<SortType> sortViewResources, Context context, @SnackBarMessage MessageBuilderFactory snackBarMessageBuilderFactory,
            EntityViewDisplayParamsRepository filesDisplayParamsRepository) {
        // Injected collaborators are passed through as given. The sorter, external-resource
        // availability, adapter factory, pull-to-refresh availability, placeholder factory,
        // select-mode closing strategy and error-handling chain are new objects, created once
        // because the scope runs this method once per component.
        return new EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>()
                .sorter(new GalleryInfoSorter<>())
                .entityViewDisplayParamsRepository(filesDisplayParamsRepository)
                .thumbnailGatewayFactory(remoteFileThumbnailGatewayFactory)
                .externalResourceAvailability(new FileInfoExternalResourceAvailability())
                .itemsAdapterFactory(new DefaultItemViewAdapterFactory<>())
                .entityViewDecorator(entityViewDecorator)
                .pullToRefreshAvailability(new SearchPullToRefreshAvailability())
                .layoutModeStrategy(Optional.of(
                        new EvmeLixLayoutModeStrategy<>(
                                new EvmeLixListFileItemViewFactory(AllAvailableItemSelectionAvailability.getInstance(), NullEnabledStrategy.getInstance(), imageLoader, listImageLoaderOptions),
                                gridComponentsFactory,
                                gridModeConfig
                        )
                ))
                .sortViewFactory(sortViewResources)
                .placeholderViewFactory(new EvmeLixSearchFilesViewPlaceholderFactory())
                .selectModeClosingStrategy(new CloseSelectModeWhenZeroItemsSelectedStrategy())
                .errorHandler(new MessageErrorHandler(context, snackBarMessageBuilderFactory, new NoInternetExceptionTransformation(context, new SearchFilesExceptionTransformation(context))));
    }

    @Provides
    @Singleton
    SearchHistoryModel provideSearchHistoryModel(SearchHistoryModelImpl searchHistoryModel) {
        return searchHistoryModel;
    }

    /**
     * An unscoped interface-to-implementation binding: each request for SearchHistoryRepository
     * returns whatever the SearchHistoryRepositoryImpl binding supplies at that moment.
     */
    @Provides
    SearchHistoryRepository provideSearchHistoryRepository(SearchHistoryRepositoryImpl searchHistoryRepository) {
        return searchHistoryRepository;
    }
}
