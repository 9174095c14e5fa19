package app.di4;

import app.remote.api.ServiceLocator;
import app.taltafen.TaltafenInfoLoader;
import client.ApiClientWrapper;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import settings.keys.PathProvider;

/**
 * Factory for TaltafenInfoLoader built by the app module from four inputs; field names do not
 * match their types, so go by the type parameters.
 */
public final class SettingsFactory implements Ap.e_2<TaltafenInfoLoader> {
  private final AppModule module;

  private final Qr.a_2<PathProvider> contextProvider;

  private final Qr.a_2<ApiClientWrapper> identityProvider;

  private final Qr.a_2<ServiceLocator> storageProvider;

  private final Qr.a_2<PreferenceSettingsManager> managerProvider;

  public SettingsFactory(AppModule module, Qr.a_2<PathProvider> contextProvider,
      Qr.a_2<ApiClientWrapper> identityProvider,
      Qr.a_2<ServiceLocator> storageProvider,
      Qr.a_2<PreferenceSettingsManager> managerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.identityProvider = identityProvider;
    this.storageProvider = storageProvider;
    this.managerProvider = managerProvider;
  }

  public static SettingsFactory create(AppModule module, Qr.a_2<PathProvider> contextProvider,
      Qr.a_2<ApiClientWrapper> identityProvider,
      Qr.a_2<ServiceLocator> storageProvider,
      Qr.a_2<PreferenceSettingsManager> managerProvider) {
    return new SettingsFactory(module, contextProvider, identityProvider, storageProvider, managerProvider);
  }

  /**
   * Argument order must match createSyncManager: path provider, client wrapper, service locator,
   * then settings manager.
   */
  public static TaltafenInfoLoader provideSettings(AppModule instance, PathProvider context,
      ApiClientWrapper identity, ServiceLocator storage, PreferenceSettingsManager manager) {
    return Ap.h_2.d(instance.createSyncManager(context, identity, storage, manager));
  }

  @Override
  public TaltafenInfoLoader get() {
    // All four providers are resolved on every call, in declaration order, before the module
    // method runs.
    return provideSettings(module, contextProvider.get(), identityProvider.get(), storageProvider.get(), managerProvider.get());
  }
}
