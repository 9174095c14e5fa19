/*
 * Dagger factory that supplies an AppComponent by passing the PreferenceSettingsManager from its
 * provider to FileManagerModule2.createPreferences on each get(). A null result from the module
 * throws a NullPointerException, and nothing is cached between calls.
 */
package app.di4;

import app.component.AppComponent;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsManagerFactory implements Factory {
  private final FileManagerModule2 module;

  private final Provider managerProvider;

  public SettingsManagerFactory(
      FileManagerModule2 module, Provider managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  public static SettingsManagerFactory create(
      FileManagerModule2 module, Provider managerProvider) {
    return new SettingsManagerFactory(module, managerProvider);
  }

  public static AppComponent provideSettings(
      FileManagerModule2 instance,
      PreferenceSettingsManager settings) {
    return (AppComponent) Preconditions.checkNotNullFromProvides(instance.createPreferences(settings));
  }

  @Override
  public AppComponent get() {
    return provideSettings(module, (PreferenceSettingsManager) managerProvider.get());
  }
}
