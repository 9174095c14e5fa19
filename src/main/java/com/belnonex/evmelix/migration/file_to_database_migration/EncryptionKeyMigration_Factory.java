/*
 * Creates EncryptionKeyMigration objects for Dagger from three Providers: feature availability,
 * the encryption manager and preference settings. The factory only stores the providers when it is
 * made. Every get resolves each provider and passes the values in constructor order to
 * newInstance, which calls the constructor directly. Nothing is cached, so each get returns a new
 * migration object.
 */
package com.belnonex.evmelix.migration.file_to_database_migration;

import com.belnonex.evmelix.core.utils.availability.RxAvailability;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptionKeyMigration_Factory implements Factory<EncryptionKeyMigration> {
    private final Provider<RxAvailability> encryptionFeatureAvailabilityProvider;

    private final Provider<EncryptionManager> encryptionManagerProvider;

    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

    public EncryptionKeyMigration_Factory(
            Provider<RxAvailability> encryptionFeatureAvailabilityProvider,
            Provider<EncryptionManager> encryptionManagerProvider,
            Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
        this.encryptionFeatureAvailabilityProvider = encryptionFeatureAvailabilityProvider;
        this.encryptionManagerProvider = encryptionManagerProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    }

    /**
     * Resolves all three providers at call time and returns a fresh migration object each time.
     */
    @Override
    public EncryptionKeyMigration get() {
        return newInstance(encryptionFeatureAvailabilityProvider.get(), encryptionManagerProvider.get(), preferenceSettingsManagerProvider.get());
    }

    public static EncryptionKeyMigration_Factory create(
            Provider<RxAvailability> encryptionFeatureAvailabilityProvider,
            Provider<EncryptionManager> encryptionManagerProvider,
            Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
        return new EncryptionKeyMigration_Factory(encryptionFeatureAvailabilityProvider, encryptionManagerProvider, preferenceSettingsManagerProvider);
    }

    /**
     * Lets a caller that already holds the three dependencies build the migration without
     * providers; the arguments pass through unchecked.
     */
    public static EncryptionKeyMigration newInstance(RxAvailability encryptionFeatureAvailability,
            EncryptionManager encryptionManager,
            PreferenceSettingsManager preferenceSettingsManager) {
        return new EncryptionKeyMigration(encryptionFeatureAvailability, encryptionManager, preferenceSettingsManager);
    }
}
