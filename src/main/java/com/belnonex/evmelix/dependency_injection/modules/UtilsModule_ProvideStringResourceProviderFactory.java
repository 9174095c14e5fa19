/*
 * Lets the graph hand out the StringResourceProvider interface while UtilsModule receives the
 * concrete StringResourceProviderImpl. get() first pulls an implementation from the injected
 * provider, then passes it through the static provideStringResourceProvider, which calls the
 * module and rejects a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.bll.resource_provider.StringResourceProvider;
import com.belnonex.evmelix.bll.resource_provider.StringResourceProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideStringResourceProviderFactory implements Factory<StringResourceProvider> {
    private final UtilsModule module;
    /**
     * Held as a Provider rather than an instance, so the implementation is resolved on each get()
     * and not when this factory is built.
     */
    private final Provider<StringResourceProviderImpl> stringResourceProvider;


    public UtilsModule_ProvideStringResourceProviderFactory(UtilsModule module,
                                                            Provider<StringResourceProviderImpl> stringResourceProvider) {
        this.module = module;
        this.stringResourceProvider = stringResourceProvider;
    }


    @Override
    public StringResourceProvider get() {
        // The implementation is fetched before the module method runs, so a failure while building
        // it surfaces here and the module method is never reached.
        StringResourceProvider result = provideStringResourceProvider(module, stringResourceProvider.get());
        return result;
    }

    public static UtilsModule_ProvideStringResourceProviderFactory create(UtilsModule module,
                                                                          Provider<StringResourceProviderImpl> stringResourceProvider) {
        return new UtilsModule_ProvideStringResourceProviderFactory(module, stringResourceProvider);
    }

    /**
     * Can be called directly with an already-built implementation, skipping the provider.
     */
    public static StringResourceProvider provideStringResourceProvider(UtilsModule instance,
                                                                       StringResourceProviderImpl stringResourceProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideStringResourceProvider(stringResourceProvider));
    }
}
