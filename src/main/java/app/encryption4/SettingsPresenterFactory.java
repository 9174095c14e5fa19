package app.encryption4;

import factories.InstanceFactory;

import app.crypto.EncryptionManager;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import availability.EncryptionFeatureAvailability;

/**
 * Provider-backed factory; each get() builds a new EncryptionImportPrompt.
 */
public final class SettingsPresenterFactory implements InstanceFactory {
    private final providers.InstanceSource clientProvider;

    private final providers.InstanceSource settingsProvider;

    private final providers.InstanceSource managerProvider;


    public SettingsPresenterFactory(providers.InstanceSource clientProvider, providers.InstanceSource settingsProvider, providers.InstanceSource managerProvider) {
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
        this.managerProvider = managerProvider;
    }

    public static SettingsPresenterFactory create(providers.InstanceSource clientProvider, providers.InstanceSource settingsProvider, providers.InstanceSource managerProvider) {
        return new SettingsPresenterFactory(clientProvider, settingsProvider, managerProvider);
    }

    public static EncryptionImportPrompt newInstance(EncryptionFeatureAvailability encryptionFeatureAvailability, EncryptionManager encryptionManager, PreferenceSettingsManager preferenceSettingsManager) {
        return new EncryptionImportPrompt(encryptionFeatureAvailability, encryptionManager, preferenceSettingsManager);
    }

    /**
     * Casts depend on the providers being passed in constructor order; a mismatch fails with
     * ClassCastException.
     */
    @Override
    public EncryptionImportPrompt get() {
        return newInstance((EncryptionFeatureAvailability) clientProvider.get(), (EncryptionManager) settingsProvider.get(), (PreferenceSettingsManager) managerProvider.get());
    }
}
