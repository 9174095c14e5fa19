/*
 * Adapts FavoritesModule.provideEntityViewComponentBuilder to Dagger's Factory interface. The
 * module and one Provider per method parameter are stored at construction. Each get() then pulls a
 * value from every provider in parameter order and passes them through the static helper, which
 * calls the module and rejects a null result. get() caches nothing, so each call runs the module
 * method again and builds a new builder.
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes twelve collaborators: the module plus eleven providers, matching the module method's
 * eleven parameters one for one.
 */
public final class FavoritesModule_ProvideEntityViewComponentBuilderFactory implements Factory<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> {
  /**
   * Needed because provideEntityViewComponentBuilder is an instance method of the module, not a
   * static one.
   */
  private final FavoritesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EntityViewDisplayParamsRepository> entityViewDisplayParamsRepositoryProvider;

  private final Provider<RemoteFileThumbnailGatewayFactory> remoteFileThumbnailGatewayFactoryProvider;

  private final Provider<ViewFactory<EntityItemView<FileInfo>>> loadingThumbnailFactoryProvider;

  private final Provider<EntityViewDecorator> entityViewDecoratorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * The list and grid options providers share a type, and only their position tells them apart.
   * Swapping them at construction would silently exchange list and grid thumbnail options.
   */
  private final Provider<ImageLoaderOptions> listImageOptionsProvider;

  private final Provider<ImageLoaderOptions> gridImageOptionsProvider;

  private final Provider<GridModeConfig> gridModeConfigProvider;

  private final Provider<SortViewFactory<SortType>> sortViewFactoryProvider;

  private final Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider;

  /**
   * Only stores references; no provider is invoked until get(), so constructing the factory never
   * triggers creation of dependencies.
   */
  public FavoritesModule_ProvideEntityViewComponentBuilderFactory(FavoritesModule module,
      Provider<Context> contextProvider,
      Provider<EntityViewDisplayParamsRepository> entityViewDisplayParamsRepositoryProvider,
      Provider<RemoteFileThumbnailGatewayFactory> remoteFileThumbnailGatewayFactoryProvider,
      Provider<ViewFactory<EntityItemView<FileInfo>>> loadingThumbnailFactoryProvider,
      Provider<EntityViewDecorator> entityViewDecoratorProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ImageLoaderOptions> listImageOptionsProvider,
      Provider<ImageLoaderOptions> gridImageOptionsProvider,
      Provider<GridModeConfig> gridModeConfigProvider,
      Provider<SortViewFactory<SortType>> sortViewFactoryProvider,
      Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.entityViewDisplayParamsRepositoryProvider = entityViewDisplayParamsRepositoryProvider;
    this.remoteFileThumbnailGatewayFactoryProvider = remoteFileThumbnailGatewayFactoryProvider;
    this.loadingThumbnailFactoryProvider = loadingThumbnailFactoryProvider;
    this.entityViewDecoratorProvider = entityViewDecoratorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.listImageOptionsProvider = listImageOptionsProvider;
    this.gridImageOptionsProvider = gridImageOptionsProvider;
    this.gridModeConfigProvider = gridModeConfigProvider;
    this.sortViewFactoryProvider = sortViewFactoryProvider;
    this.snackBarMessageBuilderFactoryProvider = snackBarMessageBuilderFactoryProvider;
  }

  @Override
  public EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> get() {
    // Resolves each provider exactly once per call, in the module method's parameter order, then
    // delegates to the static helper below.
    return provideEntityViewComponentBuilder(module, contextProvider.get(), entityViewDisplayParamsRepositoryProvider.get(), remoteFileThumbnailGatewayFactoryProvider.get(), loadingThumbnailFactoryProvider.get(), entityViewDecoratorProvider.get(), imageLoaderProvider.get(), listImageOptionsProvider.get(), gridImageOptionsProvider.get(), gridModeConfigProvider.get(), sortViewFactoryProvider.get(), snackBarMessageBuilderFactoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; its argument order must match the
   * constructor's exactly, since several parameters share a type.
   */
  public static FavoritesModule_ProvideEntityViewComponentBuilderFactory create(
      FavoritesModule module, Provider<Context> contextProvider,
      Provider<EntityViewDisplayParamsRepository> entityViewDisplayParamsRepositoryProvider,
      Provider<RemoteFileThumbnailGatewayFactory> remoteFileThumbnailGatewayFactoryProvider,
      Provider<ViewFactory<EntityItemView<FileInfo>>> loadingThumbnailFactoryProvider,
      Provider<EntityViewDecorator> entityViewDecoratorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ImageLoaderOptions> listImageOptionsProvider,
      Provider<ImageLoaderOptions> gridImageOptionsProvider,
      Provider<GridModeConfig> gridModeConfigProvider,
      Provider<SortViewFactory<SortType>> sortViewFactoryProvider,
      Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider) {
    return new FavoritesModule_ProvideEntityViewComponentBuilderFactory(module, contextProvider, entityViewDisplayParamsRepositoryProvider, remoteFileThumbnailGatewayFactoryProvider, loadingThumbnailFactoryProvider, entityViewDecoratorProvider, imageLoaderProvider, listImageOptionsProvider, gridImageOptionsProvider, gridModeConfigProvider, sortViewFactoryProvider, snackBarMessageBuilderFactoryProvider);
  }

  /**
   * Usable when the arguments are already resolved. It forwards them unchanged to the module
   * instance, without touching any provider.
   */
  public static EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> provideEntityViewComponentBuilder(
      FavoritesModule instance, Context context,
      EntityViewDisplayParamsRepository entityViewDisplayParamsRepository,
      RemoteFileThumbnailGatewayFactory remoteFileThumbnailGatewayFactory,
      ViewFactory<EntityItemView<FileInfo>> loadingThumbnailFactory,
      EntityViewDecorator entityViewDecorator, ImageLoader imageLoader,
      ImageLoaderOptions listImageOptions, ImageLoaderOptions gridImageOptions,
      GridModeConfig gridModeConfig, SortViewFactory<SortType> sortViewFactory,
      MessageBuilderFactory snackBarMessageBuilderFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null builder never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideEntityViewComponentBuilder(context, entityViewDisplayParamsRepository, remoteFileThumbnailGatewayFactory, loadingThumbnailFactory, entityViewDecorator, imageLoader, listImageOptions, gridImageOptions, gridModeConfig, sortViewFactory, snackBarMessageBuilderFactory));
  }
}
