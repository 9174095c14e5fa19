package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.provider.interfaces.PathProvider;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the PathProvider interface to whatever the module builds from a EvmelixPathProvider.
 * ViewModule also requests EvmelixPathProvider directly.
 */
public final class UtilsModule_ProvidePathProviderFactory implements Factory<PathProvider> {
    private final UtilsModule module;
    private final Provider<EvmelixPathProvider> evmelixPathProvider;


    public UtilsModule_ProvidePathProviderFactory(UtilsModule module, Provider<EvmelixPathProvider> evmelixPathProvider) {
        this.module = module;
        this.evmelixPathProvider = evmelixPathProvider;
    }


    @Override
    public PathProvider get() {
        // Fetches a EvmelixPathProvider from its provider on every call and only then invokes the
        // module method.
        PathProvider result = providePathProvider(module, evmelixPathProvider.get());
        return result;
    }

    public static UtilsModule_ProvidePathProviderFactory create(UtilsModule module, Provider<EvmelixPathProvider> evmelixPathProvider) {
        return new UtilsModule_ProvidePathProviderFactory(module, evmelixPathProvider);
    }

    /**
     * Static entry point that takes an already-resolved EvmelixPathProvider rather than a
     * Provider.
     */
    public static PathProvider providePathProvider(UtilsModule instance, EvmelixPathProvider evmelixPathProvider) {
        // A null result is rejected here with an exception instead of reaching the injection site.
        return Preconditions.checkNotNullFromProvides(instance.providePathProvider(evmelixPathProvider));
    }
}
