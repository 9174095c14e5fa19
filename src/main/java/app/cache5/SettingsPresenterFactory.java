package app.cache5;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.crypto.FileProcessingManager;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import settings.keys.KeyNames;

/**
 * Provider that builds a new FileCacheCleaner on every get() call.
 */
public final class SettingsPresenterFactory implements Factory {
    private final Provider clientProvider;

    private final Provider settingsManagerProvider;

    private final Provider configProvider;

    public SettingsPresenterFactory(Provider clientProvider,
            Provider settingsManagerProvider, Provider configProvider) {
        this.clientProvider = clientProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.configProvider = configProvider;
    }

    public static SettingsPresenterFactory create(Provider clientProvider,
            Provider settingsManagerProvider, Provider configProvider) {
        return new SettingsPresenterFactory(clientProvider, settingsManagerProvider, configProvider);
    }

    /**
     * Builds directly from resolved dependencies without going through the providers.
     */
    public static FileCacheCleaner newInstance(KeyNames keyNames,
            PreferenceSettingsManager settingsManager, FileProcessingManager fileProcessingManager) {
        return new FileCacheCleaner(keyNames, settingsManager, fileProcessingManager);
    }

    @Override
    public FileCacheCleaner get() {
        // Field names differ from the types they yield; the casts decide which provider feeds
        // which argument.
        return newInstance((KeyNames) clientProvider.get(), (PreferenceSettingsManager) settingsManagerProvider.get(), (FileProcessingManager) configProvider.get());
    }
}
