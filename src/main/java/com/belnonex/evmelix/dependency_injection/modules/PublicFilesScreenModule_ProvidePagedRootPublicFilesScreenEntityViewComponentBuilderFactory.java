/*
 * Supplies the paged root entity view component builder as a Dagger Factory over FileInfo and a
 * PagedDataSource of FileInfo. Its inputs and output type match the paged factory exactly. The
 * only difference is the module method the static helper calls:
 * providePagedRootPublicFilesScreenEntityViewComponentBuilder instead of the non-root one.
 * Construction stores eleven Providers and the module. get() resolves them in order and forwards
 * them, with the null result check applied, and caches nothing between calls.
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

public final class PublicFilesScreenModule_ProvidePagedRootPublicFilesScreenEntityViewComponentBuilderFactory implements Factory<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> {
  /**
   * Never null-checked on entry, so a null module is only detected when the static helper calls
   * its method during get().
   */
  private final PublicFilesScreenModule module;

  private final Provider<RemoteFileThumbnailGatewayFactory> remoteFileThumbnailGatewayFactoryProvider;

  /**
   * Same role and position as in the paged factory. Because the two argument lists are kept
   * separately, editing one does not change the other, and callers of each must be updated on
   * their own.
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
   * Only copies references into final fields. Nothing is resolved, so the order in which Providers
   * become ready does not matter until get().
   */
  public PublicFilesScreenModule_ProvidePagedRootPublicFilesScreenEntityViewComponentBuilderFactory(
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
   * The Providers are asked for values left to right in declaration order. If one throws, the rest
   * are skipped and no builder is produced. Each call repeats the whole resolution.
   */
  @Override
  public EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> get() {
    return providePagedRootPublicFilesScreenEntityViewComponentBuilder(module, remoteFileThumbnailGatewayFactoryProvider.get(), loadingThumbnailFactoryProvider.get(), entityViewDecoratorProvider.get(), imageLoaderProvider.get(), listImageOptionsProvider.get(), componentsFactoryProvider.get(), gridModeConfigProvider.get(), sortViewFactoryProvider.get(), contextProvider.get(), snackBarMessageBuilderFactoryProvider.get(), filesEntityViewDisplayParamsRepositoryProvider.get());
  }

  /**
   * Returns a new instance per call. It is interchangeable with the public constructor, since both
   * take the same eleven arguments in the same positions.
   */
  public static PublicFilesScreenModule_ProvidePagedRootPublicFilesScreenEntityViewComponentBuilderFactory create(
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
    return new PublicFilesScreenModule_ProvidePagedRootPublicFilesScreenEntityViewComponentBuilderFactory(module, remoteFileThumbnailGatewayFactoryProvider, loadingThumbnailFactoryProvider, entityViewDecoratorProvider, imageLoaderProvider, listImageOptionsProvider, componentsFactoryProvider, gridModeConfigProvider, sortViewFactoryProvider, contextProvider, snackBarMessageBuilderFactoryProvider, filesEntityViewDisplayParamsRepositoryProvider);
  }

  /**
   * Resolved-value entry point matching get(). It routes to the module's paged root method, which
   * is what separates this factory from the paged one.
   */
  public static EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> providePagedRootPublicFilesScreenEntityViewComponentBuilder(
      PublicFilesScreenModule instance,
      RemoteFileThumbnailGatewayFactory remoteFileThumbnailGatewayFactory,
      ViewFactory<EntityItemView<FileInfo>> loadingThumbnailFactory,
      EntityViewDecorator entityViewDecorator, ImageLoader imageLoader,
      ImageLoaderOptions listImageOptions, GridComponentsFactory componentsFactory,
      GridModeConfig gridModeConfig, SortViewFactory<SortType> sortViewFactory, Context context,
      MessageBuilderFactory snackBarMessageBuilderFactory,
      EntityViewDisplayParamsRepository filesEntityViewDisplayParamsRepository) {
    // Passes a non-null builder through unchanged and throws NullPointerException if the module
    // returned null.
    return Preconditions.checkNotNullFromProvides(instance.providePagedRootPublicFilesScreenEntityViewComponentBuilder(remoteFileThumbnailGatewayFactory, loadingThumbnailFactory, entityViewDecorator, imageLoader, listImageOptions, componentsFactory, gridModeConfig, sortViewFactory, context, snackBarMessageBuilderFactory, filesEntityViewDisplayParamsRepository));
  }
}
