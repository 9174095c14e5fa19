/*
 * Builds the entity view component builder for the paged remote picker screen, for use by
 * dependency injection. The constructor and create() only store the module and twelve providers.
 * Each get() then calls every provider once, in parameter order, and passes the values with the
 * module to the static helper. The helper calls the module's own method and rejects a null result.
 * This class keeps no result between calls, so each get() runs the module method again.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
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
 * As a Factory, this class can stand wherever a Provider of this builder type is needed; the type
 * arguments fix the items to FileInfo and the data source to a PagedDataSource of FileInfo.
 */
public final class RemoteFilesScreenModule_ProvidePagedRemotePickerScreenEntityViewComponentBuilderFactory implements Factory<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> {
  /**
   * The module is the receiver of the real construction call, so any state it holds takes part in
   * every build.
   */
  private final RemoteFilesScreenModule module;

  /**
   * None of the Provider fields below is read until get() runs. Each call to get() asks each
   * provider for one value, so an unscoped binding gives a fresh object per build.
   */
  private final Provider<RemoteFileThumbnailGatewayFactory> remoteFileThumbnailGatewayFactoryProvider;

  private final Provider<ViewFactory<EntityItemView<FileInfo>>> loadingThumbnailFactoryProvider;

  private final Provider<EntityViewDecorator> entityViewDecoratorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ImageLoaderOptions> listImageOptionsProvider;

  private final Provider<GridComponentsFactory> componentsFactoryProvider;

  private final Provider<GridModeConfig> gridModeConfigProvider;

  private final Provider<SortViewFactory<SortType>> sortViewFactoryProvider;

  /**
   * The Context is handed through unchanged; this class never uses it itself.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider;

  private final Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider;

  /**
   * This transformation turns a Throwable into a String; it is passed to the module untouched.
   */
  private final Provider<Transformation<Throwable, String>> defaultExceptionTransformationProvider;

  public RemoteFilesScreenModule_ProvidePagedRemotePickerScreenEntityViewComponentBuilderFactory(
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
      Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider,
      Provider<Transformation<Throwable, String>> defaultExceptionTransformationProvider) {
    // The constructor stores references only and checks none of them for null. A null provider
    // therefore fails later, with a NullPointerException inside get(), not here.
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
    this.defaultExceptionTransformationProvider = defaultExceptionTransformationProvider;
  }

  /**
   * Any exception thrown by one of the providers, or by the module method, passes out of get()
   * unchanged.
   */
  @Override
  public EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> get() {
    // The values are fetched left to right, so an earlier provider runs before a later one; for
    // example, the thumbnail gateway factory is obtained before the context. Every parameter type
    // here is different, so swapping two arguments would fail to compile.
    return providePagedRemotePickerScreenEntityViewComponentBuilder(module, remoteFileThumbnailGatewayFactoryProvider.get(), loadingThumbnailFactoryProvider.get(), entityViewDecoratorProvider.get(), imageLoaderProvider.get(), listImageOptionsProvider.get(), componentsFactoryProvider.get(), gridModeConfigProvider.get(), sortViewFactoryProvider.get(), contextProvider.get(), snackBarMessageBuilderFactoryProvider.get(), filesEntityViewDisplayParamsRepositoryProvider.get(), defaultExceptionTransformationProvider.get());
  }

  /**
   * create() matches the constructor exactly and gives wiring code a static entry point that needs
   * no `new`.
   */
  public static RemoteFilesScreenModule_ProvidePagedRemotePickerScreenEntityViewComponentBuilderFactory create(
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
      Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider,
      Provider<Transformation<Throwable, String>> defaultExceptionTransformationProvider) {
    return new RemoteFilesScreenModule_ProvidePagedRemotePickerScreenEntityViewComponentBuilderFactory(module, remoteFileThumbnailGatewayFactoryProvider, loadingThumbnailFactoryProvider, entityViewDecoratorProvider, imageLoaderProvider, listImageOptionsProvider, componentsFactoryProvider, gridModeConfigProvider, sortViewFactoryProvider, contextProvider, snackBarMessageBuilderFactoryProvider, filesEntityViewDisplayParamsRepositoryProvider, defaultExceptionTransformationProvider);
  }

  /**
   * This static form serves callers that already hold every dependency and have no providers. It
   * forwards all twelve values to the module unchanged and in the same order.
   */
  public static EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> providePagedRemotePickerScreenEntityViewComponentBuilder(
      RemoteFilesScreenModule instance,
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
      EntityViewDisplayParamsRepository filesEntityViewDisplayParamsRepository,
      Transformation<Throwable, String> defaultExceptionTransformation) {
    // checkNotNullFromProvides returns a non-null value as it is and throws NullPointerException
    // if the module returned null, so callers of get() never receive a null builder.
    return Preconditions.checkNotNullFromProvides(instance.providePagedRemotePickerScreenEntityViewComponentBuilder(remoteFileThumbnailGatewayFactory, loadingThumbnailFactory, entityViewDecorator, imageLoader, listImageOptions, componentsFactory, gridModeConfig, sortViewFactory, context, snackBarMessageBuilderFactory, filesEntityViewDisplayParamsRepository, defaultExceptionTransformation));
  }
}
