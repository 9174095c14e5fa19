/*
 * Provides an Upload by fetching an UploadFactory from uploadFactoryProvider and passing it to
 * UploadModule.provideUpload. The module instance is fixed at construction and used by every call
 * to get().
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.bll.Upload;
import com.belnonex.evmelix.bll.upload_factory.UploadFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadModule_ProvideUploadFactory implements Factory<Upload> {
    private final UploadModule module;
    private final Provider<UploadFactory> uploadFactoryProvider;

    public UploadModule_ProvideUploadFactory(UploadModule module, Provider<UploadFactory> uploadFactoryProvider) {
        this.module = module;
        this.uploadFactoryProvider = uploadFactoryProvider;
    }

    @Override
    public Upload get() {
        // Each call asks the provider for a factory and calls the module again; nothing is cached
        // here.
        return provideUpload(module, uploadFactoryProvider.get());
    }

    public static UploadModule_ProvideUploadFactory create(UploadModule module,
        Provider<UploadFactory> uploadFactoryProvider) {
        return new UploadModule_ProvideUploadFactory(module, uploadFactoryProvider);
    }

    public static Upload provideUpload(UploadModule instance, UploadFactory uploadFactory) {
        // A null from the module throws here instead of reaching the injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideUpload(uploadFactory));
    }
}
