/*
 * Supplies the share-link entity view builder on demand by holding a ShareLinkModule and thirteen
 * providers, one for each argument of the module's builder method. Construction, directly or
 * through create, only stores references, and nothing is resolved until get runs. Each get pulls a
 * value from every provider in a fixed order and hands them to the static
 * provideEntityViewComponentBuilder, which calls the module and rejects a null result. Callers
 * that already hold the resolved objects can call that static method directly and skip the
 * providers.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.file_view_display_params.GridModeConfig;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.EntityViewDecorator;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it can stand wherever a javax.inject Provider of this builder
 * type is expected. The type argument ties the builder to ShareLinkEntity items and to a
 * DataSource over a List of them.
 */
public final class ShareLinkModule_ProvideEntityViewComponentBuilderFactory implements Factory<EntityViewComponentBuilder<ShareLinkEntity, DataSource<List<ShareLinkEntity>>>> {
  /**
   * The module whose provideEntityViewComponentBuilder does the real construction. The same
   * instance is reused on every get call, so any state it holds is shared by all builders it
   * produces.
   */
  private final ShareLinkModule module;

  /**
   * Providers are stored instead of their values, so resolution is put off until get and repeated
   * on each call. Whether repeated calls return the same object depends on how each provider is
   * bound, not on this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EntityViewDisplayParamsRepository> entityViewDisplayParamsRepositoryProvider;

  private final Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<IFavoritesController> favoritesControllerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private final Provider<EntityViewDecorator> entityViewDecoratorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ImageLoaderOptions> listImageOptionsProvider;

  private final Provider<ThumbnailSize> thumbnailSizeListProvider;

  private final Provider<GridModeConfig> gridModeConfigProvider;

  private final Provider<SortViewFactory<SortType>> sortViewFactoryProvider;

  private final Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider;

  /**
   * Stores the module and providers as given, without null checks. A null provider therefore fails
   * only later, with a NullPointerException when get dereferences it.
   */
  public ShareLinkModule_ProvideEntityViewComponentBuilderFactory(ShareLinkModule module,
      Provider<Context> contextProvider,
      Provider<EntityViewDisplayParamsRepository> entityViewDisplayParamsRepositoryProvider,
      Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<EntityViewDecorator> entityViewDecoratorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ImageLoaderOptions> listImageOptionsProvider,
      Provider<ThumbnailSize> thumbnailSizeListProvider,
      Provider<GridModeConfig> gridModeConfigProvider,
      Provider<SortViewFactory<SortType>> sortViewFactoryProvider,
      Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.entityViewDisplayParamsRepositoryProvider = entityViewDisplayParamsRepositoryProvider;
    this.getThumbnailGatewayFactoryProvider = getThumbnailGatewayFactoryProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.entityViewDecoratorProvider = entityViewDecoratorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.listImageOptionsProvider = listImageOptionsProvider;
    this.thumbnailSizeListProvider = thumbnailSizeListProvider;
    this.gridModeConfigProvider = gridModeConfigProvider;
    this.sortViewFactoryProvider = sortViewFactoryProvider;
    this.snackBarMessageBuilderFactoryProvider = snackBarMessageBuilderFactoryProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in parameter order,
   * from context to the snackbar message builder factory. If any provider throws, the module
   * method is never reached and no builder is created.
   */
  @Override
  public EntityViewComponentBuilder<ShareLinkEntity, DataSource<List<ShareLinkEntity>>> get() {
    return provideEntityViewComponentBuilder(module, contextProvider.get(), entityViewDisplayParamsRepositoryProvider.get(), getThumbnailGatewayFactoryProvider.get(), fileInfoDecoratorProvider.get(), favoritesControllerProvider.get(), preferenceSettingsManagerProvider.get(), entityViewDecoratorProvider.get(), imageLoaderProvider.get(), listImageOptionsProvider.get(), thumbnailSizeListProvider.get(), gridModeConfigProvider.get(), sortViewFactoryProvider.get(), snackBarMessageBuilderFactoryProvider.get());
  }

  /**
   * Static entry point equal to the constructor, taking the same arguments in the same order. It
   * adds no validation or caching.
   */
  public static ShareLinkModule_ProvideEntityViewComponentBuilderFactory create(
      ShareLinkModule module, Provider<Context> contextProvider,
      Provider<EntityViewDisplayParamsRepository> entityViewDisplayParamsRepositoryProvider,
      Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<EntityViewDecorator> entityViewDecoratorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ImageLoaderOptions> listImageOptionsProvider,
      Provider<ThumbnailSize> thumbnailSizeListProvider,
      Provider<GridModeConfig> gridModeConfigProvider,
      Provider<SortViewFactory<SortType>> sortViewFactoryProvider,
      Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider) {
    return new ShareLinkModule_ProvideEntityViewComponentBuilderFactory(module, contextProvider, entityViewDisplayParamsRepositoryProvider, getThumbnailGatewayFactoryProvider, fileInfoDecoratorProvider, favoritesControllerProvider, preferenceSettingsManagerProvider, entityViewDecoratorProvider, imageLoaderProvider, listImageOptionsProvider, thumbnailSizeListProvider, gridModeConfigProvider, sortViewFactoryProvider, snackBarMessageBuilderFactoryProvider);
  }

  /**
   * Calls the module's instance method with values that are already resolved. Code that has the
   * dependencies in hand can use it without any providers and still gets the same null check as
   * get.
   */
  public static EntityViewComponentBuilder<ShareLinkEntity, DataSource<List<ShareLinkEntity>>> provideEntityViewComponentBuilder(
      ShareLinkModule instance, Context context,
      EntityViewDisplayParamsRepository entityViewDisplayParamsRepository,
      EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory,
      IFileInfoDecorator fileInfoDecorator, IFavoritesController favoritesController,
      PreferenceSettingsManager preferenceSettingsManager,
      EntityViewDecorator entityViewDecorator, ImageLoader imageLoader,
      ImageLoaderOptions listImageOptions, ThumbnailSize thumbnailSizeList,
      GridModeConfig gridModeConfig, SortViewFactory<SortType> sortViewFactory,
      MessageBuilderFactory snackBarMessageBuilderFactory) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers of get never receive a null builder. A non-null result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideEntityViewComponentBuilder(context, entityViewDisplayParamsRepository, getThumbnailGatewayFactory, fileInfoDecorator, favoritesController, preferenceSettingsManager, entityViewDecorator, imageLoader, listImageOptions, thumbnailSizeList, gridModeConfig, sortViewFactory, snackBarMessageBuilderFactory));
  }
}
