package app.di4;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import app.session.SessionProvider;

/**
 * Provider for the session provider, built from the preference settings manager.
 */
public final class SettingsProvider implements Ap.e_2<SessionProvider> {
  private final Qr.a_2 managerProvider;

  public SettingsProvider(Qr.a_2 managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static SettingsProvider create(Qr.a_2 managerProvider) {
    return new SettingsProvider(managerProvider);
  }

  /**
   * Calls the static module factory, so there is no module instance to hold.
   */
  public static SessionProvider provideSettings(PreferenceSettingsManager manager) {
    return Ap.h_2.d(AppModule2.createSettingsStore(manager));
  }

  @Override
  public SessionProvider get() {
    return provideSettings((PreferenceSettingsManager) managerProvider.get());
  }
}
