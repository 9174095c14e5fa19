/*
 * Declares four singleton bindings, each of which assembles an EntityViewComponentBuilder for
 * showing remote FileInfo items. Qualifier annotations tell apart the paged and list-backed
 * variants of the ordinary and the root public-files screens. All four chain the same kinds of
 * steps onto a new builder: sorter, display-params repository, thumbnail gateway factory,
 * external-resource check, decorator, list-or-grid layout strategy, sort view and message error
 * handler. They differ in three places: the adapter factory (paged, with a diff callback, versus
 * default), which qualified grid components factory they take, and item selection. The root
 * screens switch selection off both in the list item factory and on the builder itself, while the
 * ordinary screens allow it and set a strategy that closes select mode at zero selected items.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.sellalin.zuzik.itemsview.recyclerview.item_selection_availability.AllAvailableItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.item_selection_availability.AllUnavailableItemSelectionAvailability;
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
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.PagedItemViewAdapterFactory;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.EntityViewDecorator;
import com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler.MessageErrorHandler;
import com.belnonex.evmelix.core.views.filemanager.external_resource_availability.FileInfoExternalResourceAvailability;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultGridComponentsFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultPublicFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultRootPublicFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PagedPublicFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PagedRootPublicFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.RootPublicFilesGridComponentsFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.ListItem;
import com.belnonex.evmelix.entity_view.exception_transformations.NoInternetExceptionTransformation;
import com.belnonex.evmelix.entity_view.exception_transformations.PublicFilesExceptionTransformation;
import com.belnonex.evmelix.entity_view.external_resource_gateway.RemoteFileThumbnailGatewayFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.enable_strategy.NullEnabledStrategy;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.EvmeLixListFileItemViewFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid.GridComponentsFactory;
import com.belnonex.evmelix.views.entity_view.layout_mode_strategy.EvmeLixLayoutModeStrategy;
import com.belnonex.evmelix.views.entity_view.screen.remote.RemoteFileViewDiffItemCallback;

import dagger.Provides;

import java.util.List;

import javax.inject.Singleton;

/**
 * The provide methods are package-private and read no module state. Callers such as the
 * default-screen factory in this package call them on a module instance they are given.
 */
@dagger.Module
public class PublicFilesScreenModule {

    @Provides
    @Singleton
    @PagedPublicFilesScreen
    EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> providePagedPublicFilesScreenEntityViewComponentBuilder(
            RemoteFileThumbnailGatewayFactory thumbnailGatewayFactory,
            ViewFactory<EntityItemView<FileInfo>> itemViewFactory,
            EntityViewDecorator decorator, ImageLoader loader, @ListItem ImageLoaderOptions options,
            @DefaultGridComponentsFactory GridComponentsFactory gridComponentsFactory, GridModeConfig config,
            SortViewFactory<SortType> sortViewFactory,
            Context context, @SnackBarMessage MessageBuilderFactory snackBarMessageBuilderFactory,
            EntityViewDisplayParamsRepository entityViewDisplayParamsRepository
    ) {
        // The paged adapter factory is built from the injected
        // ViewFactory<EntityItemView<FileInfo>> and a new RemoteFileViewDiffItemCallback. The list
        // item view factory inside the layout strategy gets AllAvailableItemSelectionAvailability,
        // and CloseSelectModeWhenZeroItemsSelectedStrategy is set as the select-mode closing
        // strategy. Errors go to a MessageErrorHandler that uses the @SnackBarMessage message
        // builder factory and a NoInternetExceptionTransformation constructed around a
        // PublicFilesExceptionTransformation. Objects made with new in this chain are not shared
        // with the other three bindings, which make their own; only injected arguments can be
        // common to them.
        return new EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>()
                .sorter(new GalleryInfoSorter<>())
                .entityViewDisplayParamsRepository(entityViewDisplayParamsRepository)
                .thumbnailGatewayFactory(thumbnailGatewayFactory)
                .externalResourceAvailability(new FileInfoExternalResourceAvailability())
                .itemsAdapterFactory(new PagedItemViewAdapterFactory<>(new RemoteFileViewDiffItemCallback(), itemViewFactory))
                .entityViewDecorator(decorator)
                .layoutModeStrategy(Optional.of(
                        new EvmeLixLayoutModeStrategy<FileInfo>(
                                new EvmeLixListFileItemViewFactory(
                                        AllAvailableItemSelectionAvailability.getInstance(),
                                        NullEnabledStrategy.getInstance(),
                                        loader,
                                        options
                                ),
                                gridComponentsFactory,
                                config
                        )))
                .sortViewFactory(sortViewFactory)
                .selectModeClosingStrategy(new CloseSelectModeWhenZeroItemsSelectedStrategy())
                .errorHandler(
                        new MessageErrorHandler(
                                context,
                                snackBarMessageBuilderFactory,
                                new NoInternetExceptionTransformation(
                                        context,
                                        new PublicFilesExceptionTransformation(context)
                                )
                        )
                );
    }

