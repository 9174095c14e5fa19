/*
 * Supplies a TempDirectoryCleaner built by ApplicationModule from a CacheManager. The CacheManager
 * is taken from its provider only when get runs, and the static helper guards against a null
 * cleaner.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.manager.temp_directory_cleaner.TempDirectoryCleaner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTempDirectoryCleanerFactory implements Factory<TempDirectoryCleaner> {
    private final ApplicationModule module;

    /**
     * Typed on the CacheManager interface, so the cleaner receives whichever implementation is
     * bound to it.
     */
    private final Provider<CacheManager> cacheManagerProvider;

    public ApplicationModule_ProvideTempDirectoryCleanerFactory(ApplicationModule module, Provider<CacheManager> cacheManagerProvider) {
        this.module = module;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public TempDirectoryCleaner get() {
        // A new CacheManager lookup happens on each call, and the module is asked for a cleaner
        // each time.
        return provideTempDirectoryCleaner(module, cacheManagerProvider.get());
    }

    public static ApplicationModule_ProvideTempDirectoryCleanerFactory create(ApplicationModule module, Provider<CacheManager> cacheManagerProvider) {
        return new ApplicationModule_ProvideTempDirectoryCleanerFactory(module, cacheManagerProvider);
    }

    public static TempDirectoryCleaner provideTempDirectoryCleaner(ApplicationModule instance, CacheManager cacheManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideTempDirectoryCleaner(cacheManager));
    }
}
