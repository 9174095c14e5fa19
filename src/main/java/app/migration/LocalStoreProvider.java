package app.migration;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.crypto.EncryptionManager;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import availability.EncryptionFeatureAvailability;

/**
 * Builds a new EncryptionKeyInitializer on every get() from the three suppliers.
 */
public final class LocalStoreProvider implements Factory {
    private final Provider account;
    private final Provider config;
    private final Provider preferences;

    public LocalStoreProvider(Provider account, Provider config,
                              Provider preferences) {
        this.account = account;
        this.config = config;
        this.preferences = preferences;
    }

    public static LocalStoreProvider of(Provider account, Provider config,
                                        Provider preferences) {
        return new LocalStoreProvider(account, config, preferences);
    }

    /**
     * The parameter names do not match their types: account is the feature availability and config
     * is the EncryptionManager.
     */
    public static EncryptionKeyInitializer create(EncryptionFeatureAvailability account,
                                                  EncryptionManager config,
                                                  PreferenceSettingsManager preferences) {
        return new EncryptionKeyInitializer(account, config, preferences);
    }

    @Override
    public EncryptionKeyInitializer get() {
        return create((EncryptionFeatureAvailability) account.get(), (EncryptionManager) config.get(),
                (PreferenceSettingsManager) preferences.get());
    }
}
