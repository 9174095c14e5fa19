/*
 * Supplies a CipherWrapper by passing the Context from contextProvider to
 * ApplicationModule.provideCipherWrapper. get() defers to the static provideCipherWrapper, which
 * rejects a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import crypto.cipher.CipherWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the CipherWrapper built from a Context; AppComponent.getFiProvider() hands it out.
 */
public final class ApplicationModule_ProvideCipherWrapperFactory implements Factory<CipherWrapper> {
    private final ApplicationModule module;

    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvideCipherWrapperFactory(ApplicationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public CipherWrapper get() {
        // The Context is fetched from its provider on each get(), not when the factory is built.
        return provideCipherWrapper(module, contextProvider.get());
    }

    public static ApplicationModule_ProvideCipherWrapperFactory create(ApplicationModule module, Provider<Context> contextProvider) {
        return new ApplicationModule_ProvideCipherWrapperFactory(module, contextProvider);
    }

    public static CipherWrapper provideCipherWrapper(ApplicationModule instance, Context context) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so no caller receives null from here.
        return Preconditions.checkNotNullFromProvides(instance.provideCipherWrapper(context));
    }
}
