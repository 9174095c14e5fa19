/*
 * Supplies the non-paged entity view component builder, typed on FileInfo items and a DataSource
 * holding a List of FileInfo, as a Dagger Factory. The constructor or create() only stores the
 * module and ten Providers, and nothing is resolved until get() runs. Each get() asks every
 * Provider for its value and passes the values to the static method. That method calls the
 * module's method of the same name and checks the result with
 * Preconditions.checkNotNullFromProvides. No result is cached here, so every get() runs the module
 * method again.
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

public final class PublicFilesScreenModule_ProvideDefaultRootPublicFilesScreenEntityViewComponentBuilderFactory implements Factory<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> {
  /**
   * get() and the static helper call a method on this module, so a null module is accepted by the
   * constructor and only fails, with a NullPointerException, on the first get().
   */
  private final PublicFilesScreenModule module;

  /**
   * Providers are held instead of resolved values so that lookup waits until get(). Whatever
   * scoping a Provider applies decides whether repeated calls see the same dependency instance.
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
   * Stores references only. No argument is null-checked and no Provider is called, so building the
   * factory does not resolve any part of the dependency graph.
   */
  public PublicFilesScreenModule_ProvideDefaultRootPublicFilesScreenEntityViewComponentBuilderFactory(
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

  /**
   * Java evaluates arguments left to right, so the Providers are queried in the listed order. If
   * one throws, the later Providers are not queried and the module method never runs.
   */
  @Override
  public EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> get() {
    return provideDefaultRootPublicFilesScreenEntityViewComponentBuilder(module, remoteFileThumbnailGatewayFactoryProvider.get(), entityViewDecoratorProvider.get(), imageLoaderProvider.get(), listImageOptionsProvider.get(), componentsFactoryProvider.get(), gridModeConfigProvider.get(), sortViewFactoryProvider.get(), contextProvider.get(), snackBarMessageBuilderFactoryProvider.get(), filesEntityViewDisplayParamsRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call and keeps no registry, so two calls with the same Providers
   * give two independent factories.
   */
  public static PublicFilesScreenModule_ProvideDefaultRootPublicFilesScreenEntityViewComponentBuilderFactory create(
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
    return new PublicFilesScreenModule_ProvideDefaultRootPublicFilesScreenEntityViewComponentBuilderFactory(module, remoteFileThumbnailGatewayFactoryProvider, entityViewDecoratorProvider, imageLoaderProvider, listImageOptionsProvider, componentsFactoryProvider, gridModeConfigProvider, sortViewFactoryProvider, contextProvider, snackBarMessageBuilderFactoryProvider, filesEntityViewDisplayParamsRepositoryProvider);
  }

  /**
   * Performs the same call get() makes but takes already resolved values, so a caller that holds
   * them can build the result without creating a factory.
   */
  public static EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> provideDefaultRootPublicFilesScreenEntityViewComponentBuilder(
      PublicFilesScreenModule instance,
      RemoteFileThumbnailGatewayFactory remoteFileThumbnailGatewayFactory,
      EntityViewDecorator entityViewDecorator, ImageLoader imageLoader,
      ImageLoaderOptions listImageOptions, GridComponentsFactory componentsFactory,
      GridModeConfig gridModeConfig, SortViewFactory<SortType> sortViewFactory, Context context,
      MessageBuilderFactory snackBarMessageBuilderFactory,
      EntityViewDisplayParamsRepository filesEntityViewDisplayParamsRepository) {
    // checkNotNullFromProvides returns a non-null value unchanged and throws a
    // NullPointerException on null. A null from the module therefore fails here rather than later
    // inside whatever uses the builder.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultRootPublicFilesScreenEntityViewComponentBuilder(remoteFileThumbnailGatewayFactory, entityViewDecorator, imageLoader, listImageOptions, componentsFactory, gridModeConfig, sortViewFactory, context, snackBarMessageBuilderFactory, filesEntityViewDisplayParamsRepository));
  }
}
