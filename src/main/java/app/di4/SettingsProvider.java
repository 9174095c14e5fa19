/*
 * Turns a PreferenceSettingsManager into a SessionProvider through the static
 * AppModule2.createSettingsStore, so no module instance is held. get reads the manager provider
 * each time and rejects a null store.
 */
package app.di4;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import app.session.SessionProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsProvider implements Factory<SessionProvider> {
  private final Provider managerProvider;

  public SettingsProvider(Provider managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static SettingsProvider create(Provider managerProvider) {
    return new SettingsProvider(managerProvider);
  }

  public static SessionProvider provideSettings(PreferenceSettingsManager manager) {
    return Preconditions.checkNotNullFromProvides(AppModule2.createSettingsStore(manager));
  }

  @Override
  public SessionProvider get() {
    // Throws ClassCastException if managerProvider yields another type.
    return provideSettings((PreferenceSettingsManager) managerProvider.get());
  }
}
