/*
 * Supplies a FolderIndexRepository that ApplicationModule makes from a PathProvider. get()
 * resolves the PathProvider and routes through the static provideFolderIndexRepository, which
 * rejects a null module result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.provider.interfaces.PathProvider;
import com.belnonex.evmelix.manager.cache_index.FolderIndexRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFolderIndexRepositoryFactory implements Factory<FolderIndexRepository> {

    private final ApplicationModule module;
    /**
     * A javax.inject Provider of PathProvider, not a PathProvider itself; calling get() on it
     * yields the PathProvider passed to the module.
     */
    private final Provider<PathProvider> pathProvider;

    public ApplicationModule_ProvideFolderIndexRepositoryFactory(final ApplicationModule aModule,
                                                                 final Provider<PathProvider> aPathProvider) {
        module = aModule;
        pathProvider = aPathProvider;
    }

    @Override
    public FolderIndexRepository get() {
        // Each call asks the module afresh; this class itself holds no repository between calls.
        return provideFolderIndexRepository(module, pathProvider.get());
    }

    public static ApplicationModule_ProvideFolderIndexRepositoryFactory create(final ApplicationModule aModule,
                                                                               final Provider<PathProvider> aPathProvider) {
        return new ApplicationModule_ProvideFolderIndexRepositoryFactory(aModule, aPathProvider);
    }

    public static FolderIndexRepository provideFolderIndexRepository(final ApplicationModule aModule,
                                                                     final PathProvider aPathProvider) {
        // A null return from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(aModule.provideFolderIndexRepository(aPathProvider));
    }
}
