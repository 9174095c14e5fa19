/*
 * Supplies FileCacheCleaner instances through Dagger's Factory contract. The constructor and
 * create() only store three providers, so nothing is resolved until get() runs. Each get() call
 * pulls a KeyNames, a PreferenceSettingsManager and a FileProcessingManager from those providers
 * and passes them to newInstance, which calls the FileCacheCleaner constructor. newInstance can
 * also be called directly with arguments that are already built.
 */
package app.cache5;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.crypto.FileProcessingManager;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import settings.keys.KeyNames;

public final class SettingsPresenterFactory implements Factory {
    private final Provider keyNamesProvider;

    private final Provider settingsManagerProvider;

    private final Provider fileProcessingManagerProvider;

    public SettingsPresenterFactory(Provider keyNamesProvider,
            Provider settingsManagerProvider, Provider fileProcessingManagerProvider) {
        this.keyNamesProvider = keyNamesProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.fileProcessingManagerProvider = fileProcessingManagerProvider;
    }

    public static SettingsPresenterFactory create(Provider keyNamesProvider,
            Provider settingsManagerProvider, Provider fileProcessingManagerProvider) {
        return new SettingsPresenterFactory(keyNamesProvider, settingsManagerProvider, fileProcessingManagerProvider);
    }

    public static FileCacheCleaner newInstance(KeyNames keyNames,
            PreferenceSettingsManager settingsManager, FileProcessingManager fileProcessingManager) {
        return new FileCacheCleaner(keyNames, settingsManager, fileProcessingManager);
    }

    @Override
    public FileCacheCleaner get() {
        // The providers are raw, so each value they return is cast. A provider that yields another
        // type throws ClassCastException here. Each call asks all three providers again, in
        // argument order, and returns a new FileCacheCleaner.
        return newInstance((KeyNames) keyNamesProvider.get(), (PreferenceSettingsManager) settingsManagerProvider.get(), (FileProcessingManager) fileProcessingManagerProvider.get());
    }
}
