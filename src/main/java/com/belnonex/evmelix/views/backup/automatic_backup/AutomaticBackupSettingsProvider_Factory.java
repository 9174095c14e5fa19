/*
 * Creates AutomaticBackupSettingsProvider instances for Dagger from two injected providers. It
 * resolves the factory and the preference manager only when get is called, and then passes them to
 * the package-private constructor.
 */
package com.belnonex.evmelix.views.backup.automatic_backup;

import com.syvera.automatic_backup.AutomaticBackupSettingsFactory;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutomaticBackupSettingsProvider_Factory implements Factory<AutomaticBackupSettingsProvider> {
  private final Provider<AutomaticBackupSettingsFactory> defaultAutomaticBackupSettingsFactoryProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public AutomaticBackupSettingsProvider_Factory(
      Provider<AutomaticBackupSettingsFactory> defaultAutomaticBackupSettingsFactoryProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.defaultAutomaticBackupSettingsFactoryProvider = defaultAutomaticBackupSettingsFactoryProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  /**
   * Both providers are resolved on every call, so whether the same provider instance is returned
   * depends on how Dagger scopes this binding, not on this method.
   */
  @Override
  public AutomaticBackupSettingsProvider get() {
    return newInstance(defaultAutomaticBackupSettingsFactoryProvider.get(), preferenceSettingsManagerProvider.get());
  }

  /**
   * Stores the providers without resolving them, which defers creating the dependencies until get.
   */
  public static AutomaticBackupSettingsProvider_Factory create(
      Provider<AutomaticBackupSettingsFactory> defaultAutomaticBackupSettingsFactoryProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new AutomaticBackupSettingsProvider_Factory(defaultAutomaticBackupSettingsFactoryProvider, preferenceSettingsManagerProvider);
  }

  /**
   * Constructs the provider directly from ready dependencies, bypassing the Provider indirection.
   */
  public static AutomaticBackupSettingsProvider newInstance(
      AutomaticBackupSettingsFactory defaultAutomaticBackupSettingsFactory,
      PreferenceSettingsManager preferenceSettingsManager) {
    return new AutomaticBackupSettingsProvider(defaultAutomaticBackupSettingsFactory, preferenceSettingsManager);
  }
}
