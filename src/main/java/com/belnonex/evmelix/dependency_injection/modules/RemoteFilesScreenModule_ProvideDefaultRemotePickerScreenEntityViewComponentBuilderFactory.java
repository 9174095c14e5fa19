/*
 * Builds the entity-view component builder for the default remote picker screen: a view over
 * FileInfo items backed by a DataSource that holds a whole List<FileInfo> at once. The factory
 * keeps the RemoteFilesScreenModule instance plus one Provider per dependency. get() resolves
 * every provider and passes the eleven results, in a fixed order, to the static provide method.
 * That method asks the module to assemble the builder and rejects a null result. Nothing is
 * cached, so each get() call re-queries all providers and calls the module again.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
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

/**
 * Implements Dagger's Factory for the builder type, so an instance can be used wherever a Provider
 * of EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> is expected.
 */
public final class RemoteFilesScreenModule_ProvideDefaultRemotePickerScreenEntityViewComponentBuilderFactory implements Factory<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> {
  /**
   * Instance whose method performs the assembly; it is not checked on construction, so a null
   * module fails only at the delegation call.
   */
  private final RemoteFilesScreenModule module;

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
   * Maps a Throwable to a String; this is the one input the default picker builder takes that the
   * paged remote-files builder in the same package does not.
   */
  private final Provider<Transformation<Throwable, String>> defaultExceptionTransformationProvider;

  public RemoteFilesScreenModule_ProvideDefaultRemotePickerScreenEntityViewComponentBuilderFactory(
      RemoteFilesScreenModule module,
      Provider<RemoteFileThumbnailGatewayFactory> remoteFileThumbnailGatewayFactoryProvider,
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
    // Assignments only: no provider is called here, so creating the factory builds no dependency,
    // and all work waits until get().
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
    this.defaultExceptionTransformationProvider = defaultExceptionTransformationProvider;
  }

  @Override
  public EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> get() {
    // Providers are read left to right in Java argument-evaluation order, so if one throws, the
    // later ones are never queried and the module is not called. One get() call makes eleven
    // provider calls and one module call.
    return provideDefaultRemotePickerScreenEntityViewComponentBuilder(module, remoteFileThumbnailGatewayFactoryProvider.get(), entityViewDecoratorProvider.get(), imageLoaderProvider.get(), listImageOptionsProvider.get(), componentsFactoryProvider.get(), gridModeConfigProvider.get(), sortViewFactoryProvider.get(), contextProvider.get(), snackBarMessageBuilderFactoryProvider.get(), filesEntityViewDisplayParamsRepositoryProvider.get(), defaultExceptionTransformationProvider.get());
  }

  /**
   * Static creation entry that forwards all twelve arguments unchanged to the constructor, with no
   * checks of its own.
   */
  public static RemoteFilesScreenModule_ProvideDefaultRemotePickerScreenEntityViewComponentBuilderFactory create(
      RemoteFilesScreenModule module,
      Provider<RemoteFileThumbnailGatewayFactory> remoteFileThumbnailGatewayFactoryProvider,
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
    return new RemoteFilesScreenModule_ProvideDefaultRemotePickerScreenEntityViewComponentBuilderFactory(module, remoteFileThumbnailGatewayFactoryProvider, entityViewDecoratorProvider, imageLoaderProvider, listImageOptionsProvider, componentsFactoryProvider, gridModeConfigProvider, sortViewFactoryProvider, contextProvider, snackBarMessageBuilderFactoryProvider, filesEntityViewDisplayParamsRepositoryProvider, defaultExceptionTransformationProvider);
  }

  /**
   * Usable without a Factory instance when the caller already holds resolved dependencies.
   * Arguments pass purely by position, so this parameter list must stay aligned with both get()
   * and the module method whenever a dependency is added, removed or reordered.
   */
  public static EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> provideDefaultRemotePickerScreenEntityViewComponentBuilder(
      RemoteFilesScreenModule module,
      RemoteFileThumbnailGatewayFactory remoteFileThumbnailGatewayFactory,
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
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive a null builder.
    return Preconditions.checkNotNullFromProvides(
        module.provideDefaultRemotePickerScreenEntityViewComponentBuilder(remoteFileThumbnailGatewayFactory, entityViewDecorator, imageLoader, listImageOptions, componentsFactory, gridModeConfig, sortViewFactory, context, snackBarMessageBuilderFactory, filesEntityViewDisplayParamsRepository, defaultExceptionTransformation));
  }
}
