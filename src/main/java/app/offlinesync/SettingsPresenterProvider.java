package app.offlinesync;

import dagger.internal.Factory;

import app.remote.api.RemoteResourceService;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import settings.keys.PathProvider;

/**
 * Builds a new FileInfoSeeder on every get() call, reading each dependency from its provider at
 * that moment and never caching.
 */
public final class SettingsPresenterProvider implements Factory<FileInfoSeeder> {
    private final javax.inject.Provider<PathProvider> serviceProvider;
    private final javax.inject.Provider<PreferenceSettingsManager> managerProvider;
    private final javax.inject.Provider<RemoteResourceService> clientProvider;

    /**
     * Each provider is only stored here; nothing is resolved until get() is called.
     */
    public SettingsPresenterProvider(javax.inject.Provider<PathProvider> serviceProvider, javax.inject.Provider<PreferenceSettingsManager> managerProvider, javax.inject.Provider<RemoteResourceService> clientProvider) {
        this.serviceProvider = serviceProvider;
        this.managerProvider = managerProvider;
        this.clientProvider = clientProvider;
    }

    public static SettingsPresenterProvider create(javax.inject.Provider<PathProvider> serviceProvider, javax.inject.Provider<PreferenceSettingsManager> managerProvider, javax.inject.Provider<RemoteResourceService> clientProvider) {
        return new SettingsPresenterProvider(serviceProvider, managerProvider, clientProvider);
    }

    /**
     * Static factory so callers that already hold the three dependencies can build a seeder
     * without any providers.
     */
    public static FileInfoSeeder createPresenter(PathProvider pathProvider, PreferenceSettingsManager preferenceSettingsManager, RemoteResourceService remoteResourceService) {
        return new FileInfoSeeder(pathProvider, preferenceSettingsManager, remoteResourceService);
    }

    @Override
    public FileInfoSeeder get() {
        // A fresh instance per call; the three providers are read in constructor argument order.
        return createPresenter(this.serviceProvider.get(), this.managerProvider.get(), this.clientProvider.get());
    }
}
