/*
 * Turns a Context into an EvmelixPathProvider by passing it to
 * UtilsModule.provideEvmeLixPathProvider, which runs a PathProviderFactory on it.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a EvmelixPathProvider from the Context. This is unscoped, so every get() makes a new one.
 */
public final class UtilsModule_ProvideEvmeLixPathProviderFactory implements Factory<EvmelixPathProvider> {
    private final UtilsModule module;
    /**
     * The Context is resolved only inside get(), so it does not have to be available when this
     * factory is constructed.
     */
    private final Provider<Context> contextProvider;

    public UtilsModule_ProvideEvmeLixPathProviderFactory(UtilsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public EvmelixPathProvider get() {
        // The module's providePathProvider takes an EvmelixPathProvider, so PathProvider values
        // also come from this module method.
        return provideEvmeLixPathProvider(module, contextProvider.get());
    }

    public static UtilsModule_ProvideEvmeLixPathProviderFactory create(UtilsModule module,
        Provider<Context> contextProvider) {
        return new UtilsModule_ProvideEvmeLixPathProviderFactory(module, contextProvider);
    }

    public static EvmelixPathProvider provideEvmeLixPathProvider(UtilsModule instance, Context context) {
        // If PathProviderFactory.create() returns null, the check here throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideEvmeLixPathProvider(context));
    }
}
