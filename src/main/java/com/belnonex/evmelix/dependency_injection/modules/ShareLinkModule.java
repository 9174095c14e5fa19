/*
 * Declares the Dagger bindings for shares and share links. These cover a Room-backed entity
 * repository, a link filter, the edit-link settings and eight network gateway factories, all built
 * on the @Default ApiClientWrapper. The module also configures the display parameters and the
 * entity-view builder for the shared-files screen, and maps the links-manager and link-editor
 * interfaces to their implementations. Methods without @Singleton create a new object for each
 * injection, while the @Singleton ones are created once per component. The shared-files pieces are
 * linked through the @SharedFilesScreen qualifier: the view builder consumes the
 * display-parameters repository bound under that same qualifier.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.items_view_select_mode_closing_behavior.CloseSelectModeWhenZeroItemsSelectedStrategy;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.bll.sharelink.editor.editors.NetworkShareLinkEditor;
import com.belnonex.evmelix.bll.sharelink.editor.interfaces.ShareLinkEditor;
import com.belnonex.evmelix.core.api.bll.share.create_directory.CreateShareGatewayFactory;
import com.belnonex.evmelix.core.api.bll.share.edit.EditShareGatewayFactory;
import com.belnonex.evmelix.core.api.bll.share.read.GetShareGatewayFactory;
import com.belnonex.evmelix.core.api.bll.share.read.GetSharesGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.create.CreateShareLinkGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.edit.EditShareLinkGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.read.GetShareLinkGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.read.GetShareLinksGatewayFactory;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.ShareLinkFilter;
import com.belnonex.evmelix.core.manager.sharelink.ShareEntityLinkFilter;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.settings.EditShareLinkSettings;
import com.belnonex.evmelix.core.utils.file_view_display_params.GridModeConfig;
import com.belnonex.evmelix.core.utils.file_view_display_params.ShareEntitySorter;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.CacheEntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.views.filemanager.entity_view.DefaultItemViewAdapterFactory;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.EntityViewDecorator;
import com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler.MessageErrorHandler;
import com.belnonex.evmelix.core.views.filemanager.external_resource_availability.FileInfoExternalResourceAvailability;
import com.belnonex.evmelix.core.views.filemanager.external_resource_availability.ShareLinkEntityExternalResourceAvailability;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;
import app.sharelink.ShareLinkRepository;
import com.belnonex.evmelix.db.room.repository.ShareLinkEntityRepositoryImpl;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.SharedFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.ListItem;
import com.belnonex.evmelix.entity_view.entity_view_display_params_repository.EvmeLixShareFileViewDisplayParamsRepository;
import com.belnonex.evmelix.entity_view.exception_transformations.NoInternetExceptionTransformation;
import com.belnonex.evmelix.entity_view.exception_transformations.SharedFilesExceptionTransformation;
import com.belnonex.evmelix.entity_view.external_resource_gateway.ShareLinkEntityThumbnailGatewayFactory;
import com.belnonex.evmelix.manager.sharelink.ShareLinksManager;
import com.belnonex.evmelix.repository.ShareLinkEntityRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.EvmeLixListShareLinkEntityItemViewFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.RequiredOnlyComponentsFactory;
import com.belnonex.evmelix.views.entity_view.layout_mode_strategy.EvmeLixLayoutModeStrategy;
import com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixShareFilesViewPlaceholderFactory;

import dagger.Provides;

import java.util.List;

import javax.inject.Singleton;

@dagger.Module
public class ShareLinkModule {
    /**
     * Wraps the ShareLinkRepository DAO in ShareLinkEntityRepositoryImpl. Because the binding is
     * unscoped, every injection point gets its own wrapper around whatever DAO binding is
     * supplied.
     */
    @Provides
    ShareLinkEntityRepository provideShareLinkEntityRepository(ShareLinkRepository entityDao) {
        return new ShareLinkEntityRepositoryImpl(entityDao);
    }

    /**
     * As a singleton, one ShareEntityLinkFilter instance is shared by every consumer in the
     * component.
     */
    @Singleton
    @Provides
    ShareLinkFilter<ShareLinkEntity> provideShareLinkFilter() {
        return new ShareEntityLinkFilter();
    }

    /**
     * Shared as one instance, so every editor that injects these settings sees the same fixed
     * flags.
     */
    @Singleton
    @Provides
    EditShareLinkSettings provideEditShareLinkSettings() {
        // The builder disables the writable option and enables both validity-in-days and
        // maximum-downloads. These values are fixed here, and no other method in this module
        // alters them.
        return new EditShareLinkSettings.Builder().allowWritableParameter(false).allowValidityInDays(true).allowMaximumDownloads(true).build();
    }

    @Provides
    EditShareGatewayFactory provideEditShareGatewayFactory(@Default ApiClientWrapper defaultApiClientWrapper) {
        return new EditShareGatewayFactory(defaultApiClientWrapper);
    }

    @Provides
    EditShareLinkGatewayFactory provideEditShareLinkGatewayFactory(@Default ApiClientWrapper defaultApiClientWrapper) {
        return new EditShareLinkGatewayFactory(defaultApiClientWrapper);
    }

    @Provides
    CreateShareGatewayFactory provideCreateShareGatewayFactory(@Default ApiClientWrapper defaultApiClientWrapper) {
        return new CreateShareGatewayFactory(defaultApiClientWrapper);
    }

    @Provides
    CreateShareLinkGatewayFactory provideCreateShareLinkGatewayFactory(@Default ApiClientWrapper defaultApiClientWrapper) {
        return new CreateShareLinkGatewayFactory(defaultApiClientWrapper);
    }

    /**
     * The plural "get shares" and "get share links" factories are bound separately from the
     * single-item ones further down, so callers can inject either kind independently.
     */
    @Provides
    GetSharesGatewayFactory provideGetSharesGatewayFactory(@Default ApiClientWrapper defaultApiClientWrapper) {
        return new GetSharesGatewayFactory(defaultApiClientWrapper);
    }

    @Provides
    GetShareLinksGatewayFactory provideGetShareLinksGatewayFactory(@Default ApiClientWrapper defaultApiClientWrapper) {
        return new GetShareLinksGatewayFactory(defaultApiClientWrapper);
    }

    @Provides
    GetShareGatewayFactory provideGetShareGatewayFactory(@Default ApiClientWrapper defaultApiClientWrapper) {
        return new GetShareGatewayFactory(defaultApiClientWrapper);
    }

    @Provides
    GetShareLinkGatewayFactory provideGetShareLinkGatewayFactory(@Default ApiClientWrapper defaultApiClientWrapper) {
        return new GetShareLinkGatewayFactory(defaultApiClientWrapper);
    }


    @SharedFilesScreen
    @Provides
    @Singleton
    EntityViewDisplayParamsRepository provideEntityViewDisplayParamsRepository(PreferenceSettingsManager preferenceSettingsManager) {
        return new CacheEntityViewDisplayParamsRepository(new EvmeLixShareFileViewDisplayParamsRepository(preferenceSettingsManager));
    }

    @SharedFilesScreen
    @Provides
    @Singleton
    EntityViewComponentBuilder<ShareLinkEntity, DataSource<List<ShareLinkEntity>>> provideEntityViewComponentBuilder(
            Context context,
            @SharedFilesScreen EntityViewDisplayParamsRepository entityViewDisplayParamsRepository,
            EncryptedAndCachedGetThumbnailGatewayFactory thumbnailGatewayFactory,
            IFileInfoDecorator fileInfoDecorator,
            IFavoritesController iFavoritesController,
            PreferenceSettingsManager preferenceSettingsManager,
            EntityViewDecorator entityViewDecorator,
            ImageLoader imageLoader,
            @ListItem ImageLoaderOptions imageLoaderOptions,
            @ListItem ThumbnailSize thumbnailSize,
            GridModeConfig gridModeConfig,
            SortViewFactory<SortType> sortViewFactory,
            @SnackBarMessage MessageBuilderFactory messageBuilderFactory
    ) {
        // Item views are built from two separate EvmeLixListShareLinkEntityItemViewFactory
        // instances, one used directly and one wrapped in RequiredOnlyComponentsFactory. Both use
        // the same @ListItem loader options.
        return new EntityViewComponentBuilder<ShareLinkEntity, DataSource<List<ShareLinkEntity>>>()
                .sorter(new ShareEntitySorter())
                .entityViewDisplayParamsRepository(entityViewDisplayParamsRepository)
                .placeholderViewFactory(new EvmeLixShareFilesViewPlaceholderFactory())
                .thumbnailGatewayFactory(new ShareLinkEntityThumbnailGatewayFactory(
                        thumbnailSize,
                        thumbnailGatewayFactory,
                        fileInfoDecorator,
                        iFavoritesController,
                        preferenceSettingsManager
                ))
                .externalResourceAvailability(
                        new ShareLinkEntityExternalResourceAvailability(
                                new FileInfoExternalResourceAvailability()
                        )
                )
                .itemsAdapterFactory(new DefaultItemViewAdapterFactory<>())
                .entityViewDecorator(entityViewDecorator)
                .layoutModeStrategy(Optional.of(
                        new EvmeLixLayoutModeStrategy<>(
                                new EvmeLixListShareLinkEntityItemViewFactory(imageLoader, imageLoaderOptions),
                                new RequiredOnlyComponentsFactory<>(
                                        new EvmeLixListShareLinkEntityItemViewFactory(imageLoader, imageLoaderOptions)
                                ),
                                gridModeConfig
                        )
                ))
                .sortViewFactory(sortViewFactory)
                .selectModeClosingStrategy(new CloseSelectModeWhenZeroItemsSelectedStrategy())
                .errorHandler(new MessageErrorHandler(
                        context,
                        messageBuilderFactory,
                        new NoInternetExceptionTransformation(
                                context,
                                new SharedFilesExceptionTransformation(context)
                        )
                ));
    }

    /**
     * Exposes ShareLinksManager as IShareLinksManager. The manager comes from its own binding, and
     * this unscoped method adds no scope of its own.
     */
    @Provides
    IShareLinksManager provideIShareLinksManager(ShareLinksManager shareLinksManager) {
        return shareLinksManager;
    }

    /**
     * Maps ShareLinkEditor to NetworkShareLinkEditor, so every injected editor is the
     * network-backed implementation from that type's own binding.
     */
    @Provides
    ShareLinkEditor provideShareLinkEditor(NetworkShareLinkEditor networkShareLinkEditor) {
        return networkShareLinkEditor;
    }
}
