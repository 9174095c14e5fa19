package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.provider.EvmelixPathUtilsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts UtilsModule.provideEvmelixPathUtils into a Factory, so the graph can request
 * EvmelixPathUtils while the module receives the concrete EvmelixPathUtilsImpl.
 */
public final class UtilsModule_ProvideEvmelixPathUtilsFactory implements Factory<EvmelixPathUtils> {
    private final UtilsModule module;
    private final Provider<EvmelixPathUtilsImpl> evmelixPathUtilsProvider;


    public UtilsModule_ProvideEvmelixPathUtilsFactory(UtilsModule module, Provider<EvmelixPathUtilsImpl> evmelixPathUtilsProvider) {
        this.module = module;
        this.evmelixPathUtilsProvider = evmelixPathUtilsProvider;
    }


    @Override
    public EvmelixPathUtils get() {
        // A new EvmelixPathUtilsImpl is requested from its provider on every call, before the
        // module method runs; any caching depends on how that provider is scoped.
        EvmelixPathUtils result = provideEvmelixPathUtils(module, evmelixPathUtilsProvider.get());
        return result;
    }

    public static UtilsModule_ProvideEvmelixPathUtilsFactory create(UtilsModule module, Provider<EvmelixPathUtilsImpl> evmelixPathUtilsProvider) {
        return new UtilsModule_ProvideEvmelixPathUtilsFactory(module, evmelixPathUtilsProvider);
    }

    /**
     * Static so that callers can run the module method directly, without holding a factory
     * instance.
     */
    public static EvmelixPathUtils provideEvmelixPathUtils(UtilsModule instance, EvmelixPathUtilsImpl evmelixPathUtils) {
        // A null returned by the module method is turned into an exception at this point rather
        // than passed on to the injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideEvmelixPathUtils(evmelixPathUtils));
    }
}
