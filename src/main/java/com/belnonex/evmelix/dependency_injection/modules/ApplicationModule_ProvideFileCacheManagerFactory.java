/*
 * Builds a FileCacheManager from a CacheManager, an EncryptionManager and a Logger. Each get()
 * call resolves all three providers and passes them, with the module, to the static
 * provideFileCacheManager, which delegates to ApplicationModule and rejects null. Fields and
 * constructor parameters are listed in different orders, so argument positions, not declaration
 * order, decide what reaches the module.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.manager.EncryptionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFileCacheManagerFactory implements Factory<FileCacheManager> {

    private final ApplicationModule module;

    /**
     * Declared first but supplied last in the constructor and every method signature.
     */
    private final Provider<Logger> loggerProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<EncryptionManager> encryptionManagerProvider;

    /**
     * Parameter order is cache manager, encryption manager, logger; create and any caller must
     * pass providers in this order, since each is stored by name below regardless of field layout.
     */
    public ApplicationModule_ProvideFileCacheManagerFactory(final ApplicationModule aModule,
                                                            final Provider<CacheManager> aCacheManagerProvider,
                                                            final Provider<EncryptionManager> aEncryptionManagerProvider,
                                                            final Provider<Logger> aLoggerProvider) {
        module = aModule;
        loggerProvider = aLoggerProvider;
        cacheManagerProvider = aCacheManagerProvider;
        encryptionManagerProvider = aEncryptionManagerProvider;
    }

    @Override
    public FileCacheManager get() {
        // Providers are queried left to right: cache, then encryption, then logger. This matches
        // the module method's parameter order.
        return provideFileCacheManager(module, cacheManagerProvider.get(), encryptionManagerProvider.get(), loggerProvider.get());
    }

    public static ApplicationModule_ProvideFileCacheManagerFactory create(final ApplicationModule aModule,
                                                                          final Provider<CacheManager> aCacheManagerProvider,
                                                                          final Provider<EncryptionManager> aEncryptionManagerProvider,
                                                                          final Provider<Logger> aLoggerProvider) {
        return new ApplicationModule_ProvideFileCacheManagerFactory(aModule, aCacheManagerProvider, aEncryptionManagerProvider, aLoggerProvider);
    }

    public static FileCacheManager provideFileCacheManager(final ApplicationModule aModule,
                                                           final CacheManager aCacheManager,
                                                           final EncryptionManager aEncryptionManager,
                                                           final Logger aLogger) {
        // A null from the module causes checkNotNullFromProvides to throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(aModule.provideFileCacheManager(aCacheManager, aEncryptionManager, aLogger));
    }
}
