package app.cache5;

import app.crypto.FileProcessingManager;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import settings.keys.KeyNames;

/**
 * Provider that builds a new FileCacheCleaner on every get() call.
 */
public final class SettingsPresenterFactory implements Ap.e_2 {
    private final Qr.a_2 clientProvider;

    private final Qr.a_2 settingsManagerProvider;

    private final Qr.a_2 configProvider;

    public SettingsPresenterFactory(Qr.a_2 clientProvider,
            Qr.a_2 settingsManagerProvider, Qr.a_2 configProvider) {
        this.clientProvider = clientProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.configProvider = configProvider;
    }

    public static SettingsPresenterFactory create(Qr.a_2 clientProvider,
            Qr.a_2 settingsManagerProvider, Qr.a_2 configProvider) {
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
