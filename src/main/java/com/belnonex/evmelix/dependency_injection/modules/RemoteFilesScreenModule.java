/*
 * Dagger module that wires the remote-file browsing and picker screens, plus the storage chain
 * behind remote file management. Four provider methods each assemble an EntityViewComponentBuilder
 * for FileInfo, and they differ on two axes. One axis is paged versus whole-list data:
 * PagedItemViewAdapterFactory with a diff callback, or DefaultItemViewAdapterFactory. The other is
 * files screen versus picker: selectable list items that leave select mode at zero selections, or
 * clipboard items where selection is unavailable and only folders are enabled. The public-files
 * picker bindings return the picker builders themselves. A separate chain builds
 * RemoteFileInfoRepositoryImpl from the DAO, PidRepositoryImpl on that repository, and
 * RemoteFileManager from the API client and that PidRepository.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.sellalin.zuzik.itemsview.recyclerview.item_selection_availability.AllAvailableItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.item_selection_availability.AllUnavailableItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.items_view_select_mode_closing_behavior.CloseSelectModeWhenZeroItemsSelectedStrategy;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.repository.PidRepository;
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
import app.remotefile.db.RemoteFileInfoDao;
import com.belnonex.evmelix.db.room.repository.RemoteFileInfoRepositoryImpl;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultGridComponentsFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultRemoteFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultRemotePickerPublicFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultRemotePickerScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PagedRemoteFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PagedRemotePickerPublicFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PagedRemotePickerScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.ListItem;
import com.belnonex.evmelix.entity_view.exception_transformations.NoInternetExceptionTransformation;
import com.belnonex.evmelix.entity_view.exception_transformations.RemoteFilesExceptionTransformation;
import com.belnonex.evmelix.entity_view.external_resource_gateway.RemoteFileThumbnailGatewayFactory;
import com.belnonex.evmelix.manager.RemoteFileManager;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.repository.PidRepositoryImpl;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.repository.ShareLinkEntityRepository;
import com.belnonex.evmelix.views.entity_view.entity_item_view.enable_strategy.NullEnabledStrategy;
import com.belnonex.evmelix.views.entity_view.entity_item_view.enable_strategy.OnlyFolderEnabledStrategy;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.EvmeLixClipboardListFileItemViewFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.EvmeLixListFileItemViewFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid.GridComponentsFactory;
import com.belnonex.evmelix.views.entity_view.layout_mode_strategy.EvmeLixLayoutModeStrategy;
import com.belnonex.evmelix.views.entity_view.screen.remote.RemoteFileViewDiffItemCallback;

import dagger.Provides;

import java.util.List;

import javax.inject.Singleton;

@dagger.Module
public class RemoteFilesScreenModule {

    /**
     * Paged files screen. The injected itemViewFactory feeds only the paged adapter, while the
     * layout mode strategy gets its own EvmeLixListFileItemViewFactory, so adapter rows and
     * layout-mode rows come from two separate factories. The error handler turns a Throwable into
     * a snackbar message through NoInternetExceptionTransformation, constructed with
     * RemoteFilesExceptionTransformation as its second argument.
     */
    @Singleton
    @PagedRemoteFilesScreen
    @Provides
    EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> providePagedRemoteFilesScreenEntityViewComponentBuilder(
            RemoteFileThumbnailGatewayFactory thumbnailGatewayFactory,
            ViewFactory<EntityItemView<FileInfo>> itemViewFactory,
            EntityViewDecorator decorator,
            ImageLoader imageLoader,
            @ListItem ImageLoaderOptions imageOptions,
            @DefaultGridComponentsFactory GridComponentsFactory componentsFactory,
            GridModeConfig gridModeConfig,
            SortViewFactory<SortType> sortViewFactory,
            Context context,
            @SnackBarMessage MessageBuilderFactory snackBarMessageBuilderFactory,
            EntityViewDisplayParamsRepository filesEntityViewDisplayParamsRepository
    ) {

        // A new sorter, availability check, diff callback, adapter factory, layout strategy and
        // error handler are created on each call, so only the injected collaborators (decorator,
        // image loader, options, grid config, sort view factory, repository) are shared with the
        // other screens. RemoteFileViewDiffItemCallback is what the paged adapter uses to compare
        // FileInfo items between pages.
        return new EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>()
                .sorter(new GalleryInfoSorter<>())
                .entityViewDisplayParamsRepository(filesEntityViewDisplayParamsRepository)
                .thumbnailGatewayFactory(thumbnailGatewayFactory)
                .externalResourceAvailability(new FileInfoExternalResourceAvailability())
                .itemsAdapterFactory(new PagedItemViewAdapterFactory<>(new RemoteFileViewDiffItemCallback(), itemViewFactory))
                .entityViewDecorator(decorator)
                .layoutModeStrategy(Optional.of(new EvmeLixLayoutModeStrategy<>(new EvmeLixListFileItemViewFactory(AllAvailableItemSelectionAvailability.getInstance(), NullEnabledStrategy.getInstance(), imageLoader, imageOptions), componentsFactory, gridModeConfig)))
                .sortViewFactory(sortViewFactory)
                .selectModeClosingStrategy(new CloseSelectModeWhenZeroItemsSelectedStrategy())
                .errorHandler(new MessageErrorHandler(
                        context,
                        snackBarMessageBuilderFactory,
                        new NoInternetExceptionTransformation(context, new RemoteFilesExceptionTransformation(context)))
                );
    }

    /**
     * Whole-list variant of the files screen. It matches the paged builder except that it takes no
     * item view factory and uses DefaultItemViewAdapterFactory, whose data source type carries a
     * complete List<FileInfo> instead of pages.
     */
    @Singleton
    @DefaultRemoteFilesScreen
    @Provides
    EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> provideDefaultRemoteFilesScreenEntityViewComponentBuilder(
            RemoteFileThumbnailGatewayFactory thumbnailGatewayFactory,
            EntityViewDecorator decorator,
            ImageLoader imageLoader,
            @ListItem ImageLoaderOptions imageOptions,
            @DefaultGridComponentsFactory GridComponentsFactory componentsFactory,
            GridModeConfig gridModeConfig,
            SortViewFactory<SortType> sortViewFactory,
            Context context,
            @SnackBarMessage MessageBuilderFactory snackBarMessageBuilderFactory,
            EntityViewDisplayParamsRepository filesEntityViewDisplayParamsRepository
    ) {

        // Every item may be selected (AllAvailableItemSelectionAvailability) and
        // NullEnabledStrategy is the enabled strategy.
        // CloseSelectModeWhenZeroItemsSelectedStrategy ends select mode once the selection count
        // reaches zero; for example, deselecting the last of three selected files leaves select
        // mode.
        return new EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>()
                .sorter(new GalleryInfoSorter<>())
                .entityViewDisplayParamsRepository(filesEntityViewDisplayParamsRepository)
                .thumbnailGatewayFactory(thumbnailGatewayFactory)
                .externalResourceAvailability(new FileInfoExternalResourceAvailability())
                .itemsAdapterFactory(new DefaultItemViewAdapterFactory<FileInfo>())
                .entityViewDecorator(decorator)
                .layoutModeStrategy(Optional.of(new EvmeLixLayoutModeStrategy<>(new EvmeLixListFileItemViewFactory(AllAvailableItemSelectionAvailability.getInstance(), NullEnabledStrategy.getInstance(), imageLoader, imageOptions), componentsFactory, gridModeConfig)))
                .sortViewFactory(sortViewFactory)
                .selectModeClosingStrategy(new CloseSelectModeWhenZeroItemsSelectedStrategy())
                .errorHandler(new MessageErrorHandler(
                        context,
                        snackBarMessageBuilderFactory,
                        new NoInternetExceptionTransformation(context, new RemoteFilesExceptionTransformation(context)))
                );
    }

    @Singleton
    @PagedRemotePickerScreen
    @Provides
    EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> providePagedRemotePickerScreenEntityViewComponentBuilder(
            RemoteFileThumbnailGatewayFactory thumbnailGatewayFactory,
            ViewFactory<EntityItemView<FileInfo>> itemViewFactory,
            EntityViewDecorator decorator,
            ImageLoader imageLoader,
            @ListItem ImageLoaderOptions imageOptions,
            @DefaultGridComponentsFactory GridComponentsFactory componentsFactory,
            GridModeConfig gridModeConfig,
            SortViewFactory<SortType> sortViewFactory,
            Context context,
            @SnackBarMessage MessageBuilderFactory snackBarMessageBuilderFactory,
            EntityViewDisplayParamsRepository filesEntityViewDisplayParamsRepository,
            @Default Transformation<Throwable, String> noInternetExceptionTransformation
    ) {

        // The clipboard item factory takes the image options before the image loader, the reverse
        // of EvmeLixListFileItemViewFactory. Keep that order when editing. No select mode closing
        // strategy is set because selection is unavailable in both the item factory and the
        // builder.
        return new EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>()
                .sorter(new GalleryInfoSorter<>())
                .entityViewDisplayParamsRepository(filesEntityViewDisplayParamsRepository)
                .thumbnailGatewayFactory(thumbnailGatewayFactory)
                .externalResourceAvailability(new FileInfoExternalResourceAvailability())
                .itemsAdapterFactory(new PagedItemViewAdapterFactory<>(new RemoteFileViewDiffItemCallback(), itemViewFactory))
                .entityViewDecorator(decorator)
                .layoutModeStrategy(Optional.of(new EvmeLixLayoutModeStrategy<>(
                                new EvmeLixClipboardListFileItemViewFactory(
                                        AllUnavailableItemSelectionAvailability.getInstance(),
                                        OnlyFolderEnabledStrategy.getInstance(),
                                        imageOptions,
                                        imageLoader
                                ),
                                componentsFactory,
                                gridModeConfig)
                        )
                )
                .itemSelectionAvailability(AllUnavailableItemSelectionAvailability.getInstance())
                .sortViewFactory(sortViewFactory)
                .errorHandler(new MessageErrorHandler(
                        context,
                        snackBarMessageBuilderFactory,
                        noInternetExceptionTransformation)
                );
    }

    /**
     * Whole-list picker screen, the DataSource<List<FileInfo>> counterpart of the paged picker.
     * The clipboard item factory, selection rule, enable rule and error transformation are the
     * same; only the adapter factory differs.
     */
    @Singleton
    @DefaultRemotePickerScreen
    @Provides
    EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> provideDefaultRemotePickerScreenEntityViewComponentBuilder(
            RemoteFileThumbnailGatewayFactory thumbnailGatewayFactory,
            EntityViewDecorator decorator,
            ImageLoader imageLoader,
            @ListItem ImageLoaderOptions imageOptions,
            @DefaultGridComponentsFactory GridComponentsFactory componentsFactory,
            GridModeConfig gridModeConfig,
            SortViewFactory<SortType> sortViewFactory,
            Context context,
            @SnackBarMessage MessageBuilderFactory snackBarMessageBuilderFactory,
            EntityViewDisplayParamsRepository filesEntityViewDisplayParamsRepository,
            @Default Transformation<Throwable, String> noInternetExceptionTransformation
    ) {

        // Selection is turned off at two levels. The clipboard item factory receives
        // AllUnavailableItemSelectionAvailability for its rows, and the builder receives the same
        // singleton through itemSelectionAvailability. Changing only one of them would leave rows
        // and the builder with different selection rules. OnlyFolderEnabledStrategy is what limits
        // enabled rows to folders.
        return new EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>()
                .sorter(new GalleryInfoSorter<>())
                .entityViewDisplayParamsRepository(filesEntityViewDisplayParamsRepository)
                .thumbnailGatewayFactory(thumbnailGatewayFactory)
                .externalResourceAvailability(new FileInfoExternalResourceAvailability())
                .itemsAdapterFactory(new DefaultItemViewAdapterFactory<FileInfo>())
                .entityViewDecorator(decorator)
                .layoutModeStrategy(Optional.of(new EvmeLixLayoutModeStrategy<>(
                                new EvmeLixClipboardListFileItemViewFactory(
                                        AllUnavailableItemSelectionAvailability.getInstance(),
                                        OnlyFolderEnabledStrategy.getInstance(),
                                        imageOptions,
                                        imageLoader
                                ),
                                componentsFactory,
                                gridModeConfig)
                        )
                )
                .itemSelectionAvailability(AllUnavailableItemSelectionAvailability.getInstance())
                .sortViewFactory(sortViewFactory)
                .errorHandler(new MessageErrorHandler(
                        context,
                        snackBarMessageBuilderFactory,
                        noInternetExceptionTransformation)
                );

    }

    /**
     * Singleton repository over RemoteFileInfoDao. The share link repository, path utils and
     * logger are passed straight to RemoteFileInfoRepositoryImpl in this order, so all users of
     * RemoteFileInfoRepository share one instance for the component's lifetime.
     */
    @Provides
    @Singleton
    RemoteFileInfoRepository provideRemoteFileInfoRepository(
            RemoteFileInfoDao database,
            ShareLinkEntityRepository linkEntityRepository,
            EvmelixPathUtils evmelixPathUtils,
            Logger logger
    ) {
        return new RemoteFileInfoRepositoryImpl(database, linkEntityRepository, evmelixPathUtils, logger);
    }

    /**
     * PidRepositoryImpl is constructed around the singleton RemoteFileInfoRepository, so the
     * PidRepository and any direct user of RemoteFileInfoRepository work against the same
     * repository object.
     */
    @Provides
    @Singleton
    PidRepository providePidRepository(RemoteFileInfoRepository repository) {
        return new PidRepositoryImpl(repository);
    }

    @Default
    @Provides
    IRemoteFileManager provideDefaultIRemoteFileManager(
            @Default ApiClientWrapper apiClient,
            PidRepository pidRepository
    ) {
        return new RemoteFileManager(apiClient, pidRepository);
    }

    /**
     * The public-files picker reuses the whole-list picker builder. The method returns the
     * injected object unchanged, so both qualifiers resolve to one instance and any later
     * configuration of it shows on both screens.
     */
    @Singleton
    @DefaultRemotePickerPublicFilesScreen
    @Provides
    EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> provideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilder(
            @DefaultRemotePickerScreen EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> builder
    ) {
        return builder;
    }

    @Singleton
    @PagedRemotePickerPublicFilesScreen
    @Provides
    EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> providePagedRemotePickerPublicFilesScreenEntityViewComponentBuilder(
            @PagedRemotePickerScreen EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> builder) {
        return builder;
    }
}
