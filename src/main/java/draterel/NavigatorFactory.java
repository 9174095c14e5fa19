/*
 * Dagger-style factory that obtains a Navigator from NavigatorModule, with the settings manager
 * taken from a provider.
 */
package draterel;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;


import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

/**
 * Delegates to the module and passes the result through
 * Preconditions.checkNotNullFromProvides on every get.
 */
public final class NavigatorFactory implements Factory {
  private final NavigatorModule module;

  private final Provider settingsManagerProvider;

  public NavigatorFactory(NavigatorModule module,
      Provider settingsManagerProvider) {
    this.module = module;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static NavigatorFactory create(NavigatorModule module,
      Provider settingsManagerProvider) {
    return new NavigatorFactory(module, settingsManagerProvider);
  }

  public static Navigator provideNavigator(NavigatorModule instance,
      PreferenceSettingsManager settingsManager) {
    // checkNotNullFromProvides throws if the module returns null, so callers never get a null
    // Navigator.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(settingsManager));
  }

  @Override
  public Navigator get() {
    // Each call fetches the settings manager again and builds a new Navigator; no caching happens
    // here.
    return provideNavigator(module, (PreferenceSettingsManager) settingsManagerProvider.get());
  }
}
