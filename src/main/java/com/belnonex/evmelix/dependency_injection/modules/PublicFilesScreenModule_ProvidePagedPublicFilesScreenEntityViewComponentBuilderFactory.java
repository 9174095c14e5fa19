/*
 * Supplies the paged entity view component builder, typed on FileInfo items and a PagedDataSource
 * of FileInfo, as a Dagger Factory. It takes the same ten inputs as the default root factory plus
 * a ViewFactory for EntityItemView of FileInfo, for eleven Providers in all. Construction only
 * records the module and the Providers. get() resolves each Provider in argument order and
 * forwards the values through the static helper to the module's matching method. The helper
 * rejects a null result, and no result is kept between calls, so each get() builds afresh through
 * the module.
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

public final class PublicFilesScreenModule_ProvidePagedPublicFilesScreenEntityViewComponentBuilderFactory implements Factory<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> {
  /**
   * Stored without a null check. The static helper dereferences it, so a missing module shows up
   * as a NullPointerException at get() time, not at construction.
   */
  private final PublicFilesScreenModule module;

  private final Provider<RemoteFileThumbnailGatewayFactory> remoteFileThumbnailGatewayFactoryProvider;

  /**
   * Only the two paged factories take this input; the default root factory has no equivalent. It
   * is resolved on every get() like the others, second in order after the thumbnail gateway
   * factory.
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

  private final Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider;

  /**
   * Assignment only; no Provider is called here. Argument order matters to callers because
   * create() and this constructor share the same positional list.
   */
  public PublicFilesScreenModule_ProvidePagedPublicFilesScreenEntityViewComponentBuilderFactory(
      PublicFilesScreenModule module,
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

  /**
   * Each call queries all eleven Providers from left to right before the module runs. An exception
   * from any Provider stops the chain, leaving later Providers unqueried and the module method
   * uncalled.
   */
  @Override
  public EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> get() {
    return providePagedPublicFilesScreenEntityViewComponentBuilder(module, remoteFileThumbnailGatewayFactoryProvider.get(), loadingThumbnailFactoryProvider.get(), entityViewDecoratorProvider.get(), imageLoaderProvider.get(), listImageOptionsProvider.get(), componentsFactoryProvider.get(), gridModeConfigProvider.get(), sortViewFactoryProvider.get(), contextProvider.get(), snackBarMessageBuilderFactoryProvider.get(), filesEntityViewDisplayParamsRepositoryProvider.get());
  }

  /**
   * Builds a fresh factory on each call with the arguments unchanged. It performs no validation,
   * so a bad Provider is only noticed when get() is first called.
   */
  public static PublicFilesScreenModule_ProvidePagedPublicFilesScreenEntityViewComponentBuilderFactory create(
      PublicFilesScreenModule module,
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
    return new PublicFilesScreenModule_ProvidePagedPublicFilesScreenEntityViewComponentBuilderFactory(module, remoteFileThumbnailGatewayFactoryProvider, loadingThumbnailFactoryProvider, entityViewDecoratorProvider, imageLoaderProvider, listImageOptionsProvider, componentsFactoryProvider, gridModeConfigProvider, sortViewFactoryProvider, contextProvider, snackBarMessageBuilderFactoryProvider, filesEntityViewDisplayParamsRepositoryProvider);
  }

  /**
   * Lets code that already holds resolved values get the same result as get() without a factory
   * object. The module method called here is the paged variant, not the root one.
   */
  public static EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> providePagedPublicFilesScreenEntityViewComponentBuilder(
      PublicFilesScreenModule instance,
      RemoteFileThumbnailGatewayFactory remoteFileThumbnailGatewayFactory,
      ViewFactory<EntityItemView<FileInfo>> loadingThumbnailFactory,
      EntityViewDecorator entityViewDecorator, ImageLoader imageLoader,
      ImageLoaderOptions listImageOptions, GridComponentsFactory componentsFactory,
      GridModeConfig gridModeConfig, SortViewFactory<SortType> sortViewFactory, Context context,
      MessageBuilderFactory snackBarMessageBuilderFactory,
      EntityViewDisplayParamsRepository filesEntityViewDisplayParamsRepository) {
    // A null from the module's paged builder method becomes a NullPointerException at this point.
    // A non-null value is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.providePagedPublicFilesScreenEntityViewComponentBuilder(remoteFileThumbnailGatewayFactory, loadingThumbnailFactory, entityViewDecorator, imageLoader, listImageOptions, componentsFactory, gridModeConfig, sortViewFactory, context, snackBarMessageBuilderFactory, filesEntityViewDisplayParamsRepository));
  }
}
