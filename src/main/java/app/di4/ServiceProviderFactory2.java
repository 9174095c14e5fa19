/*
 * Static-only provider that passes a PathProvider to ServiceModule.createMediaSource and returns
 * the non-null result as a SettingsService.
 */
package app.di4;

import app.settings.service.SettingsService;

import settings.keys.PathProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServiceProviderFactory2 implements Factory {

  public static SettingsService provideService(
      ServiceModule instance, PathProvider pathProvider) {
    return (SettingsService) Preconditions.checkNotNullFromProvides(instance.createMediaSource(pathProvider));
  }
}
