package app.di4;

import settings2.AppPreferences;

import settings.NetworkSettings;
import settings.SettingsSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkSettingsFactory implements Ap.e_2<NetworkSettings> {
  private final Qr.a_2<SettingsSource> settingsSourceProvider;

  private final Qr.a_2<AppPreferences> appPreferencesProvider;

  public NetworkSettingsFactory(Qr.a_2<SettingsSource> settingsSourceProvider,
      Qr.a_2<AppPreferences> appPreferencesProvider) {
    this.settingsSourceProvider = settingsSourceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public NetworkSettings get() {
    // SettingsSource is resolved first, then AppPreferences, matching the parameter order.
    return provideNetworkSettings(settingsSourceProvider.get(), appPreferencesProvider.get());
  }

  public static NetworkSettingsFactory create(Qr.a_2<SettingsSource> settingsSourceProvider,
      Qr.a_2<AppPreferences> appPreferencesProvider) {
    return new NetworkSettingsFactory(settingsSourceProvider, appPreferencesProvider);
  }

  // Static path with no module instance. The result is passed through Ap.h_2.d.
  public static NetworkSettings provideNetworkSettings(SettingsSource settingsSource,
      AppPreferences appPreferences) {
    return Ap.h_2.d(WorkerDefaults.createTaskQueue(settingsSource, appPreferences));
  }
}
