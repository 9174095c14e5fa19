/*
 * Supplies an info loader built by AppModule.createSyncManager from a PathProvider, an
 * ApiClientWrapper, a ServiceLocator and a PreferenceSettingsManager. get() resolves all four
 * providers in that order, then passes them on in the same order.
 */
package app.di4;

import app.remote.api.ServiceLocator;
import app.taltafen.TaltafenInfoLoader;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import settings.keys.PathProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TaltafenInfoLoader built by the app module from four inputs; field names do not
 * match their types, so go by the type parameters.
 */
public final class SettingsFactory implements Factory<TaltafenInfoLoader> {
  /**
   * This is the fixed module instance that builds the loader on every call.
   */
  private final AppModule module;

  /**
   * Its value becomes the first argument to createSyncManager.
   */
  private final Provider<PathProvider> contextProvider;

  /**
   * Its value becomes the second argument.
   */
  private final Provider<ApiClientWrapper> identityProvider;

  /**
   * Its value becomes the third argument.
   */
  private final Provider<ServiceLocator> storageProvider;

  /**
   * Its value becomes the fourth and last argument.
   */
  private final Provider<PreferenceSettingsManager> managerProvider;

  public SettingsFactory(AppModule module, Provider<PathProvider> contextProvider,
      Provider<ApiClientWrapper> identityProvider,
      Provider<ServiceLocator> storageProvider,
      Provider<PreferenceSettingsManager> managerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.identityProvider = identityProvider;
    this.storageProvider = storageProvider;
    this.managerProvider = managerProvider;
  }

  public static SettingsFactory create(AppModule module, Provider<PathProvider> contextProvider,
      Provider<ApiClientWrapper> identityProvider,
      Provider<ServiceLocator> storageProvider,
      Provider<PreferenceSettingsManager> managerProvider) {
    return new SettingsFactory(module, contextProvider, identityProvider, storageProvider, managerProvider);
  }

  /**
   * The four parameter types differ, so passing them in the wrong order fails to compile rather
   * than sending the wrong value. A null loader throws.
   */
  public static TaltafenInfoLoader provideSettings(AppModule instance, PathProvider context,
      ApiClientWrapper identity, ServiceLocator storage, PreferenceSettingsManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.createSyncManager(context, identity, storage, manager));
  }

  @Override
  public TaltafenInfoLoader get() {
    // Java evaluates these arguments left to right, so the PathProvider is resolved first and the
    // settings manager last.
    return provideSettings(module, contextProvider.get(), identityProvider.get(), storageProvider.get(), managerProvider.get());
  }
}
