/*
 * Injection factory that builds a new EncryptionImportPrompt on each get() from three raw
 * providers, casting each value to the constructor parameter in the same position. The names do
 * not match the types: clientProvider supplies the EncryptionFeatureAvailability, settingsProvider
 * the EncryptionManager and managerProvider the PreferenceSettingsManager.
 */
package app.encryption4;

import factories.InstanceFactory;

import app.crypto.EncryptionManager;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import availability.EncryptionFeatureAvailability;

public final class SettingsPresenterFactory implements InstanceFactory {
    private final javax.inject.Provider clientProvider;

    private final javax.inject.Provider settingsProvider;

    private final javax.inject.Provider managerProvider;


    public SettingsPresenterFactory(javax.inject.Provider clientProvider, javax.inject.Provider settingsProvider, javax.inject.Provider managerProvider) {
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
        this.managerProvider = managerProvider;
    }

    public static SettingsPresenterFactory create(javax.inject.Provider clientProvider, javax.inject.Provider settingsProvider, javax.inject.Provider managerProvider) {
        return new SettingsPresenterFactory(clientProvider, settingsProvider, managerProvider);
    }

    public static EncryptionImportPrompt newInstance(EncryptionFeatureAvailability encryptionFeatureAvailability, EncryptionManager encryptionManager, PreferenceSettingsManager preferenceSettingsManager) {
        return new EncryptionImportPrompt(encryptionFeatureAvailability, encryptionManager, preferenceSettingsManager);
    }

    @Override
    public EncryptionImportPrompt get() {
        // Unchecked casts, since the providers are raw; a provider of the wrong type throws
        // ClassCastException at this point rather than at compile time.
        return newInstance((EncryptionFeatureAvailability) clientProvider.get(), (EncryptionManager) settingsProvider.get(), (PreferenceSettingsManager) managerProvider.get());
    }
}
