/*
 * Dagger factory for FolderPickerLauncher. Each call to get casts the provider's value to
 * SettingsListener and builds a new launcher from it. create wraps a provider, and
 * newFolderPickerLauncher builds a launcher directly from a listener.
 */
package app.folders;

import app.errors.SettingsListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderPickerLauncherFactory implements Factory {
    private final Provider provider;

    public FolderPickerLauncherFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public FolderPickerLauncher get() {
        return newFolderPickerLauncher((SettingsListener) provider.get());
    }

    public static FolderPickerLauncherFactory create(Provider provider) {
        return new FolderPickerLauncherFactory(provider);
    }

    public static FolderPickerLauncher newFolderPickerLauncher(SettingsListener settingsListener) {
        return new FolderPickerLauncher(settingsListener);
    }

}
