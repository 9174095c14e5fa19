/*
 * Adapts UtilsModule.providerApplicationNameProvider into a Factory<ApplicationNameProvider>. The
 * method is named providerApplicationNameProvider, unlike the provide methods on the other
 * factories. With no dependencies, get() only forwards to the static method.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.utils.ApplicationNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProviderApplicationNameProviderFactory implements Factory<ApplicationNameProvider> {
    private final UtilsModule module;


    public UtilsModule_ProviderApplicationNameProviderFactory(UtilsModule module) {
        this.module = module;
    }


    @Override
    public ApplicationNameProvider get() {
        ApplicationNameProvider result = providerApplicationNameProvider(module);
        return result;
    }

    public static UtilsModule_ProviderApplicationNameProviderFactory create(UtilsModule module) {
        return new UtilsModule_ProviderApplicationNameProviderFactory(module);
    }

    /**
     * Callers that already hold a module can use this directly, and a null from the module raises
     * an exception.
     */
    public static ApplicationNameProvider providerApplicationNameProvider(UtilsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providerApplicationNameProvider());
    }
}
