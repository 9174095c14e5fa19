/*
 * Builds CacheManager instances for the Dagger graph by calling
 * ApplicationModule.provideCacheManager. It holds the module plus one Provider per dependency. On
 * each get() it resolves those providers and passes the results in. The module result is then
 * checked for null. The factory caches nothing, so sharing one CacheManager for the @Singleton
 * binding depends on whatever holds this factory.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.optional.Supplier;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.utils.EncryptionUtils;
import com.belnonex.evmelix.utils.PathUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCacheManagerFactory implements Factory<CacheManager> {
  private final ApplicationModule module;

  private final Provider<EvmelixPathProvider> evmelixPathProvider;

  private final Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider;

  private final Provider<Supplier<EncryptionUtils>> encryptionUtilsSupplierProvider;

  /**
   * Kept as a Provider and passed on unresolved, unlike the other dependencies, because the module
   * method itself expects a Provider<IFavoritesController>.
   */
  private final Provider<IFavoritesController> favoritesControllerProvider;

  private final Provider<PathUtils> pathUtilsProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private final Provider<Logger> loggerProvider;

  public ApplicationModule_ProvideCacheManagerFactory(ApplicationModule module,
      Provider<EvmelixPathProvider> evmelixPathProvider,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider,
      Provider<Supplier<EncryptionUtils>> encryptionUtilsSupplierProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<PathUtils> pathUtilsProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.evmelixPathProvider = evmelixPathProvider;
    this.remoteFileInfoRepositoryProvider = remoteFileInfoRepositoryProvider;
    this.encryptionUtilsSupplierProvider = encryptionUtilsSupplierProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.pathUtilsProvider = pathUtilsProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call asks every other provider for a value at that moment, so unscoped dependencies are
   * built anew per call; the favorites provider is forwarded as is.
   */
  @Override
  public CacheManager get() {
    return provideCacheManager(module, evmelixPathProvider.get(), remoteFileInfoRepositoryProvider.get(), encryptionUtilsSupplierProvider.get(), favoritesControllerProvider, pathUtilsProvider.get(), preferenceSettingsManagerProvider.get(), loggerProvider.get());
  }

  /**
   * Static constructor shortcut with the same argument order as the constructor; the providers are
   * stored, not called.
   */
  public static ApplicationModule_ProvideCacheManagerFactory create(ApplicationModule module,
      Provider<EvmelixPathProvider> evmelixPathProvider,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider,
      Provider<Supplier<EncryptionUtils>> encryptionUtilsSupplierProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<PathUtils> pathUtilsProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new ApplicationModule_ProvideCacheManagerFactory(module, evmelixPathProvider, remoteFileInfoRepositoryProvider, encryptionUtilsSupplierProvider, favoritesControllerProvider, pathUtilsProvider, preferenceSettingsManagerProvider, loggerProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build a CacheManager without a factory
   * instance.
   */
  public static CacheManager provideCacheManager(ApplicationModule instance,
      EvmelixPathProvider evmelixPathProvider,
      RemoteFileInfoRepository remoteFileInfoRepository,
      Supplier<EncryptionUtils> encryptionUtilsSupplier,
      Provider<IFavoritesController> favoritesControllerProvider, PathUtils pathUtils,
      PreferenceSettingsManager preferenceSettingsManager, Logger logger) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // @Provides method here can never inject null.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheManager(evmelixPathProvider, remoteFileInfoRepository, encryptionUtilsSupplier, favoritesControllerProvider, pathUtils, preferenceSettingsManager, logger));
  }
}
