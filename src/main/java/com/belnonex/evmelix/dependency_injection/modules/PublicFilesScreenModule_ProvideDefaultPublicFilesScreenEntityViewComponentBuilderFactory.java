/*
 * Supplies the builder bound under the default public-files screen. It fetches ten collaborators
 * from their Providers and passes them, in the module method's parameter order, to
 * PublicFilesScreenModule.provideDefaultPublicFilesScreenEntityViewComponentBuilder. Building the
 * factory, directly or through create, only stores the module and the Providers; nothing is
 * resolved until get runs. The static helper makes the actual module call and rejects a null
 * result, and it can be used without a factory instance.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.file_view_display_params.GridModeConfig;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.EntityViewDecorator;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;
import com.belnonex.evmelix.entity_view.external_resource_gateway.RemoteFileThumbnailGatewayFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid.GridComponentsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class PublicFilesScreenModule_ProvideDefaultPublicFilesScreenEntityViewComponentBuilderFactory implements Factory<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> {
    /**
     * Module whose provide method builds the result; it is kept as passed in and cannot be
     * reassigned.
     */
    private final PublicFilesScreenModule module;

    private final Provider<RemoteFileThumbnailGatewayFactory> remoteFileThumbnailGatewayFactoryProvider;

    private final Provider<EntityViewDecorator> entityViewDecoratorProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<ImageLoaderOptions> listImageOptionsProvider;

    private final Provider<GridComponentsFactory> componentsFactoryProvider;

    private final Provider<GridModeConfig> gridModeConfigProvider;

    private final Provider<SortViewFactory<SortType>> sortViewFactoryProvider;

    private final Provider<Context> contextProvider;

    private final Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider;

    /**
     * Feeds the display-params repository, which is the last parameter of the module method.
     */
    private final Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider;

    public PublicFilesScreenModule_ProvideDefaultPublicFilesScreenEntityViewComponentBuilderFactory(
            PublicFilesScreenModule module,
            Provider<RemoteFileThumbnailGatewayFactory> remoteFileThumbnailGatewayFactoryProvider,
            Provider<EntityViewDecorator> entityViewDecoratorProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<ImageLoaderOptions> listImageOptionsProvider,
            Provider<GridComponentsFactory> componentsFactoryProvider,
            Provider<GridModeConfig> gridModeConfigProvider,
            Provider<SortViewFactory<SortType>> sortViewFactoryProvider,
            Provider<Context> contextProvider,
            Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider,
            Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider) {
        this.module = module;
        this.remoteFileThumbnailGatewayFactoryProvider = remoteFileThumbnailGatewayFactoryProvider;
        this.entityViewDecoratorProvider = entityViewDecoratorProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.listImageOptionsProvider = listImageOptionsProvider;
        this.componentsFactoryProvider = componentsFactoryProvider;
        this.gridModeConfigProvider = gridModeConfigProvider;
        this.sortViewFactoryProvider = sortViewFactoryProvider;
        this.contextProvider = contextProvider;
        this.snackBarMessageBuilderFactoryProvider = snackBarMessageBuilderFactoryProvider;
        this.filesEntityViewDisplayParamsRepositoryProvider = filesEntityViewDisplayParamsRepositoryProvider;
    }

    @Override
    public EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> get() {
        return provideDefaultPublicFilesScreenEntityViewComponentBuilder(module, remoteFileThumbnailGatewayFactoryProvider.get(), entityViewDecoratorProvider.get(), imageLoaderProvider.get(), listImageOptionsProvider.get(), componentsFactoryProvider.get(), gridModeConfigProvider.get(), sortViewFactoryProvider.get(), contextProvider.get(), snackBarMessageBuilderFactoryProvider.get(), filesEntityViewDisplayParamsRepositoryProvider.get());
    }

    /**
     * Static entry point that only forwards to the constructor. It checks nothing, so a null
     * Provider is noticed only when get dereferences it.
     */
    public static PublicFilesScreenModule_ProvideDefaultPublicFilesScreenEntityViewComponentBuilderFactory create(
            PublicFilesScreenModule module,
            Provider<RemoteFileThumbnailGatewayFactory> remoteFileThumbnailGatewayFactoryProvider,
            Provider<EntityViewDecorator> entityViewDecoratorProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<ImageLoaderOptions> listImageOptionsProvider,
            Provider<GridComponentsFactory> componentsFactoryProvider,
            Provider<GridModeConfig> gridModeConfigProvider,
            Provider<SortViewFactory<SortType>> sortViewFactoryProvider,
            Provider<Context> contextProvider,
            Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider,
            Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider) {
        return new PublicFilesScreenModule_ProvideDefaultPublicFilesScreenEntityViewComponentBuilderFactory(module, remoteFileThumbnailGatewayFactoryProvider, entityViewDecoratorProvider, imageLoaderProvider, listImageOptionsProvider, componentsFactoryProvider, gridModeConfigProvider, sortViewFactoryProvider, contextProvider, snackBarMessageBuilderFactoryProvider, filesEntityViewDisplayParamsRepositoryProvider);
    }

    public static EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> provideDefaultPublicFilesScreenEntityViewComponentBuilder(
            PublicFilesScreenModule instance,
            RemoteFileThumbnailGatewayFactory remoteFileThumbnailGatewayFactory,
            EntityViewDecorator entityViewDecorator,
            ImageLoader imageLoader,
            ImageLoaderOptions imageLoaderOptions,
            GridComponentsFactory gridComponentsFactory,
            GridModeConfig gridModeConfig,
            SortViewFactory<SortType> sortViewFactory,
            Context context,
            MessageBuilderFactory messageBuilderFactory,
            EntityViewDisplayParamsRepository entityViewDisplayParamsRepository) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null. The
        // module method returns the result of its builder chain, so this fires only if that
        // chain's last call yields null.
        return Preconditions.checkNotNullFromProvides(instance.provideDefaultPublicFilesScreenEntityViewComponentBuilder(remoteFileThumbnailGatewayFactory, entityViewDecorator, imageLoader, imageLoaderOptions, gridComponentsFactory, gridModeConfig, sortViewFactory, context, messageBuilderFactory, entityViewDisplayParamsRepository));
    }
}
