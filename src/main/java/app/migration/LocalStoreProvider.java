package app.migration;

import app.crypto.EncryptionManager;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import feature.EncryptionFeatureAvailability;

/**
 * Builds a new EncryptionKeyInitializer on every get() from the three suppliers.
 */
public final class LocalStoreProvider implements Ap.e_2 {
    private final Qr.a_2 account;
    private final Qr.a_2 config;
    private final Qr.a_2 preferences;

    public LocalStoreProvider(Qr.a_2 account, Qr.a_2 config,
                              Qr.a_2 preferences) {
        this.account = account;
        this.config = config;
        this.preferences = preferences;
    }

    public static LocalStoreProvider of(Qr.a_2 account, Qr.a_2 config,
                                        Qr.a_2 preferences) {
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
