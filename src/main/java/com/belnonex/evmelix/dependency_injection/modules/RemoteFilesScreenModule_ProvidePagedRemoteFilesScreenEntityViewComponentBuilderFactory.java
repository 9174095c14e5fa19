/*
 * Produces the entity-view component builder for the paged remote-files screen, whose items come
 * from a PagedDataSource<FileInfo> rather than a full list. Alongside the RemoteFilesScreenModule
 * it holds eleven providers. One of them supplies a ViewFactory of EntityItemView<FileInfo>,
 * passed to the module as loadingThumbnailFactory. get() resolves each provider and hands the
 * values, in declared order, to the static provide method, which calls the module and refuses a
 * null result. Every get() repeats the whole resolution, so this class retains no builder.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.file_view_display_params.GridModeConfig;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.EntityViewDecorator;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;
import com.belnonex.evmelix.entity_view.external_resource_gateway.RemoteFileThumbnailGatewayFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid.GridComponentsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * As a Dagger Factory it is also a javax.inject.Provider, so it can stand wherever a Provider of
 * EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> is expected.
 */
public final class RemoteFilesScreenModule_ProvidePagedRemoteFilesScreenEntityViewComponentBuilderFactory implements Factory<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> {
  /**
   * Instance whose method assembles the builder; it is only dereferenced inside the static provide
   * method, so a null value fails there with a NullPointerException.
   */
  private final RemoteFilesScreenModule module;

  private final Provider<RemoteFileThumbnailGatewayFactory> remoteFileThumbnailGatewayFactoryProvider;

  /**
   * Supplies the item-view factory handed to the module as loadingThumbnailFactory; the non-paged
   * default picker builder takes no such input and receives an exception transformation instead.
   */
  private final Provider<ViewFactory<EntityItemView<FileInfo>>> loadingThumbnailFactoryProvider;

  private final Provider<EntityViewDecorator> entityViewDecoratorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ImageLoaderOptions> listImageOptionsProvider;

  private final Provider<GridComponentsFactory> componentsFactoryProvider;

  private final Provider<GridModeConfig> gridModeConfigProvider;

  private final Provider<SortViewFactory<SortType>> sortViewFactoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider;

  /**
   * Last of the dependencies and last in every argument list below; the position matters because
   * values are matched to parameters by order.
   */
  private final Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider;

  public RemoteFilesScreenModule_ProvidePagedRemoteFilesScreenEntityViewComponentBuilderFactory(
      RemoteFilesScreenModule module,
      Provider<RemoteFileThumbnailGatewayFactory> remoteFileThumbnailGatewayFactoryProvider,
      Provider<ViewFactory<EntityItemView<FileInfo>>> loadingThumbnailFactoryProvider,
      Provider<EntityViewDecorator> entityViewDecoratorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ImageLoaderOptions> listImageOptionsProvider,
      Provider<GridComponentsFactory> componentsFactoryProvider,
      Provider<GridModeConfig> gridModeConfigProvider,
      Provider<SortViewFactory<SortType>> sortViewFactoryProvider,
      Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider,
      Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider) {
    // Stores references only; no provider is invoked during construction, so a misconfigured
    // binding shows up on the first get() rather than here.
    this.module = module;
    this.remoteFileThumbnailGatewayFactoryProvider = remoteFileThumbnailGatewayFactoryProvider;
    this.loadingThumbnailFactoryProvider = loadingThumbnailFactoryProvider;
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
  public EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> get() {
    // Evaluation runs left to right: the gateway factory is resolved first and the display-params
    // repository last. An exception from, say, the image loader provider leaves the grid, sort,
    // context, message and repository providers uncalled and the module untouched.
    return providePagedRemoteFilesScreenEntityViewComponentBuilder(module, remoteFileThumbnailGatewayFactoryProvider.get(), loadingThumbnailFactoryProvider.get(), entityViewDecoratorProvider.get(), imageLoaderProvider.get(), listImageOptionsProvider.get(), componentsFactoryProvider.get(), gridModeConfigProvider.get(), sortViewFactoryProvider.get(), contextProvider.get(), snackBarMessageBuilderFactoryProvider.get(), filesEntityViewDisplayParamsRepositoryProvider.get());
  }

  /**
   * Static creation entry that forwards the module and all eleven providers unchanged; it
   * validates nothing.
   */
  public static RemoteFilesScreenModule_ProvidePagedRemoteFilesScreenEntityViewComponentBuilderFactory create(
      RemoteFilesScreenModule module,
      Provider<RemoteFileThumbnailGatewayFactory> remoteFileThumbnailGatewayFactoryProvider,
      Provider<ViewFactory<EntityItemView<FileInfo>>> loadingThumbnailFactoryProvider,
      Provider<EntityViewDecorator> entityViewDecoratorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ImageLoaderOptions> listImageOptionsProvider,
      Provider<GridComponentsFactory> componentsFactoryProvider,
      Provider<GridModeConfig> gridModeConfigProvider,
      Provider<SortViewFactory<SortType>> sortViewFactoryProvider,
      Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider,
      Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider) {
    return new RemoteFilesScreenModule_ProvidePagedRemoteFilesScreenEntityViewComponentBuilderFactory(module, remoteFileThumbnailGatewayFactoryProvider, loadingThumbnailFactoryProvider, entityViewDecoratorProvider, imageLoaderProvider, listImageOptionsProvider, componentsFactoryProvider, gridModeConfigProvider, sortViewFactoryProvider, contextProvider, snackBarMessageBuilderFactoryProvider, filesEntityViewDisplayParamsRepositoryProvider);
  }

  /**
   * Callable directly with already-resolved values, bypassing the providers. The parameter order
   * must stay aligned with get() and with the module method, since every argument is passed by
   * position.
   */
  public static EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> providePagedRemoteFilesScreenEntityViewComponentBuilder(
      RemoteFilesScreenModule module,
      RemoteFileThumbnailGatewayFactory remoteFileThumbnailGatewayFactory,
      ViewFactory<EntityItemView<FileInfo>> loadingThumbnailFactory,
      EntityViewDecorator entityViewDecorator,
      ImageLoader imageLoader,
      ImageLoaderOptions listImageOptions,
      GridComponentsFactory componentsFactory,
      GridModeConfig gridModeConfig,
      SortViewFactory<SortType> sortViewFactory,
      Context context,
      MessageBuilderFactory snackBarMessageBuilderFactory,
      EntityViewDisplayParamsRepository filesEntityViewDisplayParamsRepository) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so a paged screen never receives a null builder.
    return Preconditions.checkNotNullFromProvides(
        module.providePagedRemoteFilesScreenEntityViewComponentBuilder(remoteFileThumbnailGatewayFactory, loadingThumbnailFactory, entityViewDecorator, imageLoader, listImageOptions, componentsFactory, gridModeConfig, sortViewFactory, context, snackBarMessageBuilderFactory, filesEntityViewDisplayParamsRepository));
  }
}
