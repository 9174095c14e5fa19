package app.di4;

import app.component.AppComponent;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

/**
 * Factory for an AppComponent built by FileManagerModule2.createPreferences from a
 * PreferenceSettingsManager.
 */
public final class SettingsManagerFactory implements Ap.e_2 {
  private final FileManagerModule2 module;

  private final Qr.a_2 managerProvider;

  public SettingsManagerFactory(
      FileManagerModule2 module, Qr.a_2 managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  public static SettingsManagerFactory create(
      FileManagerModule2 module, Qr.a_2 managerProvider) {
    return new SettingsManagerFactory(module, managerProvider);
  }

  public static AppComponent provideSettings(
      FileManagerModule2 instance,
      PreferenceSettingsManager settings) {
    return (AppComponent) Ap.h_2.d(instance.createPreferences(settings));
  }

  @Override
  public AppComponent get() {
    // The provider's value is cast to PreferenceSettingsManager, so a provider of another type
    // throws ClassCastException here.
    return provideSettings(module, (PreferenceSettingsManager) managerProvider.get());
  }
}