    @Provides
    @DefaultPublicFilesScreen
    @Singleton
    EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> provideDefaultPublicFilesScreenEntityViewComponentBuilder(
            RemoteFileThumbnailGatewayFactory thumbnailGatewayFactory,
            EntityViewDecorator decorator, ImageLoader loader, @ListItem ImageLoaderOptions options,
            @DefaultGridComponentsFactory GridComponentsFactory gridComponentsFactory, GridModeConfig config,
            SortViewFactory<SortType> sortViewFactory,
            Context context, @SnackBarMessage MessageBuilderFactory snackBarMessageBuilderFactory,
            EntityViewDisplayParamsRepository entityViewDisplayParamsRepository
    ) {
        // DefaultItemViewAdapterFactory is created with no arguments; apart from that and the data
        // source type, this chain repeats the paged ordinary one step for step. The four chains
        // share no helper, so changing a common step, such as the error handler nesting or the
        // layout strategy, in one method leaves the other three as they were.
        return new EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>()
                .sorter(new GalleryInfoSorter<>())
                .entityViewDisplayParamsRepository(entityViewDisplayParamsRepository)
                .thumbnailGatewayFactory(thumbnailGatewayFactory)
                .externalResourceAvailability(new FileInfoExternalResourceAvailability())
                .itemsAdapterFactory(new DefaultItemViewAdapterFactory<>())
                .entityViewDecorator(decorator)
                .layoutModeStrategy(Optional.of(
                        new EvmeLixLayoutModeStrategy<FileInfo>(
                                new EvmeLixListFileItemViewFactory(
                                        AllAvailableItemSelectionAvailability.getInstance(),
                                        NullEnabledStrategy.getInstance(),
                                        loader,
                                        options
                                ),
                                gridComponentsFactory,
                                config
                        )))
                .sortViewFactory(sortViewFactory)
                .selectModeClosingStrategy(new CloseSelectModeWhenZeroItemsSelectedStrategy())
                .errorHandler(
                        new MessageErrorHandler(
                                context,
                                snackBarMessageBuilderFactory,
                                new NoInternetExceptionTransformation(
                                        context,
                                        new PublicFilesExceptionTransformation(context)
                                )
                        )
                );
    }

