/*
 * Provides UploadJobFactory by resolving a DefaultUploadJobFactory and passing it to
 * UploadModule.provideUploadJobFactory. The Provider is held instead of the instance, so the
 * default factory is obtained only when get() runs.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.bll.DefaultUploadJobFactory;
import com.belnonex.evmelix.bll.UploadJobFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadModule_ProvideUploadJobFactoryFactory implements Factory<UploadJobFactory> {
    private final UploadModule module;
    private final Provider<DefaultUploadJobFactory> factoryProvider;

    public UploadModule_ProvideUploadJobFactoryFactory(UploadModule module,
        Provider<DefaultUploadJobFactory> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public UploadJobFactory get() {
        // Calling get() twice calls the provider and the module twice; this class keeps nothing
        // between calls.
        return provideUploadJobFactory(module, factoryProvider.get());
    }

    public static UploadModule_ProvideUploadJobFactoryFactory create(UploadModule module,
        Provider<DefaultUploadJobFactory> factoryProvider) {
        return new UploadModule_ProvideUploadJobFactoryFactory(module, factoryProvider);
    }

    public static UploadJobFactory provideUploadJobFactory(UploadModule instance,
        DefaultUploadJobFactory factory) {
        // A null return from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideUploadJobFactory(factory));
    }
}
