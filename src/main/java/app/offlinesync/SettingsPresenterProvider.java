/*
 * Dagger factory that builds a FileInfoSeeder from a PathProvider, a PreferenceSettingsManager and
 * a RemoteResourceService. Each dependency is resolved only when get() runs, and each call yields
 * a fresh seeder, so any sharing must be arranged by the caller.
 */
package app.offlinesync;

import dagger.internal.Factory;

import app.remote.api.RemoteResourceService;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import settings.keys.PathProvider;

public final class SettingsPresenterProvider implements Factory<FileInfoSeeder> {
    private final javax.inject.Provider<PathProvider> pathProviderProvider;
    private final javax.inject.Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;
    /**
     * Supplies the RemoteResourceService that becomes the seeder's third constructor argument.
     */
    private final javax.inject.Provider<RemoteResourceService> localFileInfoSourceProvider;

    /**
     * Stores providers only; nothing is resolved here.
     */
    public SettingsPresenterProvider(javax.inject.Provider<PathProvider> pathProviderProvider, javax.inject.Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider, javax.inject.Provider<RemoteResourceService> localFileInfoSourceProvider) {
        this.pathProviderProvider = pathProviderProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
        this.localFileInfoSourceProvider = localFileInfoSourceProvider;
    }

    public static SettingsPresenterProvider create(javax.inject.Provider<PathProvider> pathProviderProvider, javax.inject.Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider, javax.inject.Provider<RemoteResourceService> localFileInfoSourceProvider) {
        return new SettingsPresenterProvider(pathProviderProvider, preferenceSettingsManagerProvider, localFileInfoSourceProvider);
    }

    /**
     * Builds a seeder straight from resolved objects, in the seeder constructor's argument order.
     */
    public static FileInfoSeeder createPresenter(PathProvider pathProvider, PreferenceSettingsManager preferenceSettingsManager, RemoteResourceService remoteResourceService) {
        return new FileInfoSeeder(pathProvider, preferenceSettingsManager, remoteResourceService);
    }

    /**
     * Creates a new FileInfoSeeder on every call, resolving all three providers again each time.
     */
    @Override
    public FileInfoSeeder get() {
        return createPresenter(this.pathProviderProvider.get(), this.preferenceSettingsManagerProvider.get(), this.localFileInfoSourceProvider.get());
    }
}
