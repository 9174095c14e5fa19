/*
 * Dagger Factory that builds a FileCacheStructureFactory from a path provider and a
 * PreferenceSettingsManager provider. create stores the two Providers. Each get call pulls a
 * current value from both and passes them to newInstance, which constructs a new
 * FileCacheStructureFactory every time, so nothing is cached here.
 */
package com.belnonex.evmelix.manager;

import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileCacheStructureFactory_Factory implements Factory<FileCacheStructureFactory> {
    private final Provider<EvmelixPathProvider> pathProvider;

    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

    public FileCacheStructureFactory_Factory(
            Provider<EvmelixPathProvider> pathProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
        this.pathProvider = pathProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    }

    @Override
    public FileCacheStructureFactory get() {
        return newInstance(pathProvider.get(), preferenceSettingsManagerProvider.get());
    }

    public static FileCacheStructureFactory_Factory create(
            Provider<EvmelixPathProvider> pathProvider,
            Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
        return new FileCacheStructureFactory_Factory(pathProvider, preferenceSettingsManagerProvider);
    }

    /**
     * Static entry point for callers that already hold both dependencies and need no Providers.
     */
    public static FileCacheStructureFactory newInstance(
            EvmelixPathProvider pathProvider, PreferenceSettingsManager preferenceSettingsManager) {
        return new FileCacheStructureFactory(pathProvider, preferenceSettingsManager);
    }
}
