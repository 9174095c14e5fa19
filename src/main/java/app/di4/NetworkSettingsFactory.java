/*
 * Supplies NetworkSettings by passing a SettingsSource and AppPreferences to the static
 * WorkerDefaults.createTaskQueue. Only providers are stored. get() resolves the settings source
 * first, then the preferences, and calls provideNetworkSettings.
 */
package app.di4;

import settings2.AppPreferences;

import settings.NetworkSettings;
import settings.SettingsSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkSettingsFactory implements Factory<NetworkSettings> {
  // Asked before the preferences provider on every get(); if it throws, the preferences are never
  // fetched.
  private final Provider<SettingsSource> settingsSourceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public NetworkSettingsFactory(Provider<SettingsSource> settingsSourceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.settingsSourceProvider = settingsSourceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public NetworkSettings get() {
    return provideNetworkSettings(settingsSourceProvider.get(), appPreferencesProvider.get());
  }

  public static NetworkSettingsFactory create(Provider<SettingsSource> settingsSourceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new NetworkSettingsFactory(settingsSourceProvider, appPreferencesProvider);
  }

  // Static path with no module instance. The result is passed through Preconditions.checkNotNullFromProvides.
  public static NetworkSettings provideNetworkSettings(SettingsSource settingsSource,
      AppPreferences appPreferences) {
    // If createTaskQueue returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(WorkerDefaults.createTaskQueue(settingsSource, appPreferences));
  }
}
