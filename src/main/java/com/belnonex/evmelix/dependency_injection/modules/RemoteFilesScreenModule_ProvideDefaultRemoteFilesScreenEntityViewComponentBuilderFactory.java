/*
 * Supplies the whole-list remote files screen builder by calling
 * RemoteFilesScreenModule.provideDefaultRemoteFilesScreenEntityViewComponentBuilder. It stores the
 * module plus one Provider per module parameter. get() resolves all ten providers in the module
 * method's parameter order and delegates through a static helper that rejects a null result. The
 * static create and helper methods let a caller either construct the factory from providers or
 * invoke the module with already-resolved values.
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

public final class RemoteFilesScreenModule_ProvideDefaultRemoteFilesScreenEntityViewComponentBuilderFactory
        implements Factory<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> {

    private final RemoteFilesScreenModule module;
    /**
     * Filled from the constructor's thumbnailGatewayFactoryProvider argument; the field name
     * differs from the parameter name.
     */
    private final Provider<RemoteFileThumbnailGatewayFactory> remoteFileThumbnailGatewayFactoryProvider;
    private final Provider<EntityViewDecorator> entityViewDecoratorProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<ImageLoaderOptions> listImageOptionsProvider;
    private final Provider<GridComponentsFactory> componentsFactoryProvider;
    private final Provider<GridModeConfig> gridModeConfigProvider;
    private final Provider<SortViewFactory<SortType>> sortViewFactoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider;
    private final Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider;

    /**
     * Arguments are stored without null checks, so a null Provider fails only when get() calls it.
     */
    public RemoteFilesScreenModule_ProvideDefaultRemoteFilesScreenEntityViewComponentBuilderFactory(
            RemoteFilesScreenModule module,
            Provider<RemoteFileThumbnailGatewayFactory> thumbnailGatewayFactoryProvider,
            Provider<EntityViewDecorator> entityViewDecoratorProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<ImageLoaderOptions> imageOptionsProvider,
            Provider<GridComponentsFactory> componentsFactoryProvider,
            Provider<GridModeConfig> gridModeConfigProvider,
            Provider<SortViewFactory<SortType>> sortViewFactoryProvider,
            Provider<Context> contextProvider,
            Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider,
            Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider
    ) {
        this.module = module;
        // Written without this. because the parameter name differs from the field, so nothing is
        // shadowed.
        remoteFileThumbnailGatewayFactoryProvider = thumbnailGatewayFactoryProvider;
        this.entityViewDecoratorProvider = entityViewDecoratorProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        listImageOptionsProvider = imageOptionsProvider;
        this.componentsFactoryProvider = componentsFactoryProvider;
        this.gridModeConfigProvider = gridModeConfigProvider;
        this.sortViewFactoryProvider = sortViewFactoryProvider;
        this.contextProvider = contextProvider;
        this.snackBarMessageBuilderFactoryProvider = snackBarMessageBuilderFactoryProvider;
        this.filesEntityViewDisplayParamsRepositoryProvider =
                filesEntityViewDisplayParamsRepositoryProvider;
    }

    @Override
    public EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> get() {
        // Arguments are positional and follow the module method's order: thumbnail gateway
        // factory, decorator, image loader, image options, grid components factory, grid mode
        // config, sort view factory, context, snackbar message factory, then display params
        // repository. Each has a distinct type, so a misordered call does not compile.
        return provideDefaultRemoteFilesScreenEntityViewComponentBuilder(
                module,
                remoteFileThumbnailGatewayFactoryProvider.get(),
                entityViewDecoratorProvider.get(),
                imageLoaderProvider.get(),
                listImageOptionsProvider.get(),
                componentsFactoryProvider.get(),
                gridModeConfigProvider.get(),
                sortViewFactoryProvider.get(),
                contextProvider.get(),
                snackBarMessageBuilderFactoryProvider.get(),
                filesEntityViewDisplayParamsRepositoryProvider.get()
        );
    }

    /**
     * Static equivalent of the constructor; it only stores the providers and resolves none of
     * them.
     */
    public static RemoteFilesScreenModule_ProvideDefaultRemoteFilesScreenEntityViewComponentBuilderFactory create(
            RemoteFilesScreenModule module,
            Provider<RemoteFileThumbnailGatewayFactory> thumbnailGatewayFactoryProvider,
            Provider<EntityViewDecorator> entityViewDecoratorProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<ImageLoaderOptions> imageOptionsProvider,
            Provider<GridComponentsFactory> componentsFactoryProvider,
            Provider<GridModeConfig> gridModeConfigProvider,
            Provider<SortViewFactory<SortType>> sortViewFactoryProvider,
            Provider<Context> contextProvider,
            Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider,
            Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider
    ) {
        return new RemoteFilesScreenModule_ProvideDefaultRemoteFilesScreenEntityViewComponentBuilderFactory(
                module,
                thumbnailGatewayFactoryProvider,
                entityViewDecoratorProvider,
                imageLoaderProvider,
                imageOptionsProvider,
                componentsFactoryProvider,
                gridModeConfigProvider,
                sortViewFactoryProvider,
                contextProvider,
                snackBarMessageBuilderFactoryProvider,
                filesEntityViewDisplayParamsRepositoryProvider
        );
    }

    /**
     * Callable without a factory instance. It takes already-resolved dependencies, forwards them
     * to the module instance and returns its builder.
     */
    public static EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>
    provideDefaultRemoteFilesScreenEntityViewComponentBuilder(
            RemoteFilesScreenModule instance,
            RemoteFileThumbnailGatewayFactory thumbnailGatewayFactory,
            EntityViewDecorator entityViewDecorator,
            ImageLoader imageLoader,
            ImageLoaderOptions imageOptions,
            GridComponentsFactory componentsFactory,
            GridModeConfig gridModeConfig,
            SortViewFactory<SortType> sortViewFactory,
            Context context,
            MessageBuilderFactory snackBarMessageBuilderFactory,
            EntityViewDisplayParamsRepository filesEntityViewDisplayParamsRepository
    ) {

        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so get() never hands out a null builder.
        return Preconditions.checkNotNullFromProvides(
                instance.provideDefaultRemoteFilesScreenEntityViewComponentBuilder(
                        thumbnailGatewayFactory,
                        entityViewDecorator,
                        imageLoader,
                        imageOptions,
                        componentsFactory,
                        gridModeConfig,
                        sortViewFactory,
                        context,
                        snackBarMessageBuilderFactory,
                        filesEntityViewDisplayParamsRepository
                )
        );
    }
}
