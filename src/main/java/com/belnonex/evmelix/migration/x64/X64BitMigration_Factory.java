/*
 * Dagger factory that builds an X64BitMigration from an RxAvailability, an EncryptionManager and a
 * PreferenceSettingsManager. get resolves all three providers on each call and passes them to
 * newInstance, so each call constructs a new migration object. create only wraps the providers,
 * and newInstance serves callers that already hold the dependencies.
 */
package com.belnonex.evmelix.migration.x64;

import com.belnonex.evmelix.core.utils.availability.RxAvailability;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class X64BitMigration_Factory implements Factory<X64BitMigration> {
  /**
   * Supplies the RxAvailability that the migration receives as its encryption feature
   * availability.
   */
  private final Provider<RxAvailability> encryptionFeatureAvailabilityProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * Stores the providers without calling them, so building the factory creates none of the
   * dependencies.
   */
  public X64BitMigration_Factory(
      Provider<RxAvailability> encryptionFeatureAvailabilityProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.encryptionFeatureAvailabilityProvider = encryptionFeatureAvailabilityProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  @Override
  public X64BitMigration get() {
    // Each call fetches all three dependencies again from their providers, in constructor order.
    return newInstance(encryptionFeatureAvailabilityProvider.get(), encryptionManagerProvider.get(), preferenceSettingsManagerProvider.get());
  }

  public static X64BitMigration_Factory create(
      Provider<RxAvailability> encryptionFeatureAvailabilityProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new X64BitMigration_Factory(encryptionFeatureAvailabilityProvider, encryptionManagerProvider, preferenceSettingsManagerProvider);
  }

  public static X64BitMigration newInstance(RxAvailability encryptionFeatureAvailability,
      EncryptionManager encryptionManager,
      PreferenceSettingsManager preferenceSettingsManager) {
    return new X64BitMigration(encryptionFeatureAvailability, encryptionManager, preferenceSettingsManager);
  }
}
