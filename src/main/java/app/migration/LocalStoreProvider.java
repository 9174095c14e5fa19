/*
 * Dagger Factory that builds an EncryptionKeyInitializer from three stored providers. get() calls
 * each provider when it runs, casts the results to EncryptionFeatureAvailability,
 * EncryptionManager and PreferenceSettingsManager, and passes them to the static create. No
 * instance is cached: every get() builds a new initializer. of is a static twin of the
 * constructor, and create lets callers who already hold the three objects skip the providers.
 */
package app.migration;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.crypto.EncryptionManager;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import availability.EncryptionFeatureAvailability;

public final class LocalStoreProvider implements Factory {
    /**
     * The providers are raw, so a wrong type only shows up as a ClassCastException when get()
     * casts the value.
     */
    private final Provider encryptionFeatureAvailability;
    private final Provider encryptionManager;
    private final Provider preferences;

    public LocalStoreProvider(Provider encryptionFeatureAvailability, Provider encryptionManager,
                              Provider preferences) {
        this.encryptionFeatureAvailability = encryptionFeatureAvailability;
        this.encryptionManager = encryptionManager;
        this.preferences = preferences;
    }

    public static LocalStoreProvider of(Provider encryptionFeatureAvailability, Provider encryptionManager,
                                        Provider preferences) {
        return new LocalStoreProvider(encryptionFeatureAvailability, encryptionManager, preferences);
    }

    public static EncryptionKeyInitializer create(EncryptionFeatureAvailability encryptionFeatureAvailability,
                                                  EncryptionManager encryptionManager,
                                                  PreferenceSettingsManager preferences) {
        return new EncryptionKeyInitializer(encryptionFeatureAvailability, encryptionManager, preferences);
    }

    @Override
    public EncryptionKeyInitializer get() {
        // Calls all three providers on every invocation, in argument order.
        return create((EncryptionFeatureAvailability) encryptionFeatureAvailability.get(), (EncryptionManager) encryptionManager.get(),
                (PreferenceSettingsManager) preferences.get());
    }
}
