package app.di4;

import app.settings.service.SettingsService;

import settings.keys.PathProvider;

public abstract class ServiceProviderFactory2 implements Ap.e_2 {

  /**
   * Only a static helper is declared here; it delegates to ServiceModule.createMediaSource.
   */
  public static SettingsService provideService(
      ServiceModule instance, PathProvider pathProvider) {
    return (SettingsService) Ap.h_2.d(instance.createMediaSource(pathProvider));
  }
}