    @Provides
    @PagedRootPublicFilesScreen
    @Singleton
    EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> providePagedRootPublicFilesScreenEntityViewComponentBuilder(
            RemoteFileThumbnailGatewayFactory thumbnailGatewayFactory,
            ViewFactory<EntityItemView<FileInfo>> itemViewFactory,
            EntityViewDecorator decorator, ImageLoader loader, @ListItem ImageLoaderOptions options,
            @RootPublicFilesGridComponentsFactory GridComponentsFactory gridComponentsFactory, GridModeConfig config,
            SortViewFactory<SortType> sortViewFactory,
            Context context, @SnackBarMessage MessageBuilderFactory snackBarMessageBuilderFactory,
            EntityViewDisplayParamsRepository entityViewDisplayParamsRepository
    ) {
        // Selection is switched off in two places. AllUnavailableItemSelectionAvailability goes
        // into the list item view factory and is also set on the builder through
        // itemSelectionAvailability, which the ordinary screens never call.
        // selectModeClosingStrategy is not called here, unlike in the ordinary screens. Whatever
        // the builder does without one applies.
        return new EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>()
                .sorter(new GalleryInfoSorter<>())
                .entityViewDisplayParamsRepository(entityViewDisplayParamsRepository)
                .thumbnailGatewayFactory(thumbnailGatewayFactory)
                .externalResourceAvailability(new FileInfoExternalResourceAvailability())
                .itemsAdapterFactory(new PagedItemViewAdapterFactory<>(new RemoteFileViewDiffItemCallback(), itemViewFactory))
                .entityViewDecorator(decorator)
                .layoutModeStrategy(Optional.of(
                        new EvmeLixLayoutModeStrategy<FileInfo>(
                                new EvmeLixListFileItemViewFactory(
                                        AllUnavailableItemSelectionAvailability.getInstance(),
                                        NullEnabledStrategy.getInstance(),
                                        loader,
                                        options
                                ),
                                gridComponentsFactory,
                                config
                        )))
                .itemSelectionAvailability(AllUnavailableItemSelectionAvailability.getInstance())
                .sortViewFactory(sortViewFactory)
                .errorHandler(
                        new MessageErrorHandler(
                                context,
                                snackBarMessageBuilderFactory,
                                new NoInternetExceptionTransformation(
                                        context,
                                        new PublicFilesExceptionTransformation(context)
                                )
                        )
                );
    }

    /**
     * List-backed root screen. It combines the argument-free DefaultItemViewAdapterFactory of the
     * ordinary list-backed screen with the root-qualified grid components factory and disabled
     * selection.
     */
    @Provides
    @DefaultRootPublicFilesScreen
    @Singleton
    EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> provideDefaultRootPublicFilesScreenEntityViewComponentBuilder(
            RemoteFileThumbnailGatewayFactory thumbnailGatewayFactory,
            EntityViewDecorator decorator, ImageLoader loader, @ListItem ImageLoaderOptions options,
            @RootPublicFilesGridComponentsFactory GridComponentsFactory gridComponentsFactory, GridModeConfig config,
            SortViewFactory<SortType> sortViewFactory,
            Context context, @SnackBarMessage MessageBuilderFactory snackBarMessageBuilderFactory,
            EntityViewDisplayParamsRepository entityViewDisplayParamsRepository
    ) {
        // Only the adapter factory and the data source type differ from the paged root chain.
        // AllUnavailableItemSelectionAvailability.getInstance() is passed both to the list item
        // view factory and to itemSelectionAvailability, matching the paged root screen.
        return new EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>()
                .sorter(new GalleryInfoSorter<>())
                .entityViewDisplayParamsRepository(entityViewDisplayParamsRepository)
                .thumbnailGatewayFactory(thumbnailGatewayFactory)
                .externalResourceAvailability(new FileInfoExternalResourceAvailability())
                .itemsAdapterFactory(new DefaultItemViewAdapterFactory<>())
                .entityViewDecorator(decorator)
                .layoutModeStrategy(Optional.of(
                        new EvmeLixLayoutModeStrategy<FileInfo>(
                                new EvmeLixListFileItemViewFactory(
                                        AllUnavailableItemSelectionAvailability.getInstance(),
                                        NullEnabledStrategy.getInstance(),
                                        loader,
                                        options
                                ),
                                gridComponentsFactory,
                                config
                        )))
                .itemSelectionAvailability(AllUnavailableItemSelectionAvailability.getInstance())
                .sortViewFactory(sortViewFactory)
                .errorHandler(
                        new MessageErrorHandler(
                                context,
                                snackBarMessageBuilderFactory,
                                new NoInternetExceptionTransformation(
                                        context,
                                        new PublicFilesExceptionTransformation(context)
                                )
                        )
                );
    }
}
