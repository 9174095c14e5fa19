package app.offlinesync;

import Ap.e_2;

import app.remote.api.RemoteResourceService;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import settings.keys.PathProvider;

/**
 * Builds a new FileInfoSeeder on every get() call, reading each dependency from its provider at
 * that moment and never caching.
 */
public final class SettingsPresenterProvider implements e_2<FileInfoSeeder> {
    private final Qr.a_2<PathProvider> serviceProvider;
    private final Qr.a_2<PreferenceSettingsManager> managerProvider;
    private final Qr.a_2<RemoteResourceService> clientProvider;

    /**
     * Each provider is only stored here; nothing is resolved until get() is called.
     */
    public SettingsPresenterProvider(Qr.a_2<PathProvider> provider, Qr.a_2<PreferenceSettingsManager> provider2, Qr.a_2<RemoteResourceService> provider3) {
        this.serviceProvider = provider;
        this.managerProvider = provider2;
        this.clientProvider = provider3;
    }

    public static SettingsPresenterProvider create(Qr.a_2<PathProvider> provider, Qr.a_2<PreferenceSettingsManager> provider2, Qr.a_2<RemoteResourceService> provider3) {
        return new SettingsPresenterProvider(provider, provider2, provider3);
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
        return createPresenter((PathProvider) this.serviceProvider.get(), (PreferenceSettingsManager) this.managerProvider.get(), (RemoteResourceService) this.clientProvider.get());
    }
}
