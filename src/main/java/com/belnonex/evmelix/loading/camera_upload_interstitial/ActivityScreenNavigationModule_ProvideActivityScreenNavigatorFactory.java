/*
 * Dagger Factory for the module's ActivityScreenNavigator binding. Each get() takes a fresh
 * PreferenceSettingsManager from its provider and passes it, with the module instance, to the
 * static provide method, which calls the module and rejects a null result. The factory caches
 * nothing, and the module method constructs a new navigator, so each get() here yields a new
 * object.
 */
package com.belnonex.evmelix.loading.camera_upload_interstitial;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityScreenNavigationModule_ProvideActivityScreenNavigatorFactory implements Factory<ActivityScreenNavigator> {
  private final ActivityScreenNavigationModule module;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public ActivityScreenNavigationModule_ProvideActivityScreenNavigatorFactory(
      ActivityScreenNavigationModule module,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.module = module;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  @Override
  public ActivityScreenNavigator get() {
    // The provider is asked again on every call rather than once in the constructor.
    return provideActivityScreenNavigator(module, preferenceSettingsManagerProvider.get());
  }

  public static ActivityScreenNavigationModule_ProvideActivityScreenNavigatorFactory create(
      ActivityScreenNavigationModule module,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new ActivityScreenNavigationModule_ProvideActivityScreenNavigatorFactory(module, preferenceSettingsManagerProvider);
  }

  public static ActivityScreenNavigator provideActivityScreenNavigator(
      ActivityScreenNavigationModule instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because the
    // binding carries no @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityScreenNavigator(preferenceSettingsManager));
  }
}
