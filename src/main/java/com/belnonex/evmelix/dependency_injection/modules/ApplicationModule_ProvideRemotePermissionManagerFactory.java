/*
 * Assembles a RemotePermissionManager from four dependencies, each supplied through its own
 * Provider: an EvmelixPathProvider, an ApiClientWrapper, a PidRepository and a
 * PreferenceSettingsManager. The constructor and create only hold these providers. get resolves
 * all four and passes them to ApplicationModule's method through the static helper, which also
 * rejects a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.manager.permission.RemotePermissionManager;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRemotePermissionManagerFactory implements Factory<RemotePermissionManager> {
    private final ApplicationModule module;

    private final Provider<EvmelixPathProvider> evmelixPathProvider;

    private final Provider<ApiClientWrapper> defaultApiClientWrapperProvider;

    private final Provider<PidRepository> pidRepositoryProvider;

    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

    /**
     * Parameter order must match create and the static helper. Each provider type here is
     * distinct, so a mix-up would fail to compile rather than silently swap values.
     */
    public ApplicationModule_ProvideRemotePermissionManagerFactory(ApplicationModule module, Provider<EvmelixPathProvider> evmelixPathProvider, Provider<ApiClientWrapper> defaultApiClientWrapperProvider, Provider<PidRepository> pidRepositoryProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
        this.module = module;
        this.evmelixPathProvider = evmelixPathProvider;
        this.defaultApiClientWrapperProvider = defaultApiClientWrapperProvider;
        this.pidRepositoryProvider = pidRepositoryProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    }

    @Override
    public RemotePermissionManager get() {
        // All four providers are resolved on every call, in argument order from path provider to
        // settings manager. If any provider throws, the module method is never reached.
        return provideRemotePermissionManager(module, evmelixPathProvider.get(), defaultApiClientWrapperProvider.get(), pidRepositoryProvider.get(), preferenceSettingsManagerProvider.get());
    }

    public static ApplicationModule_ProvideRemotePermissionManagerFactory create(ApplicationModule module, Provider<EvmelixPathProvider> evmelixPathProvider, Provider<ApiClientWrapper> defaultApiClientWrapperProvider, Provider<PidRepository> pidRepositoryProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
        // Returns a fresh factory on every call; nothing is shared between factories built this
        // way.
        return new ApplicationModule_ProvideRemotePermissionManagerFactory(module, evmelixPathProvider, defaultApiClientWrapperProvider, pidRepositoryProvider, preferenceSettingsManagerProvider);
    }

    public static RemotePermissionManager provideRemotePermissionManager(ApplicationModule instance, EvmelixPathProvider evmelixPathProvider, ApiClientWrapper defaultApiClientWrapper, PidRepository pidRepository, PreferenceSettingsManager preferenceSettingsManager) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideRemotePermissionManager(evmelixPathProvider, defaultApiClientWrapper, pidRepository, preferenceSettingsManager));
    }
}
