/*
 * Binds the UploadFactory interface for Dagger. Each get() resolves an UploadFactoryImpl and lets
 * UploadModule.provideUploadFactory return it as the interface type. create() and the constructor
 * take the same two arguments and differ only in call style.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.bll.upload_factory.UploadFactory;
import com.belnonex.evmelix.bll.upload_factory.UploadFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadModule_ProvideUploadFactoryFactory implements Factory<UploadFactory> {
    private final UploadModule module;
    private final Provider<UploadFactoryImpl> factoryProvider;

    public UploadModule_ProvideUploadFactoryFactory(UploadModule module, Provider<UploadFactoryImpl> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public UploadFactory get() {
        // The implementation is looked up on every call, and this class adds no caching.
        return provideUploadFactory(module, factoryProvider.get());
    }

    public static UploadModule_ProvideUploadFactoryFactory create(UploadModule module,
        Provider<UploadFactoryImpl> factoryProvider) {
        return new UploadModule_ProvideUploadFactoryFactory(module, factoryProvider);
    }

    public static UploadFactory provideUploadFactory(UploadModule instance, UploadFactoryImpl factory) {
        // Rejects a null return from the module with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideUploadFactory(factory));
    }
}
