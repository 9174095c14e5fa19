/*
 * Exposes the PausingUploaderFactory interface to Dagger. get() takes a PausingUploaderFactoryImpl
 * from factoryProvider and hands it to UploadModule.providePausingUploaderFactory through the
 * static helper. The helper is public and static so that code already holding an implementation
 * can use it without a factory instance.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.bll.pause_uploading.factory.PausingUploaderFactory;
import com.belnonex.evmelix.api.bll.pause_uploading.factory.PausingUploaderFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadModule_ProvidePausingUploaderFactoryFactory implements Factory<PausingUploaderFactory> {
    private final UploadModule module;
    /**
     * The implementation is requested only inside get(), not when this object is constructed.
     */
    private final Provider<PausingUploaderFactoryImpl> factoryProvider;

    public UploadModule_ProvidePausingUploaderFactoryFactory(UploadModule module,
        Provider<PausingUploaderFactoryImpl> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public PausingUploaderFactory get() {
        return providePausingUploaderFactory(module, factoryProvider.get());
    }

    public static UploadModule_ProvidePausingUploaderFactoryFactory create(UploadModule module,
        Provider<PausingUploaderFactoryImpl> factoryProvider) {
        return new UploadModule_ProvidePausingUploaderFactoryFactory(module, factoryProvider);
    }

    public static PausingUploaderFactory providePausingUploaderFactory(UploadModule instance,
        PausingUploaderFactoryImpl factory) {
        // A null result from the module method fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePausingUploaderFactory(factory));
    }
}
