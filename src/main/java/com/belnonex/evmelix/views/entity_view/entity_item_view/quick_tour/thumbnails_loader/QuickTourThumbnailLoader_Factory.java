/*
 * Dagger factory that assembles a QuickTourThumbnailLoader from five dependencies: a file info
 * decorator, an encrypted-and-cached thumbnail gateway factory, a favorites controller, preference
 * settings and a thumbnail size. The providers are stored at construction and read only when get()
 * runs, so each call fetches values at that moment and builds a new loader. create and newInstance
 * give static entry points for wiring code that holds either providers or ready values.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnails_loader;

import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickTourThumbnailLoader_Factory implements Factory<QuickTourThumbnailLoader> {
  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider;

  private final Provider<FavoritesController> favoritesControllerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * The thumbnail size arrives through injection like the services, so the size the loader works
   * with is set by whatever binding supplies ThumbnailSize.
   */
  private final Provider<ThumbnailSize> thumbnailSizeProvider;

  public QuickTourThumbnailLoader_Factory(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider,
      Provider<FavoritesController> favoritesControllerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<ThumbnailSize> thumbnailSizeProvider) {
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.getThumbnailGatewayFactoryProvider = getThumbnailGatewayFactoryProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.thumbnailSizeProvider = thumbnailSizeProvider;
  }

  @Override
  public QuickTourThumbnailLoader get() {
    // Each provider is resolved once per call, in the constructor's order; all five types differ,
    // so a misordered argument fails to compile instead of wiring the wrong object.
    return newInstance(fileInfoDecoratorProvider.get(), getThumbnailGatewayFactoryProvider.get(), favoritesControllerProvider.get(), preferenceSettingsManagerProvider.get(), thumbnailSizeProvider.get());
  }

  public static QuickTourThumbnailLoader_Factory create(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<EncryptedAndCachedGetThumbnailGatewayFactory> getThumbnailGatewayFactoryProvider,
      Provider<FavoritesController> favoritesControllerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<ThumbnailSize> thumbnailSizeProvider) {
    return new QuickTourThumbnailLoader_Factory(fileInfoDecoratorProvider, getThumbnailGatewayFactoryProvider, favoritesControllerProvider, preferenceSettingsManagerProvider, thumbnailSizeProvider);
  }

  /**
   * Builds the loader straight from resolved values, skipping the providers; get() routes through
   * here, so both paths share one constructor call.
   */
  public static QuickTourThumbnailLoader newInstance(IFileInfoDecorator fileInfoDecorator,
      EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory, FavoritesController favoritesController,
      PreferenceSettingsManager preferenceSettingsManager, ThumbnailSize thumbnailSize) {
    return new QuickTourThumbnailLoader(fileInfoDecorator, getThumbnailGatewayFactory, favoritesController, preferenceSettingsManager, thumbnailSize);
  }
}
